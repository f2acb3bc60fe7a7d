/*
 * Taps each main menu button at its 480x320 spot and checks the result. The music and sound
 * toggles set the engine volumes and carry their state into a new game. About and Quit open their
 * screens and return. More games starts a view intent. Quit's Yes finishes the activity and
 * releases the sounds.
 */
package com.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.game.princejump.R;

import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J2, J4, J5, J6: the main menu's buttons. */
public class MainMenuTest extends GameTestBase {
	@Test
	public void musicAndSoundTogglesMuteAndCarryIntoTheGame() {
		start();
		tap(72, 245); // music off
		// Music off sets the sounds volume to 0. Turning it back on restores 1, while sound off
		// zeroes only the effects.
		assertEquals(0f, sound.getSoundsVolume(), 0);
		tap(72, 245); // music on
		tap(144, 284); // sound off
		assertEquals(1f, sound.getSoundsVolume(), 0);
		assertEquals(0f, sound.getEffectsVolume(), 0);

		tap(410, 267); // play
		assertTrue(layer() instanceof GameScene);
		// [0, 1] means the HUD shows music on and sound muted, matching the choices made on the
		// menu.
		assertEquals("[0, 1]", toggles(layer()).toString());
		assertEquals(1f, sound.getSoundsVolume(), 0);
		assertEquals(0f, sound.getEffectsVolume(), 0);
	}

	@Test
	public void aboutOpensAndClosesToTheMainMenu() {
		start();
		tap(420, 40);
		assertTrue(layer() instanceof AboutScene);
		tap(450, 30);
		assertTrue(layer() instanceof MainScene);
	}

	@Test
	public void moreGamesViewsTheAddress() {
		start();
		tap(420, 95);
		// Robolectric records the started intent instead of launching it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://wapgame.189.cn/c/index.html", intent.getDataString());
	}

	@Test
	public void quitScreenNoReturnsAndYesFinishesAndReleasesSounds() {
		start();
		tap(420, 150);
		assertTrue(layer() instanceof QuitScene);
		tap(140, 250); // No
		assertTrue(layer() instanceof MainScene);
		assertFalse(activity.isFinishing());

		tap(420, 150);
		// The title loop still plays on the quit screen, so the 0 after Yes shows that Yes stopped
		// it.
		assertEquals(R.raw.a_titleloop, sound.getPlayingSound());
		tap(340, 250); // Yes
		assertTrue(activity.isFinishing());
		assertEquals(0, sound.getPlayingSound());
		assertTrue(sound.getPlayedEffects().isEmpty());
	}

	/** The selected indexes of the toggles under a node: 0 on, 1 muted. */
	private static List<Integer> toggles(CCNode node) {
		// Searches depth first and does not descend into a toggle, so the list follows child order
		// across nested menus.
		List<Integer> list = new ArrayList<Integer>();
		for (CCNode child : node.getChildren())
			if (child instanceof CCMenuItemToggle)
				list.add(((CCMenuItemToggle) child).selectedIndex());
			else
				list.addAll(toggles(child));
		return list;
	}
}
