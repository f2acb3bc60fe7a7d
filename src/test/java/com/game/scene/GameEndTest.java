/*
 * Ends a game by dropping the king far below the play area, then checks the result panel
 * (pauseScene): its labels, what gets saved, and its buttons for achievements, continue, purchase,
 * replay and menu. fall() and archive() are shared with the other scene tests in this package.
 */
package com.game.scene;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Arrays;

/** J8 game end and J13 the result panel. */
public class GameEndTest extends GameTestBase {
	static void fall() {
		// y -3000 is below any play area, and 0.02 s lets at least one frame notice the fall.
		king().setPosition(0, -3000);
		seconds(0.02);
	}

	static boolean archive(GameScene g) {
		return g.pauseScene.getChildren().stream().anyMatch(n -> n instanceof ArchiveScene);
	}

	@Test
	public void fallingShowsTheResultAndSavesBestsOnlyWhenHigher() {
		// Stored bests are 5 and 3. The game's score 10 beats 5 and is saved, while its combo 0
		// does not beat 3, so 3 stays.
		seed().putInt("TOTAL_SCORE", 5).putInt("TOTAL_COMBO", 3).commit();
		GameScene g = play();
		tap(240, 160);
		PlayTest.at(1);
		fall();
		assertTrue(g.pauseScene.getVisible());
		assertFalse(g.isScheduled("Update"));
		// The fourth label is the sum of the first and the third: 10 + 0 = 10.
		assertEquals(Arrays.asList("10", "0", "0", "10", "复活:1"), labels(g.pauseScene));
		assertEquals(10, settings().getInt("TOTAL_SCORE", 0));
		assertEquals(3, settings().getInt("TOTAL_COMBO", 0));
		// No power-up was used, so each counter is saved at the 1 the game started with.
		for (String k : new String[] {"TOTAL_ABSORPTION", "TOTAL_JMUP", "TOTAL_CONTINUE"})
			assertEquals(1, settings().getInt(k, 0));
	}

	@Test
	public void resultPanelAchievementsContinueMenuAndReplay() {
		seed().commit();
		GameScene g = play();
		fall();
		tap(220, 107); // achievements
		assertTrue(archive(g));
		tap(90, 60);
		assertFalse(archive(g));
		// With one continue left, tapping continue resumes play. After the second fall none are
		// left, so the same tap opens purchase panel state 3.
		tap(280, 107); // continue: one left
		assertFalse(g.pauseScene.getVisible());
		assertTrue(g.isScheduled("Update"));
		fall();
		tap(280, 107); // none left
		assertEquals(3, g.m_iPurchaseState);
		assertEquals(0, g.pauseScene.purchaseMenu.getPosition().x, 0);
		// A touch away from the panel closes it: the state returns to 0 and the purchase menu
		// moves off x 0.
		tap(240, 160);
		assertEquals(0, g.m_iPurchaseState);
		assertNotEquals(0, g.pauseScene.purchaseMenu.getPosition().x, 0);
		tap(310, 215); // replay
		assertNotSame(g, layer());
		fall();
		tap(170, 215); // menu
		assertTrue(layer() instanceof MainScene);
	}
}
