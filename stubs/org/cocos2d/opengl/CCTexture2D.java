// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.opengl;

/** An image opened from the assets: its size in pixels. */
public class CCTexture2D {
	private final int width, height;

	/**
	 * The name is ignored and no image is loaded; the size is whatever the caller passes.
	 */
	public CCTexture2D(String name, int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
