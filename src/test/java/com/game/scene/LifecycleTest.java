/*
 * Covers the back-key dialog, window focus changes and a full restart of the activity.
 * answerBack() sends a back key, takes the latest AlertDialog that Robolectric recorded and clicks
 * one of its buttons. restart() destroys the activity and starts a new one on the same store,
 * which is how saved progress and reseeding are checked.
 */
package com.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.KeyEvent;

import com.game.princejump.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowKeyguardManager.ShadowKeyguardLock;

import java.util.Arrays;

/** J14, J15, J16: the back key, the window focus and a new start of the activity. */
public class LifecycleTest extends GameTestBase {
	@Test
	public void backKeyAsksNoKeepsPlayingYesFinishes() {
		start();
		// After the neutral answer the activity keeps running and the menu still responds, as the
		// About tap shows.
		answerBack(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(activity.isFinishing());
		tap(420, 40);
		assertTrue(layer() instanceof AboutScene);

		answerBack(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// The keyguard lock stays disabled while the activity lives and is enabled again after
		// destroy.
		KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
		ShadowKeyguardLock lock = shadowOf(km.newKeyguardLock("test"));
		assertFalse(lock.isEnabled());
		controller.pause().stop().destroy();
		assertTrue(lock.isEnabled());
	}

	@Test
	public void focusLossSilencesAndRegainRestoresTheUnmutedChannel() {
		start();
		// With music muted, losing focus zeroes the effects and stops the loop. Regaining focus
		// restores only the effects and restarts the title loop, leaving the music volume at 0.
		tap(72, 245); // music off
		controller.windowFocusChanged(false);
		assertEquals(0f, sound.getEffectsVolume(), 0);
		assertEquals(0, sound.getPlayingSound());
		controller.windowFocusChanged(true);
		assertEquals(0f, sound.getSoundsVolume(), 0);
		assertEquals(1f, sound.getEffectsVolume(), 0);
		assertEquals(R.raw.a_titleloop, sound.getPlayingSound());
	}

	@Test
	public void savedProgressSurvivesARestartAndAClearedStoreIsSeededAgain() {
		GameScene game = play();
		// The first game shows the tutorial; clearing it saves TUTORIAL_FLAG as false.
		tap(240, 160); // clears the tutorial
		game.gameDoc.m_nTotalCombo = 56;
		game.gameDoc.m_nTotalAbsorption = 7;
		game.gameDoc.m_nTotalJump = 3;
		game.gameDoc.m_nTotalContinue = 2;
		// Only the save triggered by this pause writes these fields, so finding them after restart
		// proves they came from the store.
		tap(320, 30); // pause: saves score 560, combo and counters

		restart();
		// Label 2 of the new main menu is the best score.
		assertEquals("560", labels(layer()).get(2));
		assertEquals(56, settings().getInt("TOTAL_COMBO", 0));
		assertFalse(settings().getBoolean("TUTORIAL_FLAG", true));
		tap(410, 267); // play: the HUD shows the counters
		assertTrue(labels(layer()).containsAll(Arrays.asList("吸金:7", "连跳:3", "复活:2")));

		// A cleared store has no FIRST_INSTALL_FLAG, so the next start seeds the defaults again
		// and the best score reads 0.
		settings().edit().clear().commit();
		restart();
		assertEquals("0", labels(layer()).get(2));
		assertFalse(settings().getBoolean("FIRST_INSTALL_FLAG", true));
		assertTrue(settings().getBoolean("TUTORIAL_FLAG", false));
	}

	private void answerBack(int button) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The click closes the dialog, and 0.05 s lets its posted result run.
		dialog.getButton(button).performClick();
		seconds(0.05);
		assertFalse(dialog.isShowing());
	}

	private void restart() {
		// Tears the activity down fully and starts a new one. The SharedPreferences file survives
		// in between.
		controller.pause().stop().destroy();
		start();
	}
}
