// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** An action that lasts duration seconds and is updated with the part of it gone, 0 to 1. */
public abstract class CCIntervalAction extends CCFiniteTimeAction {
	protected float elapsed;

	protected CCIntervalAction(float d) {
		duration = d;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		elapsed = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		update(duration > 0 ? Math.min(1, elapsed / duration) : 1);
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	public abstract void update(float t);
}
