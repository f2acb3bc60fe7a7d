/*
 * Plays the first game through the king's movement and the objects the layout places. at() moves
 * the king onto objects by tag and lets frames run, so pickups and landings happen without
 * steering. step() measures one frame's move, and sx() is the horizontal scale the layout applies
 * to x. The tests cover the splash and tutorial, the orbit, the launch and its single relaunch,
 * scoring, the combo rule with the result's sums, and a layout that repeats every 103 tags while
 * keeping only nearby objects.
 */
package com.game.scene;

import static org.junit.Assert.*;

import com.game.princejump.R;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

import java.util.Arrays;

/** J7 play, the combo rule with the result's sums, and the layout's laps. */
public class PlayTest extends GameTestBase {
	/** Puts the king on each object in turn for one frame, then lets one more frame run. */
	static void at(int... tags) {
		CCNode k = king();
		for (int t : tags) {
			// Objects are the king's siblings, found by tag. One 0.016 s frame on an object lets
			// the game register the contact.
			k.setPosition(k.getParent().getChildByTag(t).getPosition());
			seconds(0.016);
		}
		// The extra frame lets the result of the last contact, such as a label update, appear.
		seconds(0.016);
	}

	/** The king's move in one frame. */
	static CGPoint step() {
		CGPoint p = king().getPosition();
		seconds(0.016);
		// The position difference across one 0.016 s frame, in the layer's coordinates.
		return CGPoint.ccp(king().getPosition().x - p.x, king().getPosition().y - p.y);
	}

	static double dist(CCNode a, CCNode b) {
		return Math.hypot(a.getPosition().x - b.getPosition().x, a.getPosition().y - b.getPosition().y);
	}

	static boolean shown(int z) {
		// True if any visible sprite among the current layer's children sits at z.
		for (CCNode n : layer().getChildren())
			if (n.getZOrder() == z && n instanceof CCSprite && n.getVisible())
				return true;
		return false;
	}

	/** HUD label i: 3 is the score, 4 the combo count. */
	static String score(int i) {
		return labels(layer()).get(i);
	}

	static float sx() {
		return ((GameScene) layer()).gameDoc.gameUtils.g_fScaleX;
	}

	@Test
	public void firstGameSplashTutorialOrbitLaunchAndOneRelaunch() {
		start();
		tap(410, 267);
		seconds(0.5);
		assertTrue(shown(1001)); // the splash
		// Taps during the splash are ignored, so TUTORIAL_FLAG stays true.
		tap(240, 160); // before the tutorial shows: ignored
		assertTrue(settings().getBoolean("TUTORIAL_FLAG", false));
		seconds(1);
		assertFalse(shown(1001));
		assertTrue(sound.getPlayedEffects().stream().anyMatch(e -> e >= R.raw.widwipe1 && e <= R.raw.widwipe5));
		assertTrue(shown(1000)); // the tutorial
		CCNode k = king(), w = k.getParent().getChildByTag(0);
		double r = dist(k, w);
		CGPoint p = k.getPosition();
		tap(240, 160); // only clears the tutorial
		assertFalse(settings().getBoolean("TUTORIAL_FLAG", true));
		seconds(1.1);
		assertFalse(shown(1000));
		// The distance to wheel 0 is unchanged after 1.1 s while the king has moved more than 5
		// units, so he circles the wheel.
		assertEquals(r, dist(k, w), 0.01); // orbits wheel 0
		assertTrue(Math.hypot(p.x - k.getPosition().x, p.y - k.getPosition().y) > 5);
		// The rotation is in degrees in the opposite sense to the math angle, hence the negation.
		double h = Math.toRadians(-k.getRotation());
		tap(240, 160); // launch along his heading
		CGPoint d = step();
		// The launch moves 6 per frame along the heading, with x scaled by sx. A 45° heading gives
		// dx = 6 × 0.707 × sx ≈ 4.24·sx and dy ≈ 4.24; y gets a looser tolerance because gravity
		// already acts within the frame.
		assertEquals(6 * Math.cos(h) * sx(), d.x, 0.2);
		assertEquals(6 * Math.sin(h), d.y, 1);
		seconds(0.3);
		// After 0.3 s, gravity has cut the upward step by more than 2.
		assertTrue(step().y < d.y - 2);
		tap(240, 160); // the one relaunch in mid-air
		CGPoint d2 = step();
		// The relaunch restores the launch velocity: the same x step and a y step within 0.35.
		assertEquals(d.x, d2.x, 0.01);
		assertEquals(d.y, d2.y, 0.35);
		seconds(0.3);
		tap(240, 160); // no second one
		// A second mid-air tap changes nothing, so the step keeps falling.
		assertTrue(step().y < d2.y - 2);
	}

