// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

import java.lang.reflect.Method;

/** Calls the public method selector(Object) of its callee with the node that runs it. */
public class CCCallFuncN extends CCFiniteTimeAction {
	private final Object callee;
	private final Method method;
	private boolean done;

	protected CCCallFuncN(Object t, String selector) {
		callee = t;
		method = CCNode.selector(t, selector, Object.class);
	}

	public static CCCallFuncN action(Object t, String selector) {
		return new CCCallFuncN(t, selector);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		done = false;
	}

	@Override
	public void step(float dt) {
		// Fires on the first step, not on start as in cocos2d.
		if (!done) {
			done = true;
			CCNode.invoke(method, callee, target);
		}
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
