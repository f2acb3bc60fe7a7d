// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another; an instant one runs in the frame its forerunner ends. */
public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private int current;
	private boolean started;

	protected CCSequence(CCFiniteTimeAction[] list) {
		super(0);
		actions = list;
		for (CCFiniteTimeAction a : list)
			duration += a.getDuration();
	}

	public static CCSequence actions(CCFiniteTimeAction... list) {
		return new CCSequence(list);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		current = 0;
		started = false;
	}

	@Override
	public void step(float dt) {
		while (current < actions.length) {
			CCFiniteTimeAction action = actions[current];
			if (!started) {
				action.start(target);
				started = true;
			}
			action.step(dt);
			// The next action starts with no time, so overrun is lost; cocos2d divides the frame's
			// time between them.
			dt = 0;
			if (!action.isDone())
				return;
			current++;
			started = false;
		}
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}

	@Override
	public void update(float t) {
	}
}
