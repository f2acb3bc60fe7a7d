// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Something a node does over its frames; the node steps it until it is done. */
public abstract class CCAction {
	protected CCNode target;

	/**
	 * Only target is set here, while cocos2d-android also keeps the node as originalTarget.
	 */
	public void start(CCNode aTarget) {
		target = aTarget;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
