/*
 * Drives the shared cocos2d SoundEngine: it preloads music and effects, plays them, and mutes by
 * setting volumes. It keeps no state of its own, so every call acts on the one engine instance.
 */
package com.game.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	public SoundManager() {
		// Starts with both music and effect volume at full.
		setEffectMute(false);
		setMute(false);
	}
	
	public void initialize() {
		SoundEngine.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity(), com.game.princejump.R.raw.a_theme_loop);
		SoundEngine.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity(), com.game.princejump.R.raw.a_titleloop);

		// Preloads every integer resource id from buttonclick1 through t_q_janglyz_wrong
		// inclusive, so an effect is preloaded only if its id falls inside that range.
		for (int i = com.game.princejump.R.raw.buttonclick1; i <= com.game.princejump.R.raw.t_q_janglyz_wrong; i++)
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), i);		
	}
	
	public void release() {
		SoundEngine.sharedEngine().realesAllSounds();
	}
	
	public boolean isMute() {
		return SoundEngine.sharedEngine().isMute();
	}
	
	public void playEffect(int soundId) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), soundId);
	}
	
	public void playSound(int soundId) {
		// Passes true for looping, so a background track repeats until it is stopped.
		SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), soundId, true);
	}
	
	public void setEffectMute(boolean mute) {
		if(mute == true)
			SoundEngine.sharedEngine().setEffectsVolume(0.0f);
		else
			SoundEngine.sharedEngine().setEffectsVolume(1.0f);
	}
	
	public void setMute(boolean mute) {
		if(mute == true)
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		else
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
	}
}
