// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import org.cocos2d.opengl.CCTexture2D;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** Keeps each image opened from the activity's assets, by name. */
public class CCTextureCache {
	private static final CCTextureCache sharedTextureCache = new CCTextureCache();
	private final Map<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return sharedTextureCache;
	}

	/** Opens the named asset, so a missing or unreadable image fails as it would on a device. */
	public CCTexture2D addImage(String name) {
		CCTexture2D texture = textures.get(name);
		if (texture != null)
			return texture;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(name)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("image not found: " + name, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new RuntimeException("not an image: " + name);
		texture = new CCTexture2D(name, options.outWidth, options.outHeight);
		textures.put(name, texture);
		return texture;
	}

	public void removeUnusedTextures() {
		// Clears every entry; cocos2d drops only textures nothing else holds.
		textures.clear();
	}

	public void removeAllTextures() {
		textures.clear();
	}
}
