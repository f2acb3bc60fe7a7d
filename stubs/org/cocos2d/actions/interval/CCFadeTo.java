// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/** Fades a sprite or label to an opacity from 0 to 255. */
public class CCFadeTo extends CCIntervalAction {
	private final int to;
	private int from;

	protected CCFadeTo(float d, int opacity) {
		super(d);
		to = opacity;
	}

	public static CCFadeTo action(float d, int opacity) {
		return new CCFadeTo(d, opacity);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		// Targets must be sprites here; cocos2d accepts any node with opacity.
		from = ((CCSprite) aTarget).getOpacity();
	}

	@Override
	public void update(float t) {
		((CCSprite) target).setOpacity((int) (from + (to - from) * t));
	}
}
