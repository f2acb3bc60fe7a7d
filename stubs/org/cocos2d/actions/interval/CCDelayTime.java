// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction {
	protected CCDelayTime(float d) {
		super(d);
	}

	public static CCDelayTime action(float d) {
		return new CCDelayTime(d);
	}

	@Override
	public void update(float t) {
	}
}
