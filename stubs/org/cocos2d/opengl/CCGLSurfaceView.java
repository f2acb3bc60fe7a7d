// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain view that hands touches to the running scene, with y turned up. A visible menu whose
 * item is under the touch takes it and activates the item on release; any other touch goes to
 * the director's touch layers in their order.
 */
public class CCGLSurfaceView extends View {
	private CCMenu menu_;
	private CCMenuItem item_;

	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCDirector director = CCDirector.sharedDirector();
		CCScene scene = director.getRunningScene();
		if (scene == null)
			return true;
		CGPoint p = CGPoint.ccp(event.getX(), director.displaySize().height - event.getY());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			item_ = null;
			if (!grabItem(scene, p))
				for (CCLayer layer : new ArrayList<CCLayer>(director.getTouchLayers()))
					layer.ccTouchesBegan(event);
			break;
		case MotionEvent.ACTION_UP:
			if (item_ != null) {
				CCMenuItem item = item_;
				item_ = null;
				item.unselected();
				if (menu_.itemForTouch(p) == item)
					item.activate();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (item_ != null)
				item_.unselected();
			item_ = null;
			break;
		// Moves are ignored; a cocos2d menu shifts its selection to the item under a moving touch.
		default:
			break;
		}
		return true;
	}

	/** Looks for the topmost menu item under the point in the visible part of the tree. */
	private boolean grabItem(CCNode node, CGPoint p) {
		if (!node.getVisible())
			return false;
		List<CCNode> children = node.getChildren();
		for (int i = children.size() - 1; i >= 0; i--)
			if (grabItem(children.get(i), p))
				return true;
		if (node instanceof CCMenu) {
			CCMenuItem item = ((CCMenu) node).itemForTouch(p);
			if (item != null) {
				menu_ = (CCMenu) node;
				item_ = item;
				item.selected();
				return true;
			}
		}
		return false;
	}
}
