// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Starts its action again each time it ends, from where the node then is. */
public class CCRepeatForever extends CCAction {
	private final CCIntervalAction other;

	protected CCRepeatForever(CCIntervalAction action) {
		other = action;
	}

	public static CCRepeatForever action(CCIntervalAction action) {
		return new CCRepeatForever(action);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public void step(float dt) {
		other.step(dt);
		// Overrun time is dropped; cocos2d steps it into the restarted action.
		if (other.isDone())
			other.start(target);
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
