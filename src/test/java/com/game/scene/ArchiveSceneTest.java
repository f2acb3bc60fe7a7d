/*
 * Opens the achievements screen from the main menu after writing a chosen best score and combo,
 * then reads the visibility of its sprites as strings of 1s and 0s. The first test walks the three
 * page tabs and the close button. The second steps through each threshold pair and records which
 * of the four checks on each page are on. It closes and reopens the screen for every row, so each
 * row's newly written values are read.
 */
package com.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;

/** J3 and ArchiveScene.checkVisible: the achievements screen from the main menu. */
public class ArchiveSceneTest extends GameTestBase {
	@Test
	public void pagesSwitchChecksFollowSavedBestAndCloseReturns() {
		start();
		// Written after start(), so the checks must come from the store as it is when the screen
		// opens.
		save(20000, 100);
		tap(45, 178);
		ArchiveScene a = (ArchiveScene) layer();
		// Only page 1 and its number are visible. Score 20000 turns on page 1's first three
		// checks, just as the 20000/500 row does below.
		assertEquals("100 100 1110", shown(a));
		tap(240, 270); // page 2
		assertEquals("010 010 0011", shown(a));
		tap(290, 270);
		assertEquals("001 001 0000", shown(a));
		tap(190, 270);
		assertEquals("100 100 1110", shown(a));
		tap(90, 60); // close
		assertTrue(layer() instanceof MainScene);
	}

	@Test
	public void checksTurnOnAtEachThreshold() {
		start();
		// best score, best combo, then the checks of pages 1, 2 and 3
		Object[][] rows = {
				{ 4999, 49, "0000 0000 0000" }, { 5000, 50, "1000 0010 0000" },
				{ 9999, 99, "1000 0010 0000" }, { 10000, 100, "1100 0011 0000" },
				{ 19999, 499, "1100 0011 0000" }, { 20000, 500, "1110 0011 1000" },
				{ 49999, 999, "1110 0011 1000" }, { 50000, 1000, "1111 0011 1100" },
				{ 149999, 1000, "1111 0011 1100" }, { 150000, 1000, "1111 1011 1100" },
				{ 199999, 1000, "1111 1011 1100" }, { 200000, 1000, "1111 1111 1100" } };
		// Each row sits just below or exactly at a threshold. For example, 4999/49 shows no
		// checks, while 5000/50 turns on page 1's first check and page 2's third.
		for (Object[] row : rows) {
			save((Integer) row[0], (Integer) row[1]);
			tap(45, 178);
			String checks = checks(layer());
			tap(240, 270);
			checks += " " + checks(layer());
			tap(290, 270);
			checks += " " + checks(layer());
			assertEquals("score " + row[0] + ", combo " + row[1], row[2], checks);
			// Closing returns to the main menu, so the next row's tap at 45,178 opens a new
			// screen.
			tap(90, 60);
		}
	}

	private void save(int score, int combo) {
		settings().edit().putInt("TOTAL_SCORE", score).putInt("TOTAL_COMBO", combo).commit();
	}

	/** Visible pages 1-3, visible page numbers and visible checks, as 1s and 0s. */
	private static String shown(ArchiveScene a) {
		return bits(a.pageSprite1, a.pageSprite2, a.pageSprite3) + " "
				+ bits(a.numSprite1, a.numSprite2, a.numSprite3) + " " + checks(a);
	}

	private static String checks(CCNode node) {
		ArchiveScene a = (ArchiveScene) node;
		return bits(a.checkSprite1, a.checkSprite2, a.checkSprite3, a.checkSprite4);
	}

	private static String bits(CCNode... nodes) {
		String s = "";
		for (CCNode n : nodes)
			s += n.getVisible() ? "1" : "0";
		return s;
	}
}
