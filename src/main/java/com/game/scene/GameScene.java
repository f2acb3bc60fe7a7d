/*
 * Runs the main play layer of a cocos2d game in which a king sprite flies under gravity, latches
 * onto spinning wheels, is fired from cannons, and collects coins, boxes and diamonds laid out
 * from a 103-row table that repeats to the right. Update runs every 0.01 s and moves the king,
 * scrolls the game and background layers, and tests collisions against the live id window from
 * m_iRemovedObj up to m_iCurrentObj. ccTouchesBegan launches the king from a wheel, allows one
 * mid-air re-jump, and slides that window forward by placing and removing sprites. Per-object
 * state is held in parallel 2000-slot arrays indexed by object id, and each id is also used as the
 * sprite tag in the game layer. Pause, help and purchase overlays are hidden by moving them
 * off-screen or toggling their visibility, and scores and item counters live in GameDoc, which is
 * saved when the game pauses or ends.
 */
package com.game.scene;

import android.view.MotionEvent;

import com.game.common.GameDoc;
import com.game.princejump.R;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

import java.util.ArrayList;

public class GameScene extends CCLayer{
	/**
	 * One row per layout entry in the form {type code, x, y}, filled by initPos and read through
	 * id % 103. Codes equal to a kind constant select that kind, and every other code becomes a
	 * cannon whose angle is encoded in the code itself.
	 */
	private float[][] objData = new float[103][];
	/**
	 * Coin score recorded at the last wheel or cannon catch. A combo holds only if m_iScore rose
	 * by exactly 10 per coin passed since then.
	 */
	private int m_iTmpScore = 0;
	/**
	 * Coin score, raised by 10 per coin. Boxes (100) and diamonds (50) go into m_iBoxScore
	 * instead, and the label shows the sum of the two.
	 */
	private int m_iScore = 0;
	private int m_iBoxScore = 0;
	/**
	 * Running combo points in steps of 10 per coin. It is shown divided by 10 and reset to 0
	 * whenever a catch follows a missed coin.
	 */
	private int m_iCombosScore = 0;
	/**
	 * Frames are added in makeAnimation, and each frame lasts 0.1 s.
	 */
	private CCAnimation m_aCoinAnimation = CCAnimation.animation(
			"Coin", 0.1f);
	private CCAnimation m_aCannonAnimation = CCAnimation.animation(
			"Cannon", 0.1f);
	private CCAnimation m_aBoxAnimation = CCAnimation.animation(
			"Box", 0.1f);
	private CCAnimation m_aDiamondAnimation = CCAnimation.animation(
			"Diamond", 0.1f);
	/**
	 * Next id that placeBody fills, one past the last placed object. Because of this,
	 * placeForward(m_iCurrentObj) appends an object.
	 */
	private int m_iCurrentObj = 0;
	/**
	 * Ticks since the last launch. The vertical step is m_fSpeedY - m_iPastTime * gravity *
	 * scaleY, so with a speed of 6, gravity 0.15384616 and a scale of 1, the step reaches 0 after
	 * 39 ticks.
	 */
	private int m_iPastTime = 0;
	private float m_fSpeedX = 10, m_fSpeedY = 0;
	/**
	 * Launch speed saved by ccTouchesBegan and restored for the single mid-air re-jump.
	 */
	private float m_fOriginalSpeedX = 10, m_fOriginalSpeedY = 0;
	/**
	 * Centre, radius and angle in degrees of the wheel being ridden. Update uses them while
	 * m_iMovingState is 0, and onContinue uses the centre to respawn the king.
	 */
	private float m_fWheelCenX = 0, m_fWheelCenY = 0, m_fWheelR = 0,
			m_fWheelAngle = 0;
	/**
	 * Motion state: 1 means flying, 0 means riding a wheel, and 2 means sitting in a cannon until
	 * startPower fires.
	 */
	private int m_iMovingState = 1;
	/**
	 * Cannon cooldown in ticks. startPower sets it to 100 and Update counts it down, so a cannon
	 * cannot catch the king again while it is above 0.
	 */
	private int m_iCannonPast = 0;
	/**
	 * The type codes match objData[..][0]. The range tests elsewhere rely on the wheels being the
	 * contiguous codes 1..3 and the coins 4..6.
	 */
	private byte CANNON = 0;
	private byte WHEEL_WOOD = 1;
	private byte WHEEL_STONE = 2;
	private byte WHEEL_IRON = 3;
	private byte COIN_YELLOW = 4;
	private byte COIN_BLUE = 5;
	private byte COIN_RED = 6;
	private byte BOX = 7;
	private byte DIAMOND = 8;
	/**
	 * These parallel per-id arrays are sized for 2000 objects, and ccTouchesBegan starts a fresh
	 * scene once the current wheel id passes 1970.
	 */
	private byte[] m_iType = new byte[2000];
	/**
	 * Set to false when an item is collected, so the item is skipped by collision tests, by
	 * placeBody and by remakeBody.
	 */
	private boolean[] m_bActivate = new boolean[2000];
	private CGPoint[] m_gObjPos = new CGPoint[2000];
	/**
	 * A stored scale of 0 tells placeBody that the slot still needs a fresh scale and radius.
	 */
	private float[] m_fObjScale = new float[2000];
	private float[] m_fRadius = new float[2000];
	/**
	 * Id of the last wheel or cannon that caught the king. Combo counting covers the ids strictly
	 * between it and the next catch.
	 */
	private int m_iCurrentWheel = 0;
	/**
	 * Lower bound of the id window that Update scans and that still has sprites.
	 */
	private int m_iRemovedObj = 0;
	/**
	 * Makes the first playComboSound call silent, because the first catch happens on the starting
	 * wheel.
	 */
	private boolean m_bfirstStart = false;
	public CCMenu m_mMenu, m_mPauseMenu;
	private CCMenu m_mHelpMenu;
	private CCSprite m_sKingSprite, m_sprtTutorial;
	private CCLabel m_lbCombos1, m_lbCombos2, m_lbScore, m_lbCombosScore;
	public PauseScene pauseScene;
	private CCLayer m_lGameLayer;
	private CCLayer m_lBackGroundLayer;
	private CCColorLayer m_lMaskLayer;
	/**
	 * While true, coins, boxes and diamonds within 6r are pulled in (tested as 36 r²). It expires
	 * 20000 ms after m_lClickAbsorptionTime.
	 */
	private boolean m_bAbsorption = false;
	CCSprite m_sHelpSprite;
	/**
	 * Per-tick gravity factor. onJump sets it to 0 for a straight glide, and the next wheel catch
	 * restores it.
	 */
	private float gravity;
	/**
	 * X range of the king, divided by 4 because the background moves at a quarter speed. When the
	 * range is crossed, the four background sprites leapfrog.
	 */
	private float m_fMinBackWindow, m_fMaxBackWindow;
	private long m_lClickAbsorptionTime;
	/**
	 * Mid-air re-jumps left in the current flight. It is set to 1 on each launch from a wheel.
	 */
	private int m_iJumpCnt;
	GameDoc gameDoc;
	/**
	 * Purchase overlay on screen: 0 for none, or 1, 2 and 3 for the absorption, jump and continue
	 * offers, matching purchaseScene.display(n). onResume allows touches again only when the value
	 * is below 10.
	 */
	public int m_iPurchaseState;
	private PurchaseScene purchaseScene;
	private CCLabel m_lbAbsorption, m_lbJump, m_lbContinue;
	/**
	 * Registers this scene in gameDoc before building it, so that code reaching the scene through
	 * gameDoc.m_gameScene finds it. The background window set here is set again in
	 * createBackGround.
	 */
	public GameScene(GameDoc _gameDoc) {
		gameDoc = _gameDoc;
		gameDoc.m_gameScene = this;
		m_fMinBackWindow = -480 * 6* gameDoc.gameUtils.g_fScaleX;
		m_fMaxBackWindow = 480 * 6* gameDoc.gameUtils.g_fScaleX;
		this.setIsTouchEnabled(true);
		makeAnimation();
		initState();
	}

