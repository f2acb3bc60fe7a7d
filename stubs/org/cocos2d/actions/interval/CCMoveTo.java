// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	protected CGPoint from, end;

	protected CCMoveTo(float d, CGPoint pos) {
		super(d);
		end = CGPoint.ccp(pos.x, pos.y);
	}

	public static CCMoveTo action(float d, CGPoint pos) {
		return new CCMoveTo(d, pos);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = aTarget.getPosition();
	}

	@Override
	public void update(float t) {
		target.setPosition(from.x + (end.x - from.x) * t, from.y + (end.y - from.y) * t);
	}
}
