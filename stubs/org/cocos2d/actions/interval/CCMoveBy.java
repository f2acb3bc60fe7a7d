// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Moves by a distance from wherever the node is when the action starts. */
public class CCMoveBy extends CCMoveTo {
	private final CGPoint delta;

	protected CCMoveBy(float d, CGPoint pos) {
		super(d, pos);
		delta = CGPoint.ccp(pos.x, pos.y);
	}

	public static CCMoveBy action(float d, CGPoint pos) {
		return new CCMoveBy(d, pos);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		end = CGPoint.ccpAdd(from, delta);
	}
}
