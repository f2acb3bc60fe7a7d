// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

import java.util.ArrayList;
import java.util.List;

/** Named frames, each an image opened from the assets, shown for delay seconds each. */
public class CCAnimation {
	private final float delay;
	private final List<CCTexture2D> frames = new ArrayList<CCTexture2D>();

	protected CCAnimation(String name, float delay) {
		// The name is dropped, unlike cocos2d, which keeps it with the frames.
		this.delay = delay;
	}

	public static CCAnimation animation(String name, float delay) {
		return new CCAnimation(name, delay);
	}

	public void addFrame(String filename) {
		frames.add(CCTextureCache.sharedTextureCache().addImage(filename));
	}

	public float getDelay() {
		return delay;
	}

	public List<CCTexture2D> frames() {
		return frames;
	}
}