	@Test
	public void coinDiamondAndBoxScoreACannonFiresAfterASecondAndObjectsMoveOn() {
		seed().commit();
		play();
		tap(240, 160);
		at(1);
		// Coin 1 gives 10, and diamond 9 raises the score to 60.
		assertEquals("10", score(3));
		at(9);
		assertEquals("60", score(3));
		at(29); // a cannon
		CCSprite k = (CCSprite) king();
		CCNode c = k.getParent().getChildByTag(29);
		// Inside the cannon the king is hidden (opacity 0) at the cannon's x until about 1 s has
		// passed. He then reappears and is fired at 12 per frame, 50 degrees up.
		seconds(0.9);
		assertEquals(0, k.getOpacity());
		assertEquals(c.getPosition().x, k.getPosition().x, 0);
		seconds(0.2);
		assertEquals(255, k.getOpacity());
		assertEquals(12 * Math.cos(Math.toRadians(50)) * sx(), step().x, 0.05);
		at(26);
		tap(240, 160);
		// After leaving wheel 26, object 5 behind him is gone while 6 and 55 still exist.
		assertNull(k.getParent().getChildByTag(5));
		assertNotNull(k.getParent().getChildByTag(6));
		assertNotNull(k.getParent().getChildByTag(55));
		at(35); // a box
		// The score rises from 60 to 160, so the box is worth 100 here.
		assertEquals("160", score(3));
	}

	@Test
	public void comboGrowsOnlyWhileEveryCoinIsTakenAndTheResultSumsIt() {
		seed().commit();
		GameScene g = play();
		tap(240, 160);
		at(1, 2, 3, 4, 5, 6);
		assertEquals("5", score(4));
		tap(240, 160);
		at(7, 8, 9, 10, 12, 13, 14); // 9 is a diamond, 11 the one left
		assertEquals("10", score(4));
		tap(240, 160);
		at(15, 17, 18, 19, 20); // coin 16 missed
		// Skipping coin 16 resets the combo to 0, yet the result still reports the best combo of
		// 10.
		assertEquals("0", score(4));
		king().setPosition(0, -3000);
		seconds(0.02);
		// Score 190, best combo 10 and a third label of 100; the fourth label is the sum, 190 +
		// 100 = 290.
		assertEquals(Arrays.asList("190", "10", "100", "290"), labels(g.pauseScene).subList(0, 4));
	}

	@Test
	public void layoutRepeatsEvery103ObjectsAndARebuiltObjectKeepsItsIndex() {
		seed().commit();
		play();
		for (int w : new int[] {26, 44, 67, 77}) {
			tap(240, 160);
			at(w);
		}
		tap(240, 160);
		CCNode game = king().getParent();
		CGPoint p = game.getChildByTag(103).getPosition();
		// Tag 103 is object 0 one lap on: layout x 144 plus the lap 10835, times sx, halved, which
		// is 5489.5·sx. Its y of 84 matches object 0.
		assertEquals((144 + 10835) * sx() / 2, p.x, 0.01); // object 0, a lap on
		assertEquals(84, p.y, 0.01);
		for (int w : new int[] {103, 129}) {
			at(w);
			tap(240, 160);
		}
		// Moving on to 129 removed 103. Going back to 117 rebuilds 103 at the same x and restores
		// 108, but not 96, which lies behind the kept window.
		assertNull(game.getChildByTag(103));
		at(117); // back
		tap(240, 160);
		CCNode o = game.getChildByTag(103);
		assertNotNull(o);
		assertEquals(p.x, o.getPosition().x, 0);
		assertNotNull(game.getChildByTag(108)); // the last one removed is back
		assertNull(game.getChildByTag(96)); // and none behind the window
	}
}
