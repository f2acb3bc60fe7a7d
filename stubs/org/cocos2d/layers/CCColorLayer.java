// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.layers;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

/** A layer filled with one colour. */
public class CCColorLayer extends CCLayer {
	private final ccColor4B color_;

	protected CCColorLayer(ccColor4B color, float w, float h) {
		color_ = color;
		contentSize_ = CGSize.make(w, h);
	}

	public static CCColorLayer node(ccColor4B color, float w, float h) {
		return new CCColorLayer(color, w, h);
	}
}
