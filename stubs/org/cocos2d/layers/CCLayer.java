// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

import java.util.List;

/** A node that may take the touches no menu takes, in the order the layers began to take them. */
public class CCLayer extends CCNode {
	private boolean isTouchEnabled_;

	public static CCLayer node() {
		return new CCLayer();
	}

	public boolean isTouchEnabled() {
		return isTouchEnabled_;
	}

	public void setIsTouchEnabled(boolean enabled) {
		if (isTouchEnabled_ == enabled)
			return;
		isTouchEnabled_ = enabled;
		if (isRunning())
			takeTouches(enabled);
	}

	@Override
	public void onEnter() {
		if (isTouchEnabled_)
			takeTouches(true);
		super.onEnter();
	}

	@Override
	public void onExit() {
		if (isTouchEnabled_)
			takeTouches(false);
		super.onExit();
	}

	/** A layer joins the end of the director's touch layers when it begins to take touches. */
	private void takeTouches(boolean on) {
		List<CCLayer> layers = CCDirector.sharedDirector().getTouchLayers();
		if (on)
			layers.add(this);
		else
			layers.remove(this);
	}

	/** Returns whether the touch was used; a plain layer uses none. */
	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}
}
