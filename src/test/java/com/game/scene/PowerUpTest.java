/*
 * Checks the three power-ups and their purchase panels. Each HUD button spends one counter (labels
 * 0 to 2 of the game layer). When that counter is already 0, the button opens a panel that sets
 * m_iPurchaseState to 1, 2 or 3, stops Update and shows a sprite at z 1001. A touch away from the
 * panel or a billing answer closes it again. Paid answers come from Purchase.setOrderAnswer, which
 * GameTestBase resets after each test.
 */
package com.game.scene;

import static org.junit.Assert.*;

import mm.purchasesdk.Purchase;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

import java.util.Arrays;

/** J11 power-ups, J12 purchase panels and the panel states they rest on. */
public class PowerUpTest extends GameTestBase {
	static void orbits(CCNode w) {
		// An unchanged distance after 0.2 s and a radius under 80 mean the king circles w closely.
		double r = PlayTest.dist(king(), w);
		seconds(0.2);
		assertEquals(r, PlayTest.dist(king(), w), 0.01);
		assertTrue(r < 80);
	}

	static void playing(GameScene g, int state) {
		assertEquals(state, g.m_iPurchaseState);
		// State 0 means play: Update is scheduled and no z 1001 sprite is shown. Any panel state
		// means the reverse.
		assertEquals(state == 0, g.isScheduled("Update"));
		assertEquals(state != 0, PlayTest.shown(1001));
	}

	@Test
	public void absorptionDrawsCoinsJumpAimsAtTheNextWheelContinueRevives() {
		seed().commit();
		GameScene g = play();
		// Spending absorption takes its count from the starting 1 to 0.
		tap(40, 290); // absorption
		assertEquals("吸金:0", labels(g).get(0));
		tap(240, 160);
		CCNode k = king(), c = k.getParent().getChildByTag(1), w = k.getParent().getChildByTag(6);
		// The king is placed 70 above coin 1, not on it. The coin is gone 0.5 s later, so
		// absorption pulled it in.
		k.setPosition(c.getPosition().x, c.getPosition().y + 70);
		seconds(0.5);
		assertNull(k.getParent().getChildByTag(1)); // drawn in from 70 away
		tap(160, 290); // jump
		assertEquals("连跳:0", labels(g).get(1));
		CGPoint a = PlayTest.step(), b = PlayTest.step();
		// The y steps of two frames are equal, so gravity does not act during the jump.
		assertEquals(a.y, b.y, 1e-4); // no gravity
		// The step points from the king to wheel 6 within 0.001 rad.
		assertEquals(Math.atan2(w.getPosition().y - k.getPosition().y, w.getPosition().x - k.getPosition().x),
				Math.atan2(a.y, a.x), 1e-3);
		seconds(2);
		orbits(w);
		tap(240, 160);
		GameEndTest.fall();
		// Continuing revives the king onto w, and 0.5 s later he is orbiting it.
		tap(280, 107); // continue
		assertEquals("复活:0", labels(g).get(2));
		assertFalse(g.pauseScene.getVisible());
		seconds(0.5);
		orbits(w);
		// All three counters were spent, and each is saved as 0.
		for (String s : new String[] {"TOTAL_ABSORPTION", "TOTAL_JMUP", "TOTAL_CONTINUE"})
			assertEquals(0, settings().getInt(s, 1));
	}

	@Test
	public void emptyPowerUpsOpenPanelsThatATouchClosesAndThatBuyOnlyWhenPaid() {
		// With every counter at 0, each button opens its panel: 40 gives state 1, 160 gives 2 and
		// 280 gives 3.
		seed().putInt("TOTAL_ABSORPTION", 0).putInt("TOTAL_JMUP", 0).putInt("TOTAL_CONTINUE", 0).commit();
		GameScene g = play();
		tap(40, 290);
		playing(g, 1);
		tap(240, 160);
		playing(g, 0);
		tap(280, 290);
		playing(g, 3);
		// The unpaid answer closes the panel and adds nothing, so continue stays at 0.
		tap(240, 190); // buy 1, unpaid
		playing(g, 0);
		assertEquals("复活:0", labels(g).get(2));
		Purchase.getInstance().setOrderAnswer(Purchase.ORDER_OK);
		tap(40, 290);
		tap(240, 230);
		tap(160, 290);
		tap(240, 230);
		tap(280, 290);
		tap(240, 240);
		playing(g, 0);
		// Paid buys at 230 add 10 absorption and 6 jump, and 240 on the continue panel adds 4;
		// each total is saved as well.
		assertEquals(Arrays.asList("吸金:10", "连跳:6", "复活:4"), labels(g).subList(0, 3));
		assertEquals(10, settings().getInt("TOTAL_ABSORPTION", 0));
		assertEquals(6, settings().getInt("TOTAL_JMUP", 0));
		assertEquals(4, settings().getInt("TOTAL_CONTINUE", 0));
	}

	@Test
	public void anOpenPanelStopsPlayUntilATouchOrBillingReenablesItsMenus() {
		seed().putInt("TOTAL_JMUP", 0).putInt("TOTAL_CONTINUE", 0).commit();
		GameScene g = play();
		tap(160, 290);
		playing(g, 2);
		// An open panel disables the HUD menu's touches.
		assertFalse(g.m_mMenu.isTouchEnabled());
		controller.pause().resume();
		// Pausing and resuming the activity and then tapping Resume does not leave panel state 2.
		tap(240, 90); // resume
		playing(g, 2);
		tap(240, 160);
		playing(g, 0);
		assertTrue(g.m_mMenu.isTouchEnabled());
		GameEndTest.fall();
		tap(280, 107);
		assertEquals(3, g.m_iPurchaseState);
		assertFalse(g.pauseScene.m_mMenu.isTouchEnabled());
		// An unpaid answer still resets the state and re-enables the result panel's menu.
		tap(240, 240); // buy 4, unpaid
		assertEquals(0, g.m_iPurchaseState);
		assertTrue(g.pauseScene.m_mMenu.isTouchEnabled());
		tap(280, 107);
		tap(240, 160);
		// A touch away from the panel closes it, but play stays stopped because the result panel
		// is still up.
		assertNotEquals(0, g.pauseScene.purchaseMenu.getPosition().x, 0);
		assertTrue(g.pauseScene.m_mMenu.isTouchEnabled());
		assertFalse(g.m_mMenu.isTouchEnabled() || g.isScheduled("Update"));
		Purchase.getInstance().setOrderAnswer(Purchase.ORDER_OK);
		tap(280, 107);
		tap(240, 190); // buy 1, paid
		// A paid buy of 1 shows continue 1 in label 4 of the result panel and stores 1.
		assertEquals("复活:1", labels(g.pauseScene).get(4));
		assertEquals(1, settings().getInt("TOTAL_CONTINUE", 0));
	}
}