	/**
	 * Shows the pause menu first and then freezes the scheduler and actions. onActivityResume only
	 * unfreezes them, so the pause menu stays up until onResume.
	 */
	public void onActivityPause(Object sender){
		onPause(sender);
		pauseSchedulerAndActions();

	}
	public void onActivityResume(Object sender){
		resumeSchedulerAndActions();

	}
	/**
	 * Resets all play state and builds the whole layer. initPos must run before createBackGround
	 * because placing objects reads objData. The king starts with speed (0, 8), straight up.
	 */
	public void initState() {
		gameDoc.soundManager.playSound(R.raw.a_theme_loop);
		gameDoc.soundManager.setEffectMute(gameDoc.m_bEffectMute);
		gameDoc.soundManager.setMute(gameDoc.m_bSoundMute);
		m_iCurrentObj = 0;
		m_iPastTime = 0;
		m_fSpeedX = 0;
		m_fSpeedY = 8f;
		m_fOriginalSpeedX = 0;
		m_fOriginalSpeedY = 8f;
		m_fWheelCenX = 0;
		m_fWheelCenY = 0;
		m_fWheelR = 0;
		m_fWheelAngle = 0;
		m_iMovingState = 1;
		m_iScore = 0;
		m_iCombosScore = 0;
		m_iTmpScore = 0;
		m_iBoxScore = 0;
		m_iCurrentWheel = 0;
		gameDoc.m_nTotalCombo = 0;
		gameDoc.m_nTotalScore = 0;
		m_iPurchaseState = 0;
		m_bAbsorption = false;
		gravity = 0.15384616f;
		// Every slot starts active with scale 0, so placeBody gives each wheel a new random size
		// on first placement.
		for(int i = 0; i < 2000; i++){
			m_fObjScale[i] = 0;
			m_bActivate[i] = true;
			m_gObjPos[i] = CGPoint.ccp(0, 0);
		}
		initPos();
		createBackGround();
		// Splash
		CCSprite sprite = gameDoc.gameUtils.makeSprite("level_failed.jpg", CGPoint.ccp(480 / 2,
				320 * 1.5f), this, 1001);
		// The splash slides from above the screen to its centre in 0.3 s, stays for 0.3 s, slides
		// back up, and is then removed by removeSplash.
		sprite.runAction(CCSequence.actions(
				CCMoveTo.action(0.3f, gameDoc.gameUtils.cvtToGamePos(CGPoint.ccp(480 / 2,
						320 / 2))), CCDelayTime.action(0.3f),
				CCMoveTo.action(0.3f, gameDoc.gameUtils.cvtToGamePos(CGPoint.ccp(480 / 2,
						320 * 1.5f))), CCCallFuncN.action(this,
						"removeSplash")));

		// A translucent black layer that dims the game while it is paused.
		m_lMaskLayer = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 100), 480 * gameDoc.gameUtils.g_fScaleX,
				320 * gameDoc.gameUtils.g_fScaleY);
		addChild(m_lMaskLayer, 1201);
		m_lMaskLayer.setVisible(false);

		// Pause Menu
		m_mPauseMenu = CCMenu.menu();
		// The pause menu is hidden by moving it to x 10000. onPause and ccTouchesBegan treat x ==
		// 0 as the paused state.
		m_mPauseMenu.setPosition(10000, 0);
		addChild(m_mPauseMenu, 1201);

		gameDoc.gameUtils.makeButton("resume_nor.png", "resume_sel.png",
				"onResume", CGPoint.ccp(480 / 2, 90), this, m_mPauseMenu);
		gameDoc.gameUtils.makeButton("menu_nor.png", "menu_sel.png", "onGoMain", CGPoint
				.ccp(480 / 2, 140), this, m_mPauseMenu);
		gameDoc.gameUtils.makeButton("replay_nor.png", "replay_sel.png", "onRestart",
				CGPoint.ccp(480 / 2, 190), this, m_mPauseMenu);
		gameDoc.gameUtils.makeButton("help_nor.png", "help_sel.png", "onHelp", CGPoint
				.ccp(480 / 2, 240), this, m_mPauseMenu);
		// The pause scene's x position doubles as the game-over flag: gameEnd and onResume treat x
		// <= 0 as the panel being shown.
		pauseScene = new PauseScene(gameDoc);
		pauseScene.displayOut();
		addChild(pauseScene, 1200);
		// Builds three overlays, each a full-screen sprite plus a menu of purchase buttons.
		// displayOut hides them until an empty counter opens one.
		purchaseScene = new PurchaseScene();
		purchaseScene.m_mPurchaseMenu1 = CCMenu.menu();
		purchaseScene.m_mPurchaseMenu1.setPosition(0, 0);
		purchaseScene.m_sPurchaseSprite1 = gameDoc.gameUtils.makeSprite("absorption.png",
				CGPoint.ccp(480 / 2, 320 / 2), this, 1001);
		gameDoc.gameUtils.makeButton("purchase_6_10_nor.png", "purchase_6_10_sel.png",
				"onPurchase6_10", CGPoint.ccp(480 / 2, 230), this,
				purchaseScene.m_mPurchaseMenu1);
		addChild(purchaseScene.m_mPurchaseMenu1, 1002);

		purchaseScene.m_mPurchaseMenu2 = CCMenu.menu();
		purchaseScene.m_mPurchaseMenu2.setPosition(0, 0);
		purchaseScene.m_sPurchaseSprite2 = gameDoc.gameUtils.makeSprite("jump.png",
				CGPoint.ccp(480 / 2, 320 / 2), this, 1001);
		gameDoc.gameUtils.makeButton("purchase_4_6_nor.png", "purchase_4_6_sel.png",
				"onPurchase4_6", CGPoint.ccp(480 / 2, 230), this,
				purchaseScene.m_mPurchaseMenu2);
		addChild(purchaseScene.m_mPurchaseMenu2, 1002);

		purchaseScene.m_mPurchaseMenu3 = CCMenu.menu();
		purchaseScene.m_mPurchaseMenu3.setPosition(0, 0);
		purchaseScene.m_sPurchaseSprite3 = gameDoc.gameUtils.makeSprite("continue.png",
				CGPoint.ccp(480 / 2, 320 / 2), this, 1001);
		gameDoc.gameUtils.makeButton("purchase_2_1_nor.png", "purchase_2_1_sel.png",
				"onPurchase2_1", CGPoint.ccp(480 / 2, 190), this,
				purchaseScene.m_mPurchaseMenu3);
		gameDoc.gameUtils.makeButton("purchase_5_4_nor.png", "purchase_5_4_sel.png",
				"onPurchase5_4", CGPoint.ccp(480 / 2, 240), this,
				purchaseScene.m_mPurchaseMenu3);
		addChild(purchaseScene.m_mPurchaseMenu3, 1002);
		purchaseScene.displayOut();

		m_mHelpMenu = CCMenu.menu();
		// The help menu sits far off-screen until onHelp moves it to the origin.
		m_mHelpMenu.setPosition(10000 * 1000, 0);
		addChild(m_mHelpMenu, 1203);
		m_sHelpSprite = gameDoc.gameUtils.makeSprite("help1.png",
				CGPoint.ccp(480 / 2, 320 / 2), this, 1202);
		m_sHelpSprite.setVisible(false);
		gameDoc.gameUtils.makeButton("close_def.png", "close_sel.png",
				"onCloseHelp", CGPoint.ccp(410, 70), this, m_mHelpMenu);

	}
	/**
	 * Runs when the splash sequence finishes. It plays one of five consecutive wipe sounds and
	 * removes the splash.
	 */
	public void removeSplash(Object sender) {
		CCSprite sprite = (CCSprite) sender;
		
		if(!gameDoc.m_bEffectMute)
		{
			// Relies on the five wipe resources having consecutive ids starting at widwipe1.
			// Math.random()*5 truncates to an offset from 0 to 4.
			gameDoc.soundManager.playEffect((int)(Math.random()*5) + R.raw.widwipe1);
		}
		
		removeChild(sprite, true);
		// Tutorial
		
		if(gameDoc.gameSetting.getBooleanValue("TUTORIAL_FLAG", true))
		{
			// The tutorial sprite appears only while the setting is still true. ccTouchesBegan
			// ignores touches until this sprite exists.
			m_sprtTutorial = gameDoc.gameUtils.makeSprite("help.png",
					CGPoint.ccp(480 / 2, 100), this, 1000);
			
		}
	}
	/**
	 * Builds the scrolling game layer, the parallax background, the king, the first 7 objects, the
	 * HUD labels and buttons, and finally schedules Update.
	 */
	public void createBackGround() {
		m_lGameLayer = CCLayer.node();
		this.addChild(m_lGameLayer, 10);
		// The game layer's offset moves the camera: Update, wheel catches and cannon catches all
		// shift this position.
		m_lGameLayer.setPosition(30 * gameDoc.gameUtils.g_fScaleX, 30 * gameDoc.gameUtils.g_fScaleY);
		m_lBackGroundLayer = CCLayer.node();
		this.addChild(m_lBackGroundLayer, 0);
		// Four 2x-scaled background sprites are laid out 960*scaleX apart. With a scale of 1 their
		// x positions are 240, 1200, 2160 and 3120. Tags 0 to 3 run from left to right, and Update
		// keeps that order when it recycles them.
		CCSprite sprite1 = gameDoc.gameUtils.makeSprite("back2.png", CGPoint.ccp(480 / 2, 320 / 2
				+ 40), 2.0f* gameDoc.gameUtils.g_fScaleX, 2.0f* gameDoc.gameUtils.g_fScaleY, m_lBackGroundLayer, 0);
		sprite1.setTag(0);
		sprite1.setFlipX(true);
		CCSprite sprite2 = gameDoc.gameUtils.makeSprite("back1.png", CGPoint.ccp(480 / 2, 320 / 2
				+ 40), 2.0f* gameDoc.gameUtils.g_fScaleX, 2.0f* gameDoc.gameUtils.g_fScaleY, m_lBackGroundLayer, 0);
		sprite2.setPosition(CGPoint.ccpAdd(sprite1.getPosition(), CGPoint.ccp(480 * 2 * gameDoc.gameUtils.g_fScaleX, 0)));
		sprite2.setTag(1);
		sprite2.setFlipX(true);
		CCSprite sprite3 = gameDoc.gameUtils.makeSprite("back1.png", CGPoint.ccp(480 / 2, 320 / 2
				+ 40), 2.0f* gameDoc.gameUtils.g_fScaleX, 2.0f* gameDoc.gameUtils.g_fScaleY, m_lBackGroundLayer, 0);
		sprite3.setPosition(CGPoint.ccpAdd(sprite2.getPosition(), CGPoint.ccp(480 * 2 * gameDoc.gameUtils.g_fScaleX, 0)));
		sprite3.setTag(2);
		sprite3.setFlipX(false);
		CCSprite sprite4 = gameDoc.gameUtils.makeSprite("back2.png", CGPoint.ccp(480 / 2, 320 / 2
				+ 40), 2.0f* gameDoc.gameUtils.g_fScaleX, 2.0f* gameDoc.gameUtils.g_fScaleY, m_lBackGroundLayer, 0);
		sprite4.setPosition(CGPoint.ccpAdd(sprite3.getPosition(), CGPoint.ccp(480 * 2 * gameDoc.gameUtils.g_fScaleX, 0)));
		sprite4.setTag(3);
		sprite4.setFlipX(false);
		m_fMinBackWindow = -480 * 6* gameDoc.gameUtils.g_fScaleX;
		m_fMaxBackWindow = 480 * 6* gameDoc.gameUtils.g_fScaleX;
		// King
		m_sKingSprite = gameDoc.gameUtils.makeSprite("king (1).png", CGPoint.ccp(80,
				320 - 20), m_lGameLayer, 15);
		// The anchor is off centre at x 0.2, so rotations pivot near one end of the king.
		m_sKingSprite.setAnchorPoint(0.2f, 0.5f);
		// Wheels and items
		for (int i = 0; i < 7; ++i)
			placeForward(m_iCurrentObj);
		// Score Label

		gameDoc.gameUtils.makeSprite("score.png", CGPoint.ccp(40, 15), this, 0);
		// Combos Label
		gameDoc.gameUtils.makeSprite("combos.png", CGPoint.ccp(40, 30), this, 0);
		// Pause
		m_mMenu = CCMenu.menu();
		m_mMenu.setPosition(0, 0);
		addChild(m_mMenu, 1000);
		gameDoc.gameUtils.makeButton("pause_nor.png", "pause_sel.png", "onPause", CGPoint
				.ccp(320, 30), this, m_mMenu);
		gameDoc.gameUtils.makeButton("absorption_btn-nor.png", "absorption_btn-sel.png",
				"onAbsorption", CGPoint.ccp(40, 290),
				this, m_mMenu);
		gameDoc.gameUtils.makeButton("jump_btn-nor.png", "jump_btn-sel.png", "onJump", CGPoint
				.ccp(160, 290), this, m_mMenu);
		gameDoc.gameUtils.makeButton("continue_btn_nor.png", "continue_btn_sel.png",
				"onContinue1", CGPoint.ccp(280,
						290), this, m_mMenu);

		// HUD counters for the three purchasable items. The onLbl* callbacks and the use handlers
		// rewrite these labels with the same prefixes.
		m_lbAbsorption = gameDoc.gameUtils.makeLabel("吸金:" + gameDoc.m_nTotalAbsorption, CGPoint.ccp(60, 290), 16, this);
		m_lbJump = gameDoc.gameUtils.makeLabel("连跳:" + gameDoc.m_nTotalJump, CGPoint.ccp(180, 290), 16, this);
		m_lbContinue = gameDoc.gameUtils.makeLabel("复活:" + gameDoc.m_nTotalContinue, CGPoint.ccp(300, 290), 16, this);
		m_lbAbsorption.setAnchorPoint(0, 0.5f);
		m_lbJump.setAnchorPoint(0, 0.5f);
		m_lbContinue.setAnchorPoint(0, 0.5f);
		m_lbAbsorption.setColor(ccColor3B.ccc3(255, 255, 0));
		m_lbJump.setColor(ccColor3B.ccc3(255, 255, 0));
		m_lbContinue.setColor(ccColor3B.ccc3(255, 255, 0));
	
		//Sound & Effect
		gameDoc.gameUtils.makeToggleButton("music_nor.png", "music_sel.png", "onMusic", CGPoint.ccp(380, 30), this, m_mMenu,!gameDoc.m_bSoundMute);
		gameDoc.gameUtils.makeToggleButton("sound_nor.png", "sound_sel.png", "onSound", CGPoint.ccp(440, 30), this, m_mMenu,!gameDoc.m_bEffectMute);
		m_lbScore = gameDoc.gameUtils.makeLabel("0", CGPoint.ccp(80, 16), 16, this);
		m_lbScore.setAnchorPoint(0, 0.5f);
		m_lbScore.setColor(ccColor3B.ccc3(255, 255, 0));
		m_lbCombosScore = gameDoc.gameUtils.makeLabel("0", CGPoint.ccp(80, 31), 16, this);
		m_lbCombosScore.setAnchorPoint(0, 0.5f);
		m_lbCombosScore.setColor(ccColor3B.ccc3(255, 190, 80));
		// Combos
		m_lbCombos1 = gameDoc.gameUtils.makeLabel("10", CGPoint.ccp(330,
				200), 20, this);
		m_lbCombos1.setColor(ccColor3B.ccc3(255, 0, 0));
		// The combo labels start fully transparent and are faded in and out on each combo.
		m_lbCombos1.setOpacity(0);
		m_lbCombos2 = gameDoc.gameUtils.makeLabel("10", CGPoint.ccp(330,
				250), 20, this);
		m_lbCombos2.setColor(ccColor3B.ccc3(0, 0, 255));
		m_lbCombos2.setOpacity(0);

		// Update runs as a named selector. Handlers that stop it call unscheduleAllSelectors, and
		// they reschedule it by name.
		schedule("Update", 0.01f);
	}

	/**
	 * Hides the overlays and hands the purchase to the activity. This button sits in the continue
	 * overlay, menu 3.
	 */
	public void onPurchase2_1(Object sender)
	{
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		removePurchase();
		gameDoc.gameUtils.g_aActivity.buyRelife1();		
	}
	/**
	 * One-shot callback that unschedules itself before running, so it refreshes the continue
	 * labels only once each time it is scheduled.
	 */
	public void onLblTotalSet1(float dt)
	{
		unschedule("onLblTotalSet1");
		m_lbContinue.setString("复活:" + gameDoc.m_nTotalContinue);
		pauseScene.m_lContinueLabel.setString("复活:" + gameDoc.m_nTotalContinue);
	}
	/**
	 * Purchase button in the jump overlay, menu 2.
	 */
	public void onPurchase4_6(Object sender)
	{
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		removePurchase();
		gameDoc.gameUtils.g_aActivity.buyJump();		
		
	}

	public void onLblJumpSet(float dt)
	{
			unschedule("onLblJumpSet");
			m_lbJump.setString("连跳:" + gameDoc.m_nTotalJump);	
	
	}
	/**
	 * Second purchase button in the continue overlay, menu 3.
	 */
	public void onPurchase5_4(Object sender)
	{
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		removePurchase();
		gameDoc.gameUtils.g_aActivity.buyRelife2();		
		
	}
	public void onLblTotalSet2(float dt)
	{
		unschedule("onLblTotalSet2");
		m_lbContinue.setString("复活:" + gameDoc.m_nTotalContinue);
		pauseScene.m_lContinueLabel.setString("复活:" + gameDoc.m_nTotalContinue);
	}
	/**
	 * Purchase button in the absorption overlay, menu 1.
	 */
	public void onPurchase6_10(Object sender)
	{
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		removePurchase();
		gameDoc.gameUtils.g_aActivity.buyAbsorption();		
		
	}
	public void onLblAbsorptionSet(float dt)
	{
		unschedule("onLblAbsorptionSet");
		m_lbAbsorption.setString("吸金:" + gameDoc.m_nTotalAbsorption);	
	
	}
	/**
	 * With no absorptions left, this freezes Update and the HUD and opens overlay 1, and
	 * ccTouchesBegan later closes it and reschedules Update. Otherwise it spends one absorption
	 * and starts the 20 s magnet window.
	 */
	public void onAbsorption(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		if (gameDoc.m_nTotalAbsorption <= 0){
			unscheduleAllSelectors();
			m_mMenu.setIsTouchEnabled(false);
			m_iPurchaseState = 1;
			purchaseScene.display(1);
		}
		else{
			m_bAbsorption =  true;
			gameDoc.m_nTotalAbsorption--;
			m_lbAbsorption.setString("吸金:" + gameDoc.m_nTotalAbsorption);
			m_lClickAbsorptionTime = System.currentTimeMillis();
		}
	}

	/**
	 * With no jumps left, this opens overlay 2 and freezes the game. Otherwise it works only while
	 * flying: it aims the king straight at the next placed wheel after the current one, so a jump
	 * pressed on a wheel or in a cannon does nothing but click.
	 */
	public void onJump(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		if (gameDoc.m_nTotalJump <= 0) {
			unscheduleAllSelectors();
			m_mMenu.setIsTouchEnabled(false);
			m_iPurchaseState = 2;
			purchaseScene.display(2);
			return;
		}
			
		if (m_iMovingState == 1) {
			gameDoc.m_nTotalJump--;
			float x = 0, y = 0;
			// If no wheel lies between the current wheel and m_iCurrentObj, x and y stay 0 and the
			// target is the layer origin.
			for (int i = m_iCurrentWheel + 1; i < m_iCurrentObj; ++i) {
				if (m_iType[i] <= WHEEL_IRON && m_iType[i] >= WHEEL_WOOD) {
					x = m_gObjPos[i].x;
					y = m_gObjPos[i].y;
					break;
				}
			}
			// Dividing the distance by 100 makes the king arrive in 100 ticks with gravity off.
			// For example, a wheel 500 units ahead gives a speed of 5 per tick.
			m_fSpeedX = (x - m_sKingSprite.getPosition().x) / 100;
			m_fSpeedY = (y - m_sKingSprite.getPosition().y) / 100;
			gravity = 0f;
			m_lbJump.setString("连跳:" + gameDoc.m_nTotalJump);

			// With gravity at 0 the time term vanishes, so the rotation simply points along the
			// glide direction.
			CGPoint vector = CGPoint.ccp(m_fSpeedX, m_fSpeedY - m_iPastTime
					* gravity* gameDoc.gameUtils.g_fScaleY);
			CGPoint normalVector = CGPoint.ccpNormalize(vector);
			float angleRads = CGPoint.ccpToAngle(normalVector);
			m_sKingSprite.setRotation(ccMacros.CC_RADIANS_TO_DEGREES(-angleRads));
		}
	}

	/**
	 * With no continues left, this opens overlay 3. Otherwise it spends one continue, hides the
	 * game-over panel, respawns the king 50*scaleY below the last wheel centre with an upward
	 * speed of 8, and restarts Update.
	 */
	public void onContinue(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		if (gameDoc.m_nTotalContinue <= 0){
			unscheduleAllSelectors();
			m_mMenu.setIsTouchEnabled(false);
			m_iPurchaseState = 3;
			purchaseScene.display(3);
			return;
		}
		else{
			gameDoc.m_nTotalContinue--;
			gameDoc.saveUserInfo();
			this.setIsTouchEnabled(true);
			m_mMenu.setIsTouchEnabled(true);
			pauseScene.displayOut();
			m_sKingSprite.setPosition(m_fWheelCenX, m_fWheelCenY - 50* gameDoc.gameUtils.g_fScaleY);
			m_fSpeedX = 0;
			m_fSpeedY = 8f;
			m_iPastTime = 0;
			m_lbContinue.setString("复活:" + gameDoc.m_nTotalContinue);
			schedule("Update", 0.01f);
		}
	}
	/**
	 * HUD continue button. It acts only when no continues are left, opening overlay 3. Otherwise
	 * it just plays the click.
	 */
	public void onContinue1(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		if (gameDoc.m_nTotalContinue <= 0){
			unscheduleAllSelectors();
			m_iPurchaseState = 3;
			m_mMenu.setIsTouchEnabled(false);
			purchaseScene.display(3);
		}
	}
	/**
	 * Called when the tutorial fade finishes. Clearing the field stops ccTouchesBegan from fading
	 * the same sprite again.
	 */
	public void endTutorial(Object sender) {
		removeChild(m_sprtTutorial, true);
		m_sprtTutorial = null;
	}

	/**
	 * Plays one of 8 good or 4 bad combo sounds, picked at random from consecutive resource ids.
	 * The first call is skipped so the opening wheel catch stays silent.
	 */
	private void playComboSound(boolean isGood) {
		if (!m_bfirstStart) {
			m_bfirstStart = true;
			return;
		}
		if(!gameDoc.m_bEffectMute)
		{
			int rIndex;
			if (isGood) {
				rIndex = (int) (Math.random() * 8);		
				gameDoc.soundManager.playEffect(R.raw.g01+rIndex);
			} else {
				rIndex = (int) (Math.random() * 4);			
				gameDoc.soundManager.playEffect(R.raw.b01+rIndex);
			}
		}
	
	
	}

	/**
	 * The early return makes repeated pause presses harmless. Pausing stops Update, turns off
	 * every menu, saves the total score and shows the pause menu.
	 */
	public void onPause(Object sender) {		
			if(m_mPauseMenu.getPosition().x == 0)
				return;
			SoundEngine.sharedEngine().pauseSound();
			gameDoc.soundManager.playEffect(R.raw.buttonclick1);
			this.setIsTouchEnabled(false);
			unscheduleAllSelectors();
			m_mMenu.setIsTouchEnabled(false);
			pauseScene.m_mMenu.setIsTouchEnabled(false);
			pauseScene.purchaseMenu.setIsTouchEnabled(false);
			purchaseScene.m_mPurchaseMenu1.setIsTouchEnabled(false);
			purchaseScene.m_mPurchaseMenu2.setIsTouchEnabled(false);
			purchaseScene.m_mPurchaseMenu3.setIsTouchEnabled(false);
			
			// Total equals coins plus boxes plus 10 per combo coin. For example, 30 + 100 + 3*10
			// gives 160.
			gameDoc.m_nTotalScore = m_iScore + m_iBoxScore + gameDoc.m_nTotalCombo * 10;
			gameDoc.saveUserInfo();
			m_lMaskLayer.setVisible(true);
			m_mPauseMenu.setPosition(0, 0);		
			
	}

	/**
	 * Reverses onPause, but Update is restarted only when no purchase overlay is open and the
	 * game-over panel is off-screen (x > 0). Unscheduling first prevents Update from being
	 * scheduled twice.
	 */
	public void onResume(Object sender) {
		SoundEngine.sharedEngine().resumeSound();
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		m_lMaskLayer.setVisible(false);
		m_mPauseMenu.setPosition(10000, 0);
		if(gameDoc.m_gameScene.m_iPurchaseState == 0)
			pauseScene.m_mMenu.setIsTouchEnabled(true);
		pauseScene.purchaseMenu.setIsTouchEnabled(true);
		
		purchaseScene.m_mPurchaseMenu1.setIsTouchEnabled(true);
		purchaseScene.m_mPurchaseMenu2.setIsTouchEnabled(true);
		purchaseScene.m_mPurchaseMenu3.setIsTouchEnabled(true);
		if(m_iPurchaseState  < 10)
		{
			this.setIsTouchEnabled(true);
			if(pauseScene.getPosition().x > 0)
				m_mMenu.setIsTouchEnabled(true);
		}
		
		unscheduleAllSelectors();
		if(m_iPurchaseState == 0 && pauseScene.getPosition().x > 0)
		{
			schedule("Update", 0.01f);
		}
	}
	/**
	 * Clears the registration before replacing the scene, so onExit finds another value in gameDoc
	 * and leaves it alone.
	 */
	public void onGoMain(Object sender)
	{
		SoundEngine.sharedEngine().resumeSound();
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		gameDoc.m_gameScene = null;
		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
		
	}
	public void onHelp(Object sender)
	{
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		m_mPauseMenu.setIsTouchEnabled(false);
		m_mHelpMenu.setPosition(0, 0);
		m_sHelpSprite.setVisible(true);
	}
	public void onCloseHelp(Object sender)
	{
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		m_mHelpMenu.setPosition(1000*1000, 0);
		m_sHelpSprite.setVisible(false);
		m_mPauseMenu.setIsTouchEnabled(true);
	}
	/**
	 * The new GameScene registers itself in its constructor, so this scene's onExit sees it is no
	 * longer registered and does not clear the slot.
	 */
	public void onRestart(Object sender)
	{
		SoundEngine.sharedEngine().resumeSound();
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		CCScene scene = CCScene.node();
		scene.addChild(new GameScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}
	public void onMusic(Object sender)
	{
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		gameDoc.m_bSoundMute = !gameDoc.m_bSoundMute;
		gameDoc.soundManager.setMute(gameDoc.m_bSoundMute);
	}
	public void onSound(Object sender)
	{
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		gameDoc.m_bEffectMute = !gameDoc.m_bEffectMute;
		gameDoc.soundManager.setEffectMute(gameDoc.m_bEffectMute);
	}

	/**
	 * Frame names are 1-based: 3 coin frames, 17 cannon frames, 4 box frames and 4 diamond frames.
	 */
	public void makeAnimation() {
		for (int i = 1; i < 4; ++i) {
			m_aCoinAnimation.addFrame("coin_ani" + i + ".png");
		}
		for (int i = 1; i < 18; ++i) {
			m_aCannonAnimation.addFrame("cannon (" + i + ").png");
		}
		for (int i = 1; i < 5; ++i) {
			m_aBoxAnimation.addFrame("star_ani" + i + ".png");
		}
		for (int i = 1; i < 5; ++i) {
			m_aDiamondAnimation.addFrame("diamond_ani" + i + ".png");
		}
	}

	/**
	 * Creates the sprite for id and always advances m_iCurrentObj, even for collected ids. Scale
	 * and radius are generated only when the stored scale is 0, and otherwise the stored scale is
	 * reused. It returns true only for wheels, which placeBack relies on.
	 */
	public boolean placeBody(int id) {
		boolean bRet = false;
		int cid = id % 103;
		if(!this.m_bActivate[id])
		{
			m_iCurrentObj++;
			return false;
		}
		System.out.printf("%d------%f", cid, m_fRadius[cid]);
		String spriteName;
		float angle = 0;
		float x = 0, y = 0;
		// The level layout repeats every 103 objects, shifted right by the last object's x
		CGPoint gPos = CGPoint.ccp( objData[102][1]* gameDoc.gameUtils.g_fScaleX/2* (m_iCurrentObj/103) + objData[cid][1]*gameDoc.gameUtils.g_fScaleX/2, objData[cid][2]*gameDoc.gameUtils.g_fScaleY/2);
		if (objData[cid][0] == WHEEL_IRON) {
			spriteName = "wheel_iron.png";
			if(m_fObjScale[id] == 0)
			{
				// Wheels get a random scale in [1, 2) times the smaller screen scale, and a radius
				// of 80 times that scale before it is halved below.
				x = 1.0f + (float) Math.random();
				x *= Math.min(gameDoc.gameUtils.g_fScaleX, gameDoc.gameUtils.g_fScaleY);
				y = x;
				m_iType[m_iCurrentObj] = WHEEL_IRON;
				m_fRadius[m_iCurrentObj] = x * 80;
			}
			bRet = true;
		} else if (objData[cid][0] == WHEEL_STONE) {
			spriteName = "wheel_stone.png";
			if(m_fObjScale[id] == 0)
			{
				x = 1.0f + (float) Math.random();
				x *= Math.min(gameDoc.gameUtils.g_fScaleX, gameDoc.gameUtils.g_fScaleY);
				y = x;
				m_iType[m_iCurrentObj] = WHEEL_STONE;
				m_fRadius[m_iCurrentObj] = x * 80;
			}
			bRet = true;
		} else if (objData[cid][0] == WHEEL_WOOD) {
			spriteName = "wheel_wood.png";
			if(m_fObjScale[id] == 0)
			{
				x = 1.0f + (float) Math.random();
				x *= Math.min(gameDoc.gameUtils.g_fScaleX, gameDoc.gameUtils.g_fScaleY);
				y = x;
				m_iType[m_iCurrentObj] = WHEEL_WOOD;
				m_fRadius[m_iCurrentObj] = x *80;
			}
			bRet = true;
		} else if (objData[cid][0] == BOX) {
			spriteName = "box.png";
			if(m_fObjScale[id] == 0)
			{
				// Items take the vertical screen scale, with a radius of 35 times the scale, or 70
				// times for cannons.
				x = gameDoc.gameUtils.g_fScaleY;
				y = x;
				m_fRadius[m_iCurrentObj] =  35 * x;
				m_iType[m_iCurrentObj] = BOX;
			}
		} else if (objData[cid][0] == COIN_BLUE) {
			spriteName = "coin_blue.png";
			if(m_fObjScale[id] == 0)
			{
				x = gameDoc.gameUtils.g_fScaleY;
				y = x;
				m_fRadius[m_iCurrentObj] =  35 * x;
				m_iType[m_iCurrentObj] = COIN_BLUE;
			}
		} else if (objData[cid][0] == COIN_RED) {
			spriteName = "coin_red.png";
			if(m_fObjScale[id] == 0)
			{
				x = gameDoc.gameUtils.g_fScaleY;
				y = x;
				m_fRadius[m_iCurrentObj] =  35 * x;
				m_iType[m_iCurrentObj] = COIN_RED;
			}
		} else if (objData[cid][0] == COIN_YELLOW) {
			spriteName = "coin_yellow.png";
			if(m_fObjScale[id] == 0)
			{	
			
				x = gameDoc.gameUtils.g_fScaleY;
				y = x;
				m_fRadius[m_iCurrentObj] =  35 * x;
				m_iType[m_iCurrentObj] = COIN_YELLOW;
			}
		} else if (objData[cid][0] == DIAMOND) {
			spriteName = "diamond.png";
			if(m_fObjScale[id] == 0)
			{
				x = gameDoc.gameUtils.g_fScaleY;
				y = x;
				m_fRadius[m_iCurrentObj] =  35 * x;
				m_iType[m_iCurrentObj] = DIAMOND;
			}
		} else {
			spriteName = "cannon.png";
			if(m_fObjScale[id] == 0)
			{
				x = gameDoc.gameUtils.g_fScaleY;
				y = x;
				m_fRadius[m_iCurrentObj] = 70 * x;
				m_iType[m_iCurrentObj] = CANNON;
			}
			// Cannon codes hold their angle: 325 gives -(25) - 25 = -50 degrees, and 50 gives 50 -
			// 10 = 40 degrees.
			if (objData[cid][0] > 100)
				angle = -((int) (objData[cid][0]) % 100) - 25;
			else
				angle = ((int) (objData[cid][0]) % 100) - 10;
		}
		// A stored scale means the slot was set up earlier. For a fresh slot reached through
		// placeForward, id equals m_iCurrentObj and the radius just set is halved, so a wheel of
		// scale 1.5 ends up with 1.5 * 80 / 2 = 60.
		if (x == 0) 
		{
			x = y = m_fObjScale[id];			
		} else
			m_fRadius[id] = m_fRadius[id] / 2;
		CCSprite sprite = gameDoc.gameUtils.makeSprite(spriteName,
				CGPoint.ccp(0, 0), x, y, m_lGameLayer, 1);
		sprite.setPosition(gPos);
		m_gObjPos[m_iCurrentObj] = gPos;
		m_fObjScale[m_iCurrentObj] = x;
		sprite.setRotation(angle);
		// The tag equals the id, so Update and ccTouchesBegan find this sprite through
		// getChildByTag(id).
		sprite.setTag(id);
		m_iCurrentObj++;
		return bRet;
	}

	/**
	 * Rebuilds the sprite for an already placed id from its stored position and scale without
	 * moving m_iCurrentObj. ccTouchesBegan uses it to restore ids that drop back inside the
	 * window. Collected ids are skipped.
	 */
	public boolean remakeBody(int id) {
		boolean bRet = false;
		String spriteName = "";

		float angle = 0;
		System.out.println(id);
		CGPoint gPos = m_gObjPos[id];
		float gScale = m_fObjScale[id];
		
		if (!m_bActivate[id])
		{
			return false;
		}
		int cid = id % 103;
		if (objData[cid][0] == WHEEL_IRON) {
			spriteName = "wheel_iron.png";
			bRet = true;			
		} else if (objData[cid][0] == WHEEL_STONE) {
			spriteName = "wheel_stone.png";
			bRet = true;
		} else if (objData[cid][0] == WHEEL_WOOD) {
			spriteName = "wheel_wood.png";
			bRet = true;
		} else if(objData[cid][0] == BOX) {
			spriteName = "box.png";
		}	
		 else if (objData[cid][0] == COIN_BLUE) {
			spriteName = "coin_blue.png";
		} else if (objData[cid][0] == COIN_RED) {
			spriteName = "coin_red.png";
		} else if (objData[cid][0] == COIN_YELLOW) {
			spriteName = "coin_yellow.png";
		} else if (objData[cid][0] == DIAMOND) {
			spriteName = "diamond.png";
		} else {
			spriteName = "cannon.png";
			if (objData[cid][0] > 100)
				angle = -((int) (objData[cid][0]) % 100) - 25;
			else
				angle = ((int) (objData[cid][0]) % 100) - 10;
		}
		CCSprite sprite = gameDoc.gameUtils.makeSprite(spriteName,
				CGPoint.ccp(0, 0), gScale, gScale, m_lGameLayer, 1);
		sprite.setPosition(gPos);
		// Anchor shift for codes above 10, which in this table are the cannon rows.
		if (objData[cid][0] > 10)
			sprite.setAnchorPoint(0.276f, 0.5f);
		sprite.setRotation(angle);
		sprite.setTag(id);

		return bRet;
	}

	/**
	 * Appends the object and returns the argument unchanged, not the advanced m_iCurrentObj.
	 */
	public int placeForward(int current) {
		placeBody(current);
		return current;
	}

	/**
	 * Walks ids backwards modulo 103 until placeBody places a wheel. From 0 it tries 102, then
	 * 101, and so on.
	 */
	public int placeBack(int current) {
		int id = current;
		while(true)
		{
			id = (id + 103 - 1) % 103;
			if(placeBody(id))
			{
				return id;
			}			
		}		
	}
	/**
	 * Last step of a collection sequence. The slot stays inactive after the sprite is removed.
	 */
	public void endCoinAnimation(Object sender)
	{
		CCSprite sprite = (CCSprite) sender;
		m_lGameLayer.removeChild(sprite, true);
	}
	/**
	 * Fired 1 s after a cannon catch. The sprite's clockwise rotation is turned into a
	 * counter-clockwise angle (360 - r), and the king is launched at 12*scale along it. For
	 * example, a rotation of 40 gives 320 degrees and speeds of about (9.19, -7.71).
	 */
	public void startPower(Object sender)
	{
		float ang = m_sKingSprite.getRotation();
		ang = (int) ang % 360;
		ang = 360 - ang;
		m_fSpeedX = (float) Math.cos(ang * 3.14f / 180) * 12 * gameDoc.gameUtils.g_fScaleX;
		m_fSpeedY = (float) Math.sin(ang * 3.14f / 180) * 12 * gameDoc.gameUtils.g_fScaleY;
		// Moves the king seven steps ahead so it leaves the cannon's radius, while the 100-tick
		// cooldown blocks an immediate re-catch.
		m_sKingSprite.setPosition(CGPoint.ccpAdd(m_sKingSprite.getPosition(), CGPoint.ccp(m_fSpeedX * 7, m_fSpeedY * 7)));
		m_sKingSprite.setOpacity(255);
		m_iMovingState = 1;
		m_iPastTime = 0;
		m_iCannonPast = 100;
	}
	/**
	 * Does nothing if the panel is already shown (x <= 0). Otherwise it saves the score, freezes
	 * input and Update, and shows the game-over panel.
	 */
	public void gameEnd()
	{
		if(pauseScene.getPosition().x <= 0)
			return;
		gameDoc.m_nTotalScore = m_iScore + m_iBoxScore + gameDoc.m_nTotalCombo * 10;
		gameDoc.saveUserInfo();
		this.setIsTouchEnabled(false);
		unscheduleAllSelectors();
		m_mMenu.setIsTouchEnabled(false);
		pauseScene.display();		
	}
	/**
	 * One tick of play. It expires the magnet, scrolls the camera, ends the game on a deep fall,
	 * recycles the background, spins wheels, then either moves the flying king and resolves at
	 * most one wheel or cannon catch, or moves the king around the current wheel.
	 */
	public void Update(float dt) {
		if(m_bAbsorption){
			if(System.currentTimeMillis() - m_lClickAbsorptionTime > 20000)
			{
				m_bAbsorption = false;
			}
		}
		// Screen position of the king. If it leaves the box from 30 to 450 across or 30 to 290 up,
		// the layer shifts by the current speed to pull it back.
		CGPoint gPosKing = CGPoint.ccpAdd(m_lGameLayer.getPosition(), m_sKingSprite.getPosition());
		float fKingX = gPosKing.x;
		float fKingY = gPosKing.y;
		
		float moveX = m_lGameLayer.getPosition().x;
		float moveY = m_lGameLayer.getPosition().y;
		
		if(fKingX < 30 * gameDoc.gameUtils.g_fScaleX)
		{			
			moveX = m_lGameLayer.getPosition().x + Math.abs(m_fSpeedX);
		}
		if(fKingX > 450 * gameDoc.gameUtils.g_fScaleX)
		{
			moveX = m_lGameLayer.getPosition().x - Math.abs(m_fSpeedX);
		}
		
		if(fKingY < 30 * gameDoc.gameUtils.g_fScaleY)
		{			
			moveY = m_lGameLayer.getPosition().y + Math.abs(m_fSpeedY);
		}
		if(fKingY > 290 * gameDoc.gameUtils.g_fScaleY)
		{
			moveY = m_lGameLayer.getPosition().y - Math.abs(m_fSpeedY);
		}	
		m_lGameLayer.setPosition(moveX, moveY);
		// The game ends when the king's screen y drops below -480*scaleY.
		if(fKingY < -480 * gameDoc.gameUtils.g_fScaleY)
		{
			gameEnd();
		}
		// Recycle the background sprites as the king moves past the window
		if(m_sKingSprite.getPosition().x / 4 > m_fMaxBackWindow)
		{
			m_fMinBackWindow +=480*2* gameDoc.gameUtils.g_fScaleX*3;
			m_fMaxBackWindow +=480*2* gameDoc.gameUtils.g_fScaleX*3;
			CCSprite sprite0 = (CCSprite) m_lBackGroundLayer.getChildByTag( 0 );
			CCSprite sprite1 = (CCSprite) m_lBackGroundLayer.getChildByTag( 1 );
			CCSprite sprite2 = (CCSprite) m_lBackGroundLayer.getChildByTag( 2 );
			CCSprite sprite3 = (CCSprite) m_lBackGroundLayer.getChildByTag( 3 );
			sprite0.setPosition(sprite3.getPosition().x +  480 * 2* gameDoc.gameUtils.g_fScaleX,sprite0.getPosition().y); 
			sprite1.setPosition(sprite0.getPosition().x +  480 * 2* gameDoc.gameUtils.g_fScaleX,sprite0.getPosition().y); 
			sprite2.setPosition(sprite1.getPosition().x +  480 * 2* gameDoc.gameUtils.g_fScaleX,sprite0.getPosition().y); 
			sprite0.setTag(1);
			sprite1.setTag(2);
			sprite2.setTag(3);
			sprite3.setTag(0);
			
		}
		// Mirror case for moving left: the last three sprites are moved in front of the first, and
		// the tags are renumbered left to right.
		if(m_sKingSprite.getPosition().x / 4 < m_fMinBackWindow)
		{
			m_fMinBackWindow -=480*2* gameDoc.gameUtils.g_fScaleX*3;
			m_fMaxBackWindow -=480*2* gameDoc.gameUtils.g_fScaleX*3;
			CCSprite sprite0 = (CCSprite) m_lBackGroundLayer.getChildByTag( 0 );
			CCSprite sprite1 = (CCSprite) m_lBackGroundLayer.getChildByTag( 1 );
			CCSprite sprite2 = (CCSprite) m_lBackGroundLayer.getChildByTag( 2 );
			CCSprite sprite3 = (CCSprite) m_lBackGroundLayer.getChildByTag( 3 );
			sprite3.setPosition(sprite0.getPosition().x -  480 * 2* gameDoc.gameUtils.g_fScaleX,sprite0.getPosition().y); 
			sprite2.setPosition(sprite3.getPosition().x -  480 * 2* gameDoc.gameUtils.g_fScaleX,sprite0.getPosition().y); 
			sprite1.setPosition(sprite2.getPosition().x -  480 * 2* gameDoc.gameUtils.g_fScaleX,sprite0.getPosition().y); 
			sprite0.setTag(3);
			sprite1.setTag(0);
			sprite2.setTag(1);
			sprite3.setTag(2);
			
		}
		// Wheels spin 2 degrees per tick. Only ids in the live window are touched.
		for (int i = m_iRemovedObj; i < m_iCurrentObj; ++i) {
			if (m_iType[i] <= WHEEL_IRON && m_iType[i] >= WHEEL_WOOD) {
				CCSprite sprite = (CCSprite) m_lGameLayer.getChildByTag(
						i);
				if (sprite != null)
					sprite.setRotation(sprite.getRotation() + 2);
			}
		}
		if (m_iMovingState == 1) {
			// Each tick applies the velocity minus the gravity term that grows with m_iPastTime,
			// and points the king along the resulting velocity.
			m_sKingSprite.setPosition(m_sKingSprite.getPosition().x+ m_fSpeedX, m_sKingSprite
					.getPosition().y+ m_fSpeedY - m_iPastTime * gravity* gameDoc.gameUtils.g_fScaleY);

			CGPoint vector = CGPoint.ccp(m_fSpeedX, m_fSpeedY - m_iPastTime
					* gravity* gameDoc.gameUtils.g_fScaleY);
			CGPoint normalVector = CGPoint.ccpNormalize(vector);
			float angleRads = CGPoint.ccpToAngle(normalVector);
			m_sKingSprite.setRotation(ccMacros.CC_RADIANS_TO_DEGREES(-angleRads));

			float kx = m_sKingSprite.getPosition().x;
			float ky = m_sKingSprite.getPosition().y;
			// Scans the live window in id order. Catching a wheel or a cannon breaks out of the
			// loop, so items later in the window wait for the next tick.
			for (int i = m_iRemovedObj; i < m_iCurrentObj; ++i) {
				CCSprite sprite = (CCSprite) m_lGameLayer.getChildByTag(
						i);
				
				if (sprite == null)
					continue;
				if(!m_bActivate[i])
					continue;
				float r = m_fRadius[i];
				float x = sprite.getPosition().x;
				float y = sprite.getPosition().y;
				if (m_iType[i] <= WHEEL_IRON && m_iType[i] >= WHEEL_WOOD && (x - kx) * (x - kx) + (y - ky)
						* (y - ky) < r * r) {
					// A catch restores gravity after an onJump glide and stops the king on the rim
					// at the distance of the wheel's radius.
					gravity = 0.15384616f;
					m_fSpeedX = m_fSpeedY = 0;
					m_iMovingState = 0;
					m_fWheelCenX = x;
					m_fWheelCenY = y;
					m_fWheelR = r;
					// Counts the coins placed between the previous catch and this wheel. The combo
					// holds only if every one of them was collected: with 4 coins and m_iTmpScore
					// 50, m_iScore must be 90. If it is only 80, the combo resets.
					int cnt = 0;
					for (int j = m_iCurrentWheel + 1; j < i; ++j) {
						if (m_iType[j] <= COIN_RED && m_iType[j] >= COIN_YELLOW) {
							cnt++;
						}
					}
					if (m_iScore == m_iTmpScore + cnt * 10) {
						m_iCombosScore += cnt * 10;
						gameDoc.m_nTotalCombo += cnt;						
						playComboSound(true);
					} else {
						m_iCombosScore = 0;						
						playComboSound(false);
					}
					
					m_iTmpScore = m_iScore;
					m_lbCombosScore.setString("" + (m_iCombosScore / 10));
					if (m_iCombosScore != 0) {
						m_lbCombos1.setString((m_iCombosScore / 10) + " 连击 ");
						m_lbCombos2.setString("+" + m_iCombosScore);
						m_lbCombos1.runAction(CCSequence.actions(CCFadeTo
								.action(0.5f, 255), CCDelayTime.action(0.5f),
								CCFadeTo.action(0.5f, 0)));
						m_lbCombos2.runAction(CCSequence.actions(CCFadeTo
								.action(0.5f, 255), CCDelayTime.action(0.5f),
								CCFadeTo.action(0.5f, 0)));
					}
					CGPoint vector1 = CGPoint
							.ccpNormalize(CGPoint.ccp(kx - x, ky - y));
					m_fWheelAngle = CGPoint.ccpToAngle(vector1) * 180 / 3.14f;
					m_sKingSprite.setRotation(CGPoint.ccpToAngle(vector1) + 180);
					float scale = sprite.getScale();
					sprite.runAction(CCSequence.actions(CCScaleTo.action(0.5f, scale*1.1f, scale*1.1f),
							CCScaleTo.action(0.5f, scale, scale)));
					// Slides the camera so the wheel sits near (100, 100) on screen within 1 s.
					// The background moves to a quarter of that offset.
					m_lGameLayer.runAction(CCMoveTo.action(1.0f, CGPoint.ccp(-x + 100* gameDoc.gameUtils.g_fScaleX,
							-y + 100* gameDoc.gameUtils.g_fScaleY)));
					m_lBackGroundLayer.runAction(CCMoveTo.action(1.0f, CGPoint.ccp(-x / 4,
							-y / 4)));

					m_iCurrentWheel = i;
					break;
				}
				if ( m_iType[i] <= COIN_RED && m_iType[i] >= COIN_YELLOW) {
					// With the magnet on, coins within 6r fly to the king before animating.
					// Otherwise a coin must be within r. Either way the slot is deactivated at
					// once, so it scores only once.
					if(m_bAbsorption && (x - kx) * (x - kx) + (y - ky)
							* (y - ky) < 36*r * r)
					{
						m_bActivate[i] = false;
						m_iScore += 10;
						m_lbScore.setString("" + (m_iScore + m_iBoxScore));
						sprite
						.runAction(CCSequence
								.actions(
										CCMoveTo.action(0.1f,m_sKingSprite.getPosition()),
										CCAnimate.action(m_aCoinAnimation),
										CCCallFuncN
												.action(this,
														"endCoinAnimation")));
						if(!gameDoc.m_bEffectMute)
						{
							gameDoc.soundManager.playEffect(R.raw.coin1);
						}
						
					}
					else if ( (x - kx) * (x - kx) + (y - ky)
							* (y - ky) < r * r) {
						m_bActivate[i] = false;
						sprite
								.runAction(CCSequence
										.actions(
												CCAnimate.action(m_aCoinAnimation),
												CCCallFuncN
														.action(this,
																"endCoinAnimation")));
						m_iScore += 10;
						m_lbScore.setString("" + (m_iScore + m_iBoxScore));
						if(!gameDoc.m_bEffectMute)
						{
							gameDoc.soundManager.playEffect(R.raw.coin1);
						}
					}
				}				

				// A cannon catches only while the cooldown is 0. It scores combos like a wheel,
				// hides the king inside itself with the same rotation, plays its animation and
				// calls startPower after 1 s.
				if (m_iType[i] ==CANNON && m_iCannonPast == 0 &&  (x - kx) * (x - kx) + (y - ky)
						* (y - ky) < r * r) {
					if(!gameDoc.m_bEffectMute)
					{
						gameDoc.soundManager.playEffect(R.raw.cannon1);
					}
					int cnt = 0;
					for (int j = m_iCurrentWheel + 1; j < i; ++j) {
						if (m_iType[j] <= COIN_RED && m_iType[j] >= COIN_YELLOW) {
							cnt++;
						}
					}
					if (m_iScore == m_iTmpScore + cnt * 10) {
						m_iCombosScore += cnt * 10;
						gameDoc.m_nTotalCombo += cnt;						
						playComboSound(true);
					} else {
						m_iCombosScore = 0;						
						playComboSound(false);
					}
					
					m_iTmpScore = m_iScore;
					m_lbCombosScore.setString("" + (m_iCombosScore / 10));
					if (m_iCombosScore != 0) {
						m_lbCombos1.setString((m_iCombosScore / 10) + " 连击 ");
						m_lbCombos2.setString("+" + m_iCombosScore);
						m_lbCombos1.runAction(CCSequence.actions(CCFadeTo
								.action(0.5f, 255), CCDelayTime.action(0.5f),
								CCFadeTo.action(0.5f, 0)));
						m_lbCombos2.runAction(CCSequence.actions(CCFadeTo
								.action(0.5f, 255), CCDelayTime.action(0.5f),
								CCFadeTo.action(0.5f, 0)));
					}
					m_iCurrentWheel = i;
					m_sKingSprite.setOpacity(0);
					m_sKingSprite.setRotation(sprite.getRotation());
					m_sKingSprite.setPosition(sprite
							.getPosition());
					m_fSpeedX = m_fSpeedY = 0;
					m_iMovingState = 2;
					m_fWheelCenX = x;
					m_fWheelCenY = y;
					m_lGameLayer.runAction(CCMoveTo.action(1.0f, CGPoint.ccp(-x + 100* gameDoc.gameUtils.g_fScaleX,
							-y + 100* gameDoc.gameUtils.g_fScaleY)));
					m_lBackGroundLayer.runAction(CCMoveTo.action(1.0f, CGPoint.ccp(-x / 4,
							-y / 4)));
					sprite.runAction(CCAnimate.action(m_aCannonAnimation));
					sprite.runAction(CCSequence.actions(
							CCDelayTime.action(1.0f), CCCallFuncN.action(
									this, "startPower")));
					break;

				}
				// Boxes add 100 to m_iBoxScore, with the same 6r magnet range or the normal r
				// range.
				if ( m_iType[i] ==BOX) {
					if(m_bAbsorption && (x - kx) * (x - kx) + (y - ky)
							* (y - ky) < 36*r * r)
					{
						m_bActivate[i] = false;
						m_iBoxScore += 100;
						m_lbScore.setString("" + (m_iScore + m_iBoxScore));
						sprite
						.runAction(CCSequence
								.actions(
										CCMoveTo.action(0.1f,m_sKingSprite.getPosition()),
										CCAnimate.action(m_aBoxAnimation),
										CCCallFuncN
												.action(this,
														"endCoinAnimation")));
						if(!gameDoc.m_bEffectMute)
						{
							gameDoc.soundManager.playEffect(R.raw.coin1);
						}
					}
					else if ((x - kx) * (x - kx) + (y - ky)
							* (y - ky) < r * r) {
						if(!gameDoc.m_bEffectMute)
						{
							gameDoc.soundManager.playEffect(R.raw.coin1);
						}
						m_bActivate[i] = false;
						m_iBoxScore += 100;
						m_lbScore.setString("" + (m_iScore + m_iBoxScore));
						sprite
						.runAction(CCSequence.actions(
										CCAnimate.action(m_aBoxAnimation),
										CCCallFuncN
												.action(this,
														"endCoinAnimation")));						
					}
				}
				// Diamonds add 50 to m_iBoxScore, following the same pickup rules as boxes.
				if ( m_iType[i] ==DIAMOND) {
					if(m_bAbsorption && (x - kx) * (x - kx) + (y - ky)
							* (y - ky) < 36*r * r)
					{
						m_bActivate[i] = false;
						m_iBoxScore += 50;
						m_lbScore.setString("" + (m_iScore + m_iBoxScore));
						sprite
						.runAction(CCSequence
								.actions(
										CCMoveTo.action(0.1f,m_sKingSprite.getPosition()),
										CCAnimate.action(m_aDiamondAnimation),
										CCCallFuncN
												.action(this,
														"endCoinAnimation")));
						if(!gameDoc.m_bEffectMute)
						{
							gameDoc.soundManager.playEffect(R.raw.coin1);
						}
					}
					else if ((x - kx) * (x - kx) + (y - ky)
							* (y - ky) < r * r) {						
						if(!gameDoc.m_bEffectMute)
						{
							gameDoc.soundManager.playEffect(R.raw.coin1);
						}
						m_bActivate[i] = false;
						m_iBoxScore += 50;
						m_lbScore.setString("" + (m_iScore + m_iBoxScore));
						sprite
						.runAction(CCSequence.actions(
										CCAnimate.action(m_aDiamondAnimation),
										CCCallFuncN
												.action(this,
														"endCoinAnimation")));						
					}
				}
			}
		} else if (m_iMovingState == 0) {
			// Riding a wheel: the angle falls 2 degrees per tick, so the king circles clockwise on
			// a circle of radius m_fWheelR.
			m_fWheelAngle -= 2;
			m_sKingSprite.setPosition(m_fWheelCenX + m_fWheelR
					* (float) Math.cos(m_fWheelAngle * 3.14f / 180), m_fWheelCenY
					+ m_fWheelR * (float) Math.sin(m_fWheelAngle * 3.14f / 180));
			m_sKingSprite.setRotation(-m_fWheelAngle);
		}
		if (m_iCannonPast > 0)
			--m_iCannonPast;
		++m_iPastTime;
	}
	public void removePurchase()
	{
		purchaseScene.displayOut();
	}
	/**
	 * Touch handling in priority order: ignore while paused, clear the tutorial, close a purchase
	 * overlay, launch from a wheel or cannon, or else spend the single mid-air re-jump.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent e) {
		if(m_mPauseMenu.getPosition().x == 0)
		{
			return super.ccTouchesBegan(e);
		}
		// The first touch only fades out the tutorial and clears the flag, so it never launches
		// the king. A touch before the splash has made the tutorial does nothing.
		if(gameDoc.gameSetting.getBooleanValue("TUTORIAL_FLAG", true))
		{
			// A touch before removeSplash has created the tutorial sprite does nothing.
			if(m_sprtTutorial == null)
				return super.ccTouchesBegan(e);
			m_sprtTutorial.runAction(CCSequence.actions(CCDelayTime.action(0.5f),
					CCFadeTo.action(0.5f, 0), CCCallFuncN.action(this,
							"endTutorial")));
			gameDoc.gameSetting.putValue("TUTORIAL_FLAG", false);
			return super.ccTouchesBegan(e);
		}
		// Any touch closes an open purchase overlay and restarts Update and the menus that the
		// empty-counter handler froze.
		if(m_iPurchaseState > 0)
		{
			removePurchase();
			m_iPurchaseState = 0;
			schedule("Update", 0.01f);
			m_mMenu.setIsTouchEnabled(true);
			pauseScene.m_mMenu.setIsTouchEnabled(true);
			return super.ccTouchesBegan(e);
		}
		if (m_iMovingState != 1) {
			m_iMovingState = 1;
			// Past wheel id 1970, a fresh GameScene replaces this one instead of launching the
			// king.
			if(m_iCurrentWheel > 1970)
			{
				CCScene scene = CCScene.node();
				scene.addChild(new GameScene(gameDoc));
				CCDirector.sharedDirector().replaceScene(scene);
				return super.ccTouchesBegan(e);
			}
			// Launches along the king's facing at 6*scale, using the same
			// clockwise-to-counter-clockwise conversion as startPower. The king is nudged five
			// steps ahead so it leaves the wheel's radius.
			float ang = m_sKingSprite.getRotation();
			ang = (int) ang % 360;
			ang = 360 - ang;
			m_fSpeedX = 6 * (float) Math.cos(ang * 3.14f / 180) * gameDoc.gameUtils.g_fScaleX;
			m_fSpeedY = 6 * (float) Math.sin(ang * 3.14f / 180) * gameDoc.gameUtils.g_fScaleY;
			m_fOriginalSpeedX = m_fSpeedX;
			m_fOriginalSpeedY = m_fSpeedY;
			m_sKingSprite.setPosition(CGPoint.ccpAdd(m_sKingSprite.getPosition(),CGPoint.ccp(m_fSpeedX * 5, m_fSpeedY * 5)));
			m_iPastTime = 0;
			m_iJumpCnt = 1;
			
			//Remove Wheel					
					
					for(int i = m_iRemovedObj; i < Math.max(0, m_iCurrentWheel - 20); ++i)
					{
						CCSprite sprite = (CCSprite)  m_lGameLayer.getChildByTag(i);
						m_lGameLayer.removeChild(sprite, true);
					}
					
					int initObj = m_iCurrentObj;
					for( int i = initObj; i < Math.max(initObj, m_iCurrentWheel + 30); ++i)
					{
						placeForward(m_iCurrentObj);
					}
					// Removes sprites beyond the new upper bound when the window has moved
					// backwards.
					for(int i = m_iCurrentWheel + 30; i < m_iCurrentObj; ++i)
					{
						CCSprite sprite = (CCSprite)  m_lGameLayer.getChildByTag(i);
						m_lGameLayer.removeChild(sprite, true);
					}
					// Rebuilds sprites below the old lower bound that fall inside the window
					// again. This loop is empty when the window only moves forward.
					for(int i = Math.max(0, m_iCurrentWheel - 20); i < m_iRemovedObj; ++i)
					{
						remakeBody(i);
					}
					m_iRemovedObj = Math.max(0, m_iCurrentWheel - 20);
					m_iCurrentObj = m_iCurrentWheel + 30;
	
		} else {
			// The re-jump restores the saved launch speed and restarts the gravity clock, and is
			// allowed once per launch.
			if(m_iJumpCnt > 0)
			{
				m_fSpeedX = m_fOriginalSpeedX;
				m_fSpeedY = m_fOriginalSpeedY;
				m_iPastTime = 0;
				m_iJumpCnt--;
			}			
		}
		return super.ccTouchesBegan(e);
	}

	/**
	 * Each row is {type code, x, y}, and placeBody halves the coordinates and applies the screen
	 * scale. Rows 29 and 82 (code 325) and row 49 (code 50) fall into the cannon branch, and row
	 * 102's x sets the width of each repeat.
	 */
	public void initPos() {
		float[] f0 = {1, 144, 168};
		objData[0] = f0;
		float[] f1 = {4, 392, 376};
		objData[1] = f1;
		float[] f2 = {4, 446, 396};
		objData[2] = f2;
		float[] f3 = {4, 501, 410};
		objData[3] = f3;
		float[] f4 = {4, 549, 393};
		objData[4] = f4;
		float[] f5 = {4, 597, 373};
		objData[5] = f5;
		float[] f6 = {2, 843, 177};
		objData[6] = f6;
		float[] f7 = {5, 1054, 430};
		objData[7] = f7;
		float[] f8 = {5, 1096, 462};
		objData[8] = f8;
		float[] f9 = {8, 1125, 530};
		objData[9] = f9;
		float[] f10 = {5, 1150, 476};
		objData[10] = f10;
		float[] f11 = {8, 1206, 370};
		objData[11] = f11;
		float[] f12 = {5, 1206, 464};
		objData[12] = f12;
		float[] f13 = {5, 1244, 430};
		objData[13] = f13;
		float[] f14 = {2, 1484, 204};
		objData[14] = f14;
		float[] f15 = {5, 1708, 440};
		objData[15] = f15;
		float[] f16 = {5, 1752, 472};
		objData[16] = f16;
		float[] f17 = {5, 1806, 486};
		objData[17] = f17;
		float[] f18 = {5, 1864, 474};
		objData[18] = f18;
		float[] f19 = {5, 1902, 440};
		objData[19] = f19;
		float[] f20 = {1, 2158, 225};
		objData[20] = f20;
		float[] f21 = {4, 2366, 465};
		objData[21] = f21;
		float[] f22 = {4, 2408, 509};
		objData[22] = f22;
		float[] f23 = {4, 2474, 527};
		objData[23] = f23;
		float[] f24 = {4, 2536, 511};
		objData[24] = f24;
		float[] f25 = {4, 2582, 471};
		objData[25] = f25;
		float[] f26 = {1, 2788, 245};
		objData[26] = f26;
		float[] f27 = {4, 3030, 329};
		objData[27] = f27;
		float[] f28 = {4, 3076, 337};
		objData[28] = f28;
		float[] f29 = {325, 3262 , 261};
		objData[29] = f29;
		float[] f30 = {6, 3410, 421};
		objData[30] = f30;
		float[] f31 = {6, 3446, 467};
		objData[31] = f31;
		float[] f32 = {6, 3492, 511};
		objData[32] = f32;
		float[] f33 = {6, 3540, 555};
		objData[33] = f33;
		float[] f34 = {6, 3588, 595};
		objData[34] = f34;
		float[] f35 = {7, 3680, 669};
		objData[35] = f35;
		float[] f36 = {3, 3898, 881};
		objData[36] = f36;
		float[] f37 = {6, 4124, 1125};
		objData[37] = f37;
		float[] f38 = {6, 4166, 1157};
		objData[38] = f38;
		float[] f39 = {6, 4212, 1187};
		objData[39] = f39;
		float[] f40 = {6, 4294, 1175};
		objData[40] = f40;
		float[] f41 = {1, 4540, 941};
		objData[41] = f41;
		float[] f42 = {4, 4746, 1199};
		objData[42] = f42;
		float[] f43 = {4, 4786, 1227};
		objData[43] = f43;
		float[] f44 = {3, 5044, 1343};
		objData[44] = f44;
		float[] f45 = {6, 5340, 1475};
		objData[45] = f45;
		float[] f46 = {6, 5426, 1465};
		objData[46] = f46;
		float[] f47 = {6, 5516, 1451};
		objData[47] = f47;
		float[] f48 = {6, 5596, 1423};
		objData[48] = f48;
		float[] f49 = {50, 5776, 1231};
		objData[49] = f49;
		float[] f50 = {6, 5940, 1069};
		objData[50] = f50;
		float[] f51 = {6, 5994, 1017};
		objData[51] = f51;
		float[] f52 = {6, 6048, 965};
		objData[52] = f52;
		float[] f53 = {6, 6102, 915};
		objData[53] = f53;
		float[] f54 = {6, 6158, 850};
		objData[54] = f54;
		float[] f55 = {7, 6222, 769};
		objData[55] = f55;
		float[] f56 = {1, 6480, 501};
		objData[56] = f56;
		float[] f57 = {4, 6624, 863};
		objData[57] = f57;
		float[] f58 = {4, 6708, 921};
		objData[58] = f58;
		float[] f59 = {8, 6730, 990};
		objData[59] = f59;
		float[] f60 = {4, 6776, 885};
		objData[60] = f60;
		float[] f61 = {4, 6828, 825};
		objData[61] = f61;
		float[] f62 = {4, 6876, 757};
		objData[62] = f62;
		float[] f63 = {8, 6900, 560};
		objData[63] = f63;
		float[] f64 = {4, 6919, 673};
		objData[64] = f64;
		float[] f65 = {4, 6948, 597};
		objData[65] = f65;
		float[] f66 = {4, 6976, 525};
		objData[66] = f66;
		float[] f67 = {3, 7096, 105};
		objData[67] = f67;
		float[] f68 = {7, 7220, 405};
		objData[68] = f68;
		float[] f69 = {6, 7277, 441};
		objData[69] = f69;
		float[] f70 = {6, 7337, 462};
		objData[70] = f70;
		float[] f71 = {6, 7397, 435};
		objData[71] = f71;
		float[] f72 = {6, 7448, 393};
		objData[72] = f72;
		float[] f73 = {6, 7499, 336};
		objData[73] = f73;
		float[] f74 = {6, 7526, 282};
		objData[74] = f74;
		float[] f75 = {6, 7556, 226};
		objData[75] = f75;
		float[] f76 = {7, 7572, 178};
		objData[76] = f76;
		float[] f77 = {1, 7754, -111};
		objData[77] = f77;
		float[] f78 = {4, 8042, 36};
		objData[78] = f78;
		float[] f79 = {4, 8103, 63};
		objData[79] = f79;
		float[] f80 = {4, 8168, 69};
		objData[80] = f80;
		float[] f81 = {4, 8227, 63};
		objData[81] = f81;
		float[] f82 = {325, 8441, -21};
		objData[82] = f82;
		float[] f83 = {4, 8666, 237};
		objData[83] = f83;
		float[] f84 = {4, 8720, 285};
		objData[84] = f84;
		float[] f85 = {4, 8774, 320};
		objData[85] = f85;
		float[] f86 = {2, 9050, 550};
		objData[86] = f86;
		float[] f87 = {5, 9246, 824};
		objData[87] = f87;
		float[] f88 = {5, 9304, 866};
		objData[88] = f88;
		float[] f89 = {5, 9362, 854};
		objData[89] = f89;
		float[] f90 = {5, 9423, 802};
		objData[90] = f90;
		float[] f91 = {5, 9480, 752};
		objData[91] = f91;
		float[] f92 = {5, 9548, 686};
		objData[92] = f92;
		float[] f93 = {3, 9701, 366};
		objData[93] = f93;
		float[] f94 = {7, 10015, 255};
		objData[94] = f94;
		float[] f95 = {3, 10352, 84};
		objData[95] = f95;
		float[] f96 = {6, 10570, 316};
		objData[96] = f96;
		float[] f97 = {6, 10634, 376};
		objData[97] = f97;
		float[] f98 = {8, 10722, 500};
		objData[98] = f98;
		float[] f99 = {6, 10709, 390};
		objData[99] = f99;
		float[] f100 = {6, 10777, 373};
		objData[100] = f100;
		float[] f101 = {8, 10810, 230};
		objData[101] = f101;
		float[] f102 = {6, 10835, 333};
		objData[102] = f102;

	}

	/**
	 * Stops all actions and schedules, frees unused textures and unregisters from gameDoc unless a
	 * newer game has registered already.
	 * Exceptions are swallowed so super.onExit always runs.
	 */
	@Override
	public void onExit() {
		try{
			stopAllActions();
			unscheduleAllSelectors();
			// Iterates over a copy because removeChild changes children_ during the loop.
			for(CCNode r : new ArrayList<CCNode>(children_))
			{
				r.stopAllActions();
				r.unscheduleAllSelectors();
				removeChild(r, true);
			}
			stopAllActions();
			removeAllChildren(true);
			
			unscheduleAllSelectors();		
			CCTextureCache.sharedTextureCache().removeUnusedTextures();
			
			if(gameDoc.m_gameScene == this)
				gameDoc.m_gameScene = null;
		}
	
		catch(Exception e)
		{
			
		}
		
		super.onExit();
	}

}
