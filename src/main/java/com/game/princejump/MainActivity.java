/*
 * Hosts the game as a fullscreen landscape cocos2d view and ties it to the billing SDK. onCreate
 * starts billing init, builds the GL view, loads GameDoc data and runs a scene whose MainScene
 * stays hidden until the init callback calls startApplication. Lifecycle and focus callbacks pause
 * and resume the director, the sound engine and the game scene held in gameDoc.m_gameScene, if
 * there is one. Game code calls the buy methods, which place an order on the UI thread. The
 * billing callback then restores touch and play on the game scene and, on a success code, adds the
 * bought count, saves it and schedules a label refresh.
 */
package com.game.princejump;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.game.common.GameDoc;
import com.game.scene.MainScene;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class MainActivity extends Activity
{
	/**
	 * Created in onCreate and handed to both setContentView and the director, so the director
	 * draws into the view the activity shows.
	 */
	private CCGLSurfaceView mGLSurfaceView;
	/**
	 * Disabled in onCreate and re-enabled in onDestroy, so the lock screen stays off while this
	 * activity lives.
	 */
	private KeyguardManager.KeyguardLock mKeyguardLock;

	/**
	 * Guards the setup in onCreate so it runs at most once for this instance.
	 */
	private boolean isCreated = false;
	/**
	 * Game state shared by the scenes, the lifecycle callbacks and the billing callbacks; they
	 * read and write its counters and scene references.
	 */
	private GameDoc gameDoc = new GameDoc();
	/**
	 * Static and shared by all instances; set in onCreate and used by every buy method to place
	 * orders.
	 */
	public static Purchase purchase;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (!isCreated) {
			isCreated = true;

			purchase = Purchase.getInstance();
			// App info is set before init is called; a failure here is only printed, and setup
			// goes on.
			try {
				purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				// Only onInitFinish acts, and it reveals the main scene whatever result code it
				// receives.
				purchase.init(MainActivity.this, new OnPurchaseListener() {			
					public void onUnsubscribeFinish(int arg0) {
					}
					public void onQueryFinish(int arg0, HashMap arg1) {
					}
					public void onInitFinish(int arg0) {
						startApplication();
					}
					public void onBillingFinish(int arg0, HashMap arg1) {
					}
					public void onBeforeDownload() {
					}
					public void onBeforeApply() {
					}
					public void onAfterDownload() {
					}
					public void onAfterApply() {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			purchase.setTimeout(100000, 100000);

			// don't display window title
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The no-title feature just above must be requested before setContentView further
			// down, or Android throws.
			setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			// hide status bar
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
			mKeyguardLock = km.newKeyguardLock("keyguard");
			mKeyguardLock.disableKeyguard();

			// Gives gameUtils a reference back to this activity.
			this.gameDoc.gameUtils.g_aActivity = this;

			// 初始化窗口
			mGLSurfaceView = new CCGLSurfaceView(this);

			setContentView(mGLSurfaceView);
			CCDirector.sharedDirector().attachInView(mGLSurfaceView);

			CCDirector.sharedDirector().setLandscape(true);
			CCDirector.sharedDirector().setDisplayFPS(false);

			// 初始化游戏数据
			this.gameDoc.gameUtils.initGlobalVariable();
			// Runs after initGlobalVariable, so the document initializes after the shared globals
			// are set.
			this.gameDoc.initialize();
			// Both mute flags start false, so the first gain of window focus restores music and
			// effects to full volume.
			this.gameDoc.m_bEffectMute = false;
			this.gameDoc.m_bSoundMute = false;

			// the main scene stays hidden until the billing SDK has finished initializing
			CCScene scene = CCScene.node();
			MainScene mainScene = new MainScene(gameDoc);
			this.gameDoc.m_mainScene = mainScene;
			// Hidden here and shown only by startApplication, once billing init reports back.
			this.gameDoc.m_mainScene.setVisible(false);
			scene.addChild(this.gameDoc.m_mainScene);
			// Starts the director with the scene; from here on the MainScene node is in the
			// running scene.
			CCDirector.sharedDirector().runWithScene(scene);
		}
	}

	/**
	 * Called from the billing init callback; it only makes the main scene visible.
	 */
	public void startApplication() {
		gameDoc.m_mainScene.setVisible(true);
	}

	/**
	 * Returns true without adding any items.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}

	public void onBackPressed()
	{
		// Back asks for confirmation instead of finishing at once.
		this.exitGameDialog();
	}

	@Override
	protected void onDestroy()
	{
		// Releases game data first, then restores the keyguard, then frees every cached texture
		// before the activity is torn down.
		gameDoc.uninitialize();
		mKeyguardLock.reenableKeyguard();
		CCTextureCache.sharedTextureCache().removeAllTextures();
		super.onDestroy();
	}

	// 捕捉返回键
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back, Home and Menu open the exit dialog and return false. Every other key returns the
		// result of the superclass handler.
		boolean pressed = false;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			this.exitGameDialog();//屏蔽返回键功能
			break;
		case KeyEvent.KEYCODE_HOME:
			this.exitGameDialog();//屏蔽Home键功能
			break;
		case KeyEvent.KEYCODE_MENU:
			this.exitGameDialog();//屏蔽菜单键功能
			break;
		default:
			pressed = super.onKeyDown(keyCode, event);
		}
		return pressed;
	}

	public void exitGameDialog()
	{
		// "Yes" finishes the activity; the neutral button only closes the dialog.
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle("退出菜单")
		.setMessage("您确定退出吗?")
		.setPositiveButton("是", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				MainActivity.this.finish();
			}
		})
		.setNeutralButton("否", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
			}
		}).create().show();
	}

	/**
	 * On losing focus, volumes drop to 0 and music pauses. On regaining it, each channel returns
	 * to 1 unless muted. Music resumes only when there is no game scene or when its pause menu
	 * node is not at x 0.
	 */
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if (hasFocus)//Activity获得焦点
		{
			if (!gameDoc.m_bSoundMute) SoundEngine.sharedEngine().setSoundVolume(1f);
			if (!gameDoc.m_bEffectMute) SoundEngine.sharedEngine().setEffectsVolume(1f);
			if (gameDoc.m_gameScene == null || gameDoc.m_gameScene.m_mPauseMenu.getPosition().x != 0) SoundEngine.sharedEngine().resumeSound();
		}
		else
		{
			SoundEngine.sharedEngine().setSoundVolume(0f);
			SoundEngine.sharedEngine().setEffectsVolume(0f);
			SoundEngine.sharedEngine().pauseSound();
		}
		super.onWindowFocusChanged(hasFocus);
	}

	protected void onPause()
	{
		super.onPause();
		// The game scene gets its own pause hook before the director and the sound are paused.
		if (gameDoc.m_gameScene != null) {
			gameDoc.m_gameScene.onActivityPause(null);
		}
		CCDirector.sharedDirector().pause();
		SoundEngine.sharedEngine().pauseSound();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// When a game scene exists it resumes itself; otherwise music is resumed here directly.
		// The director resumes in both cases.
		if(gameDoc.m_gameScene != null) {
			gameDoc.m_gameScene.onActivityResume(null);
		}
		else {
			SoundEngine.sharedEngine().resumeSound();
		}
		CCDirector.sharedDirector().onResume();
	}

	/**
	 * Places an order with quantity 1 on the UI thread. Whatever code the callback gets, it
	 * re-enables touch, sets m_iPurchaseState to 0 and resumes the scene. On code 102 or 104 it
	 * adds 10; for example, a total of 3 becomes 13. It saves the new total and schedules
	 * onLblAbsorptionSet after 0.01 s to refresh the label.
	 */
	public void buyAbsorption() {
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				try {
					purchase.order(MainActivity.this, "YOUR_PAYCODE_01", 1, new OnPurchaseListener() {					
						public void onUnsubscribeFinish(int arg0) {				
						}
						public void onQueryFinish(int arg0, HashMap arg1) {
						}
						public void onInitFinish(int arg0) {			
						}
						public void onBillingFinish(int code, HashMap arg1) {
							gameDoc.m_gameScene.setIsTouchEnabled(true);
							gameDoc.m_gameScene.m_iPurchaseState = 0;
							gameDoc.m_gameScene.onResume(null);
							// codes 102 and 104 are treated as a successful order
							if(code == 102 || code == 104) {
								Toast.makeText(MainActivity.this, "购买吸金功能10次开启后的操作", Toast.LENGTH_SHORT).show();
								gameDoc.m_nTotalAbsorption += 10;
								gameDoc.saveUserInfo();
								gameDoc.m_gameScene.schedule("onLblAbsorptionSet", 0.01f);
							}
						}
						public void onBeforeDownload() {				
						}
						public void onBeforeApply() {				
						}
						public void onAfterDownload() {
						}				
						public void onAfterApply() {
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Same flow as buyAbsorption, but a success adds 6 to m_nTotalJump and schedules onLblJumpSet.
	 */
	public void buyJump() {
		runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				try {
					purchase.order(MainActivity.this, "YOUR_PAYCODE_02", 1, new OnPurchaseListener() {					
						public void onUnsubscribeFinish(int arg0) {				
						}
						public void onQueryFinish(int arg0, HashMap arg1) {
						}
						public void onInitFinish(int arg0) {			
						}
						public void onBillingFinish(int code, HashMap arg1) {
							gameDoc.m_gameScene.setIsTouchEnabled(true);
							gameDoc.m_gameScene.m_iPurchaseState = 0;
							gameDoc.m_gameScene.onResume(null);
							if (code == 102 || code == 104) {
								Toast.makeText(MainActivity.this, "购买连跳次数6次开启后的操作", Toast.LENGTH_SHORT).show();
								gameDoc.m_nTotalJump += 6;
								gameDoc.saveUserInfo();
								gameDoc.m_gameScene.schedule("onLblJumpSet", 0.01f);
							}
						}
						public void onBeforeDownload() {				
						}
						public void onBeforeApply() {				
						}
						public void onAfterDownload() {
						}				
						public void onAfterApply() {
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Uses the order overload without a quantity argument. A success adds 1 to m_nTotalContinue
	 * and schedules onLblTotalSet1.
	 */
	public void buyRelife1() {
		runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				try {
					purchase.order(MainActivity.this, "YOUR_PAYCODE_03", new OnPurchaseListener() {					
						public void onUnsubscribeFinish(int arg0) {				
						}
						public void onQueryFinish(int arg0, HashMap arg1) {
						}
						public void onInitFinish(int arg0) {			
						}
						public void onBillingFinish(int code, HashMap arg1) {
							gameDoc.m_gameScene.setIsTouchEnabled(true);
							gameDoc.m_gameScene.m_iPurchaseState = 0;
							gameDoc.m_gameScene.onResume(null);
							if(code == 102 || code == 104) {
								Toast.makeText(MainActivity.this, "购买继续游戏1次开启后的操作", Toast.LENGTH_SHORT).show();
								gameDoc.m_nTotalContinue += 1;
								gameDoc.saveUserInfo();
								gameDoc.m_gameScene.schedule("onLblTotalSet1", 0.01f);
							}
						}
						public void onBeforeDownload() {				
						}
						public void onBeforeApply() {				
						}
						public void onAfterDownload() {
						}				
						public void onAfterApply() {
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Orders with quantity 1. A success adds 4 to m_nTotalContinue, so 1 becomes 5, and schedules
	 * onLblTotalSet2.
	 */
	public void buyRelife2() {
		runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				try {
					purchase.order(MainActivity.this, "YOUR_PAYCODE_04", 1, new OnPurchaseListener() {					
						public void onUnsubscribeFinish(int arg0) {				
						}
						public void onQueryFinish(int arg0, HashMap arg1) {
						}
						public void onInitFinish(int arg0) {			
						}
						public void onBillingFinish(int code, HashMap arg1) {
							gameDoc.m_gameScene.setIsTouchEnabled(true);
							gameDoc.m_gameScene.m_iPurchaseState = 0;
							gameDoc.m_gameScene.onResume(null);
							if(code == 102 || code == 104) {
								Toast.makeText(MainActivity.this, "购买继续游戏4次开启后的操作", Toast.LENGTH_SHORT).show();
								gameDoc.m_nTotalContinue += 4;
								gameDoc.saveUserInfo();
								gameDoc.m_gameScene.schedule("onLblTotalSet2", 0.01f);
							}
						}
						public void onBeforeDownload() {				
						}
						public void onBeforeApply() {				
						}
						public void onAfterDownload() {
						}				
						public void onAfterApply() {
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Opens a fixed web page through an ACTION_VIEW intent, started from the UI thread.
	 */
	public void moreGames() {
		runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://wapgame.189.cn/c/index.html"));
				startActivity(intent);
			}
		});
	}
}
