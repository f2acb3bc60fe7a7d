// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;

/** A node that shows an image; its content size is the image's size. */
public class CCSprite extends CCNode {
	private CCTexture2D texture_;
	private int opacity_ = 255;
	private boolean flipX_;

	protected CCSprite() {
	}

	protected CCSprite(CCTexture2D texture) {
		setTexture(texture);
	}

	public static CCSprite sprite(String filepath) {
		return new CCSprite(CCTextureCache.sharedTextureCache().addImage(filepath));
	}

	public CCTexture2D getTexture() {
		return texture_;
	}

	public void setTexture(CCTexture2D texture) {
		texture_ = texture;
		contentSize_ = CGSize.make(texture.getWidth(), texture.getHeight());
	}

	public int getOpacity() {
		return opacity_;
	}

	public void setOpacity(int opacity) {
		opacity_ = opacity;
	}

	public void setFlipX(boolean flip) {
		flipX_ = flip;
	}
}
