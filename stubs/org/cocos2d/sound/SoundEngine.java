// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the state of the game's sound: the background sound and whether it is paused, both
 * volumes and the effects played. Each sound is opened from the raw resources, so a missing one
 * fails; nothing is heard.
 */
public class SoundEngine {
	private static final SoundEngine sharedEngine = new SoundEngine();

	private final Set<Integer> sounds = new HashSet<Integer>();
	private final Set<Integer> effects = new HashSet<Integer>();
	private final List<Integer> playedEffects = new ArrayList<Integer>();
	private int playingSound;
	private boolean soundPaused;
	private float soundsVolume = 1, effectsVolume = 1;

	public static SoundEngine sharedEngine() {
		return sharedEngine;
	}

	public void preloadSound(Context ctx, int resId) {
		// Only checks that the resource opens and reads one byte of it; the cocos2d-android engine
		// prepares the sound for playback instead.
		open(ctx, resId);
		sounds.add(resId);
	}

	public void preloadEffect(Context ctx, int resId) {
		open(ctx, resId);
		effects.add(resId);
	}

	/**
	 * The loop flag is ignored and nothing starts playing, unlike the engine, which plays the
	 * resource.
	 */
	public void playSound(Context ctx, int resId, boolean loop) {
		if (!sounds.contains(resId))
			preloadSound(ctx, resId);
		playingSound = resId;
		soundPaused = false;
	}

	public void pauseSound() {
		soundPaused = true;
	}

	public void resumeSound() {
		soundPaused = false;
	}

	/** The background sound that plays now, or 0 while none plays or it is paused. */
	public int getPlayingSound() {
		return soundPaused ? 0 : playingSound;
	}

	public void playEffect(Context ctx, int resId) {
		if (!effects.contains(resId))
			preloadEffect(ctx, resId);
		playedEffects.add(resId);
	}

	public List<Integer> getPlayedEffects() {
		return playedEffects;
	}

	public float getSoundsVolume() {
		return soundsVolume;
	}

	public void setSoundVolume(float volume) {
		// The volume is only stored; no playback is affected, as nothing plays.
		soundsVolume = volume;
	}

	public float getEffectsVolume() {
		return effectsVolume;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public boolean isMute() {
		return soundsVolume == 0 && effectsVolume == 0;
	}

	/** Stops and forgets every sound. */
	public void realesAllSounds() {
		sounds.clear();
		effects.clear();
		playedEffects.clear();
		playingSound = 0;
		soundPaused = false;
	}

	private static void open(Context ctx, int resId) {
		try (InputStream in = ctx.getResources().openRawResource(resId)) {
			in.read();
		} catch (IOException e) {
			throw new RuntimeException("sound not readable: " + resId, e);
		}
	}
}
