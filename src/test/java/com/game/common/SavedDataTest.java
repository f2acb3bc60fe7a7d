/*
 * Checks two persistence rules on the SparrowSettings store. GameSetting.initialize wipes a store
 * that lacks FIRST_INSTALL_FLAG and writes first-install defaults, but leaves a store that has the
 * flag alone. GameDoc.saveUserInfo writes the three counters on every call, but writes the best
 * score and combo only when they are higher. Each test calls start() first, so that settings() has
 * an activity and the store has already been seeded once.
 */
package com.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.game.scene.GameTestBase;

import org.junit.Test;

/** GameSetting's first-install seeding and GameDoc.saveUserInfo. */
public class SavedDataTest extends GameTestBase {
	@Test
	public void aStoreWithoutTheFlagIsWipedAndSeededOneWithItIsKept() {
		start();
		SharedPreferences prefs = settings();
		// clear() drops the FIRST_INSTALL_FLAG that start() wrote, so the next initialize treats
		// this store as a first install and discards TOTAL_SCORE 900 and OLD.
		prefs.edit().clear().putInt("TOTAL_SCORE", 900).putString("OLD", "x").commit();
		new GameSetting().initialize();
		assertFalse(prefs.contains("OLD"));
		assertFalse(prefs.getBoolean("FIRST_INSTALL_FLAG", true));
		assertTrue(prefs.getBoolean("TUTORIAL_FLAG", false));
		assertEquals(1f, prefs.getFloat("SOUND_VOLUME", 0), 0);
		assertEquals(1f, prefs.getFloat("EFFECT_VOLUME", 0), 0);
		assertEquals(0, prefs.getInt("TOTAL_SCORE", -1));
		assertEquals(0, prefs.getInt("TOTAL_COMBO", -1));

		// The previous initialize stored FIRST_INSTALL_FLAG as false, so this time nothing is
		// reset: 900, the false tutorial flag and OLD all survive.
		prefs.edit().putInt("TOTAL_SCORE", 900).putBoolean("TUTORIAL_FLAG", false).putString("OLD", "x").commit();
		new GameSetting().initialize();
		assertEquals(900, prefs.getInt("TOTAL_SCORE", 0));
		assertFalse(prefs.getBoolean("TUTORIAL_FLAG", true));
		assertTrue(prefs.contains("OLD"));
	}

	@Test
	public void onlyAHigherBestIsSavedWhileCountersAlwaysAre() {
		start();
		GameDoc doc = new GameDoc();
		doc.initialize();
		// On a store freshly seeded by start(), each counter loads as 1.
		assertEquals("1 1 1", doc.m_nTotalAbsorption + " " + doc.m_nTotalJump + " " + doc.m_nTotalContinue);

		save(doc, 500, 20, 4);
		assertEquals("500 20 4 5 6", saved());
		// 499 and 19 lose to the stored 500 and 20, so the bests stay, while the counters 0, 1, 2
		// replace 4, 5, 6 even though they are lower.
		save(doc, 499, 19, 0);
		assertEquals("500 20 0 1 2", saved());
		save(doc, 501, 21, 7);
		assertEquals("501 21 7 8 9", saved());

		// initialize reads the counters back from the store, giving the 7, 8, 9 written by the
		// last save.
		doc.initialize();
		assertEquals("7 8 9", doc.m_nTotalAbsorption + " " + doc.m_nTotalJump + " " + doc.m_nTotalContinue);
	}

	/**
	 * Gives the three counters the distinct values counter, counter+1 and counter+2, so saved()
	 * shows which key holds which value.
	 */
	private static void save(GameDoc doc, int score, int combo, int counter) {
		doc.m_nTotalScore = score;
		doc.m_nTotalCombo = combo;
		doc.m_nTotalAbsorption = counter;
		doc.m_nTotalJump = counter + 1;
		doc.m_nTotalContinue = counter + 2;
		doc.saveUserInfo();
	}

	/**
	 * Joins the five keys in this fixed order with spaces; -1 marks a key that is missing.
	 */
	private String saved() {
		String s = "";
		for (String key : new String[] { "TOTAL_SCORE", "TOTAL_COMBO", "TOTAL_ABSORPTION", "TOTAL_JMUP", "TOTAL_CONTINUE" })
			s += " " + settings().getInt(key, -1);
		return s.trim();
	}
}
