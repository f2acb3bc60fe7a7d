// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

import java.lang.reflect.Method;

/** A button: on activation it calls the public method selector(Object) of its target with itself. */
public class CCMenuItem extends CCNode {
	private final Object target_;
	private final Method method_;
	private boolean isSelected_;

	protected CCMenuItem(Object target, String selector) {
		target_ = target;
		method_ = CCNode.selector(target, selector, Object.class);
	}

	public void activate() {
		// Always calls; cocos2d's item calls only while enabled.
		CCNode.invoke(method_, target_, this);
	}

	public void selected() {
		isSelected_ = true;
	}

	public void unselected() {
		isSelected_ = false;
	}

	/** Whether a point of the scene falls within the item's scaled content. */
	public boolean containsPoint(CGPoint p) {
		CGPoint pos = getWorldPosition();
		CGPoint anchor = getAnchorPoint();
		float w = getContentSize().width * Math.abs(getScaleX());
		float h = getContentSize().height * Math.abs(getScaleY());
		float left = pos.x - w * anchor.x;
		float bottom = pos.y - h * anchor.y;
		return p.x >= left && p.x <= left + w && p.y >= bottom && p.y <= bottom + h;
	}
}
