// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

/** The root of what the director shows. */
public class CCScene extends CCNode {
	public static CCScene node() {
		return new CCScene();
	}
}
