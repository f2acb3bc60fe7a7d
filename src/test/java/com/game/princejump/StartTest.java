/*
 * Launches MainActivity with create, start and resume only, then idles the main looper once. This
 * shows that the main menu stays hidden until the posted billing init answer runs. By then the
 * first-install defaults are stored, the title loop plays and the best score label reads 0.
 */
package com.game.princejump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.scene.GameTestBase;
import com.game.scene.MainScene;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the start, and the command that starts the game (README). */
public class StartTest extends GameTestBase {
	@Test
	public void firstStartSeedsSettingsAndShowsMainMenuOnceBillingIsReady() {
		controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
		activity = controller.get();
		MainScene menu = (MainScene) layer();
		assertFalse(menu.getVisible());

		// Runs everything posted to the main looper, including Purchase's onInitFinish answer that
		// the menu waits for.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(menu.getVisible());
		assertFalse(settings().getBoolean("FIRST_INSTALL_FLAG", true));
		assertTrue(settings().getBoolean("TUTORIAL_FLAG", false));
		assertEquals(1f, settings().getFloat("SOUND_VOLUME", 0), 0);
		assertEquals(1f, settings().getFloat("EFFECT_VOLUME", 0), 0);
		assertEquals(0, settings().getInt("TOTAL_COMBO", -1));
		assertEquals(R.raw.a_titleloop, sound.getPlayingSound());
		// Label 2 of the main menu is the best score, which is 0 right after seeding.
		assertEquals("0", labels(menu).get(2));
		System.out.println("Main menu shown: " + CCDirector.sharedDirector().displaySize().width + "x"
				+ CCDirector.sharedDirector().displaySize().height + ", best score " + labels(menu).get(2));
	}
}
