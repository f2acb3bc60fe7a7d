// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.types;

public class CGSize {
	public float width;
	public float height;

	public CGSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public static CGSize make(float width, float height) {
		return new CGSize(width, height);
	}
}
