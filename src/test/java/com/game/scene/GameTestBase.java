/*
 * Shared harness for the scene tests. start() launches MainActivity under Robolectric and idles
 * the main looper until the billing init answer shows the main menu. The helpers then drive the
 * game by dispatching touch events to the engine's OpenGL view and advancing Robolectric's clock.
 * Every screen lookup goes through CCDirector's running scene, so it always reads the current
 * layer. unpaid() runs after each test because the shared Purchase instance and sound engine
 * outlive a single test.
 */
package com.game.scene;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.game.princejump.MainActivity;

import mm.purchasesdk.Purchase;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity in Robolectric and plays it through touches on the engine view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	/**
	 * The engine's shared sound engine, so assertions see exactly what the game played.
	 */
	protected final SoundEngine sound = SoundEngine.sharedEngine();

	@After
	public void unpaid() {
		// Purchase has a single shared instance, so without this reset an ORDER_OK set by one test
		// would make later tests' orders pay.
		Purchase.getInstance().setOrderAnswer(Purchase.ORDER_NOT_PAID);
		sound.realesAllSounds();
	}

	/** Starts the activity as a launcher would and waits until the main menu shows. */
	protected MainScene start() {
		// setup() runs create through resume. The menu shows only once the posted init answer runs
		// inside seconds(0.1).
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		seconds(0.1);
		return (MainScene) layer();
	}

	/** Starts, presses Play and waits until the splash has gone. */
	protected GameScene play() {
		start();
		// 410,267 is the main menu's Play button, and 1.5 s covers the splash.
		tap(410, 267);
		seconds(1.5);
		return (GameScene) layer();
	}

	/** Lets the engine's frames run for this long on Robolectric's clock. */
	protected static void seconds(double s) {
		// idleFor advances Robolectric's paused clock and runs everything that falls due on the
		// main looper, including the engine's frame ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (s * 1000)));
	}

	/** Taps a point of the code's 480x320 layout (y down, as makeButton takes it). */
	protected static void tap(float x, float y) {
		CGSize size = CCDirector.sharedDirector().displaySize();
		View view = CCDirector.sharedDirector().getOpenGLView();
		// Scales from the 480x320 layout to the view's size; on an 800x480 view, (240,160) becomes
		// (400,240).
		float vx = x * size.width / 480, vy = y * size.height / 320;
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make one tap; the 0.05 s that follows lets
		// the game react to it.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, vx, vy, 0));
		seconds(0.05);
	}

	/** The first layer of the running scene: the screen the player sees. */
	protected static CCNode layer() {
		// Assumes each scene adds its screen layer as its first child.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** The texts of the labels directly under a node, in z-order. */
	protected static List<String> labels(CCNode node) {
		List<String> texts = new ArrayList<String>();
		for (CCNode child : node.getChildren())
			if (child instanceof CCLabel)
				texts.add(((CCLabel) child).getString());
		return texts;
	}

	/** Settings for the next start(): not a first install, tutorial seen; put more, then commit(). */
	protected static SharedPreferences.Editor seed() {
		// Opens the same preferences file that settings() uses, but through the application
		// because no activity exists yet. Nothing is written until the caller commits.
		return RuntimeEnvironment.getApplication().getSharedPreferences("SparrowSettings", Context.MODE_PRIVATE)
				.edit().putBoolean("FIRST_INSTALL_FLAG", false).putBoolean("TUTORIAL_FLAG", false);
	}

	/** The king: the untagged sprite of the game layer, the running GameScene's child at z 10. */
	protected static CCNode king() {
		// Returns the tag -1 child of the current layer's child at z order 10, or null if no child
		// has z 10.
		for (CCNode n : layer().getChildren())
			if (n.getZOrder() == 10)
				return n.getChildByTag(-1);
		return null;
	}

	protected SharedPreferences settings() {
		// Needs activity, so it works only after start() or play().
		return activity.getSharedPreferences("SparrowSettings", Context.MODE_PRIVATE);
	}
}
