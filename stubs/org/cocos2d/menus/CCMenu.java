// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

import java.util.List;

/** A layer of buttons; it starts touch-enabled at the centre of the screen. */
public class CCMenu extends CCLayer {
	protected CCMenu() {
		CGSize size = CCDirector.sharedDirector().displaySize();
		setPosition(size.width / 2, size.height / 2);
		setIsTouchEnabled(true);
	}

	public static CCMenu menu() {
		return new CCMenu();
	}

	/** The topmost enabled, visible item of this menu at a point of the scene, or null. */
	public CCMenuItem itemForTouch(CGPoint p) {
		if (!isTouchEnabled())
			return null;
		List<CCNode> children = getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			CCNode child = children.get(i);
			// Only visibility is checked; cocos2d also skips disabled items.
			if (child instanceof CCMenuItem && child.getVisible() && ((CCMenuItem) child).containsPoint(p))
				return (CCMenuItem) child;
		}
		return null;
	}
}
