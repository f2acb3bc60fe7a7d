// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.config;

public class ccMacros {
	public static float CC_RADIANS_TO_DEGREES(float radians) {
		return radians * 180f / (float) Math.PI;
	}
}
