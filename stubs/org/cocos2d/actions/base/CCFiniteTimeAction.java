// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.base;

public abstract class CCFiniteTimeAction extends CCAction {
	protected float duration;

	/**
	 * This class has no setDuration, unlike cocos2d-android's.
	 */
	public float getDuration() {
		return duration;
	}
}
