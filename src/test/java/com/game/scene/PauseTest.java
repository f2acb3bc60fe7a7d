/*
 * Drives the in-game pause menu and the HUD toggles. paused() bundles the three signs of a pause:
 * the pause menu at x 0, the Update schedule off and no music playing; when not paused, the theme
 * loop must be playing. Pausing the activity also pauses the game, and resuming the activity keeps
 * the game paused until the menu's Resume.
 */
package com.game.scene;

import static org.junit.Assert.*;

import com.game.princejump.R;

import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

/** J9 the pause menu and leaving the activity, J10 the HUD's music and sound toggles. */
public class PauseTest extends GameTestBase {
	void paused(GameScene g, boolean on) {
		assertEquals(on, g.m_mPauseMenu.getPosition().x == 0);
		assertEquals(on, !g.isScheduled("Update"));
		assertEquals(on ? 0 : R.raw.a_theme_loop, sound.getPlayingSound());
	}

	@Test
	public void pauseMenuResumesHelpsReplaysAndLeavesAndSoDoesTheActivity() {
		seed().commit();
		GameScene g = play();
		tap(240, 160);
		// Taking object 1 scores 10, and pausing saves that score.
		PlayTest.at(1);
		tap(320, 30); // pause
		paused(g, true);
		assertEquals(10, settings().getInt("TOTAL_SCORE", 0));
		assertFalse(g.m_sHelpSprite.getVisible());
		tap(240, 240); // help
		assertTrue(g.m_sHelpSprite.getVisible());
		tap(410, 70);
		assertFalse(g.m_sHelpSprite.getVisible());
		tap(240, 90); // resume
		paused(g, false);
		// Pausing the activity pauses the game the same way the button does.
		controller.pause();
		paused(g, true);
		// Records the king's position while paused. He must move more than 5 units in the 0.2 s
		// after Resume, which proves play has restarted.
		CGPoint p = king().getPosition();
		controller.resume();
		controller.windowFocusChanged(true);
		paused(g, true); // the music waits for Resume
		tap(240, 90);
		seconds(0.2);
		assertTrue(Math.hypot(p.x - king().getPosition().x, p.y - king().getPosition().y) > 5);
		tap(320, 30);
		tap(240, 190); // replay
		assertNotSame(g, layer());
		tap(320, 30);
		tap(240, 140); // menu
		assertTrue(layer() instanceof MainScene);
	}

	@Test
	public void hudTogglesMuteMusicAndSoundAndTheNextGameKeepsThem() {
		seed().commit();
		GameScene g = play();
		// The HUD buttons at y 30 are 320 pause, 380 music and 440 sound.
		tap(380, 30); // music
		assertTrue(g.gameDoc.m_bSoundMute);
		assertEquals(0, sound.getSoundsVolume(), 0);
		tap(440, 30); // sound
		assertTrue(g.gameDoc.m_bEffectMute);
		assertEquals(0, sound.getEffectsVolume(), 0);
		tap(380, 30);
		assertFalse(g.gameDoc.m_bSoundMute);
		assertEquals(1, sound.getSoundsVolume(), 0);
		tap(320, 30);
		tap(240, 190);
		g = (GameScene) layer();
		// Children 4 and 5 of m_mMenu are the music and sound toggles. After the replay, music is
		// on (0) and sound is still muted (1).
		assertEquals(0, ((CCMenuItemToggle) g.m_mMenu.getChildren().get(4)).selectedIndex());
		assertEquals(1, ((CCMenuItemToggle) g.m_mMenu.getChildren().get(5)).selectedIndex());
		assertEquals(0, sound.getEffectsVolume(), 0);
	}
}
