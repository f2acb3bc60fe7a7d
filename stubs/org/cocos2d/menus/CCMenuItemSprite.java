// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/** A button shown by one sprite when normal and another when pressed. */
public class CCMenuItemSprite extends CCMenuItem {
	private final CCNode normalImage_, selectedImage_;

	protected CCMenuItemSprite(CCNode normal, CCNode selected, Object target, String selector) {
		super(target, selector);
		normalImage_ = normal;
		// Nothing here switches to the selected image when pressed, unlike cocos2d.
		selectedImage_ = selected;
		CGSize size = normal.getContentSize();
		contentSize_ = CGSize.make(size.width, size.height);
	}

	public static CCMenuItemSprite item(CCNode normal, CCNode selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}
}
