// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

/** Shows an animation's frames on a sprite, each for the animation's delay. */
public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;

	protected CCAnimate(CCAnimation anim) {
		super(anim.frames().size() * anim.getDelay());
		animation = anim;
	}

	public static CCAnimate action(CCAnimation anim) {
		return new CCAnimate(anim);
	}

	@Override
	public void update(float t) {
		int count = animation.frames().size();
		if (count > 0)
			((CCSprite) target).setTexture(animation.frames().get(Math.min((int) (t * count), count - 1)));
	}
}
