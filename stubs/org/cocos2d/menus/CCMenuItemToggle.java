// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.menus;

import org.cocos2d.types.CGSize;

/** A button that steps through its items, one shown at a time, each time it is activated. */
public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] subItems_;
	private int selectedIndex_;

	protected CCMenuItemToggle(Object target, String selector, CCMenuItem[] items) {
		super(target, selector);
		subItems_ = items;
		setSelectedIndex(0);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	public int selectedIndex() {
		return selectedIndex_;
	}

	public void setSelectedIndex(int index) {
		// Only the size follows the index; cocos2d also adds the chosen item as a child.
		selectedIndex_ = index;
		CGSize size = subItems_[index].getContentSize();
		contentSize_ = CGSize.make(size.width, size.height);
	}

	@Override
	public void activate() {
		setSelectedIndex((selectedIndex_ + 1) % subItems_.length);
		super.activate();
	}
}
