// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.types;

public class CGPoint {
	public float x;
	public float y;

	public CGPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static CGPoint ccp(float x, float y) {
		return new CGPoint(x, y);
	}

	public static CGPoint make(float x, float y) {
		return new CGPoint(x, y);
	}

	public static CGPoint ccpAdd(CGPoint a, CGPoint b) {
		return new CGPoint(a.x + b.x, a.y + b.y);
	}

	public static CGPoint ccpNormalize(CGPoint v) {
		float length = (float) Math.sqrt(v.x * v.x + v.y * v.y);
		return length == 0 ? new CGPoint(0, 0) : new CGPoint(v.x / length, v.y / length);
	}

	/** Angle of the vector in radians, counter-clockwise from the x axis. */
	public static float ccpToAngle(CGPoint v) {
		return (float) Math.atan2(v.y, v.x);
	}
}
