/*
 * Provides the pause and results panel for the game scene, which it reaches through
 * gameDoc.m_gameScene. It is built once, then shown or hidden by moving it on or off screen in
 * display and displayOut. When no continues remain, Continue opens a purchase popup that is also
 * shown and hidden by moving it, while the game scene's m_iPurchaseState records that the popup is
 * open. The other buttons forward to the game scene or open the achievements overlay.
 */
package com.game.scene;

import android.view.MotionEvent;

import com.game.common.GameDoc;
import com.game.princejump.R;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class PauseScene extends CCLayer{
	
	GameDoc gameDoc;
	
	public CCMenu m_mMenu;
	public CCMenu purchaseMenu;	
	
	public CCLabel m_lContinueLabel;
	
	CCLabel m_lScoreLabel;
	CCLabel m_lComboLabel;
	CCLabel m_lComboScoreLabel;
	CCLabel m_lTotalScoreLabel;
	
	CCSprite m_sPurchaseSprite;
	
	public PauseScene(GameDoc _gameDoc) {
		
		gameDoc = _gameDoc;
		
		// Clears any leftover purchase state; gameDoc.m_gameScene must be set before this layer is
		// built.
		gameDoc.m_gameScene.m_iPurchaseState=0;
		
		this.setIsTouchEnabled(true);
		
		// Semi-transparent black mask (alpha 100 of 255) sized to the scaled 480x320 screen,
		// dimming the game behind the panel.
		CCColorLayer m_lMaskLayer = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 100), 480*gameDoc.gameUtils.g_fScaleX, 320*gameDoc.gameUtils.g_fScaleY);
		this.addChild(m_lMaskLayer);
		
		gameDoc.gameUtils.makeSprite("complete_panel.png", CGPoint.ccp(240,160), this, 0);
		
		m_mMenu = CCMenu.menu();
		m_mMenu.setPosition(0,0);
		this.addChild(m_mMenu);
		
		gameDoc.gameUtils.makeButton("achivement_def.png", "achivement_sel.png", "onArchive", CGPoint.ccp(220,107),this,m_mMenu);
		gameDoc.gameUtils.makeButton("continue_btn_nor.png", "continue_btn_sel.png", "onContinue", CGPoint.ccp(280,107),this,m_mMenu);
		gameDoc.gameUtils.makeButton("menu_nor.png", "menu_sel.png", "onMain", CGPoint.ccp(170,215),this,m_mMenu);
		gameDoc.gameUtils.makeButton("replay_nor.png", "replay_sel.png", "onReplay", CGPoint.ccp(310,215),this,m_mMenu);
		
		// The base score is the total minus 10 per combo. Example: a total of 1230 with 8 combos
		// shows 1150 and 8 on this row, then 80 and 1230 on the next.
		m_lScoreLabel= gameDoc.gameUtils.makeLabel(""+(gameDoc.m_nTotalScore-gameDoc.m_nTotalCombo*10), CGPoint.ccp(207, 147), 16, this);
		m_lComboLabel= gameDoc.gameUtils.makeLabel(""+gameDoc.m_nTotalCombo, CGPoint.ccp(345, 147), 16, this);
				
		m_lComboScoreLabel= gameDoc.gameUtils.makeLabel(""+(gameDoc.m_nTotalCombo*10), CGPoint.ccp(207, 177), 16, this);
		m_lTotalScoreLabel= gameDoc.gameUtils.makeLabel(""+(gameDoc.m_nTotalScore), CGPoint.ccp(336, 177), 16, this);
		
		m_lContinueLabel = gameDoc.gameUtils.makeLabel("复活:"+gameDoc.m_nTotalContinue, CGPoint.ccp(300, 107), 16, this);
		m_lContinueLabel.setAnchorPoint(0,0.5f);
		m_lContinueLabel.setColor(ccColor3B.ccc3(255, 255, 0));
		
		// The popup sprite and its menu start far off screen at x 22240 and 100000, above the
		// panel at z 1000 and 1001, and are shown by moving them back on screen.
		m_sPurchaseSprite = gameDoc.gameUtils.makeSprite("continue.png", CGPoint.ccp(22240,160), this, 1000);
		
		purchaseMenu = CCMenu.menu();
		purchaseMenu.setPosition(100*1000,0);
		this.addChild(purchaseMenu,1001);
		
		gameDoc.gameUtils.makeButton("purchase_2_1_nor.png", "purchase_2_1_sel.png", "onPurchase2_1", CGPoint.ccp(240,190),this,purchaseMenu);
		gameDoc.gameUtils.makeButton("purchase_5_4_nor.png", "purchase_5_4_sel.png", "onPurchase5_4", CGPoint.ccp(240,240),this,purchaseMenu);
		
	}
	
	/**
	 * Labels were filled at construction, so each display refreshes them with the current GameDoc
	 * totals.
	 */
	public void display(){
		
		this.setPosition(0,0);
		this.setVisible(true);
		
		m_lScoreLabel.setString(""+(gameDoc.m_nTotalScore-gameDoc.m_nTotalCombo*10));
		m_lComboLabel.setString(""+gameDoc.m_nTotalCombo);
		
		m_lComboScoreLabel.setString(""+(gameDoc.m_nTotalCombo*10));
		m_lTotalScoreLabel.setString(""+(gameDoc.m_nTotalScore));
		
		m_lContinueLabel.setString("复活:"+gameDoc.m_nTotalContinue);
	}
	
	public void displayOut(){
		// ccTouchesBegan checks for this positive x to ignore touches while the panel is hidden.
		this.setPosition(100*100, 0);
		this.setVisible(false);
	}
	
	public void onPurchase2_1(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		m_lContinueLabel.setString("复活:"+gameDoc.m_nTotalContinue);
		// Closes the popup by moving it off screen and restores the panel menu that onContinue
		// disabled, then hands the purchase to the activity.
		m_sPurchaseSprite.setPosition(100*10000,0);
		purchaseMenu.setPosition(100*10000,0);
		m_mMenu.setIsTouchEnabled(true);
		 
		gameDoc.gameUtils.g_aActivity.buyRelife1();	
	}
	
	public void onPurchase5_4(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		m_lContinueLabel.setString("复活:"+gameDoc.m_nTotalContinue);
		m_sPurchaseSprite.setPosition(100*10000,0);
		purchaseMenu.setPosition(100*10000,0);
		m_mMenu.setIsTouchEnabled(true);
		
		gameDoc.gameUtils.g_aActivity.buyRelife2();		
	}
	
	public void onContinue(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		// With no continues left, the panel menu is locked and the popup is centred using the
		// scale factors; state 3 marks it open for ccTouchesBegan.
		if(gameDoc.m_nTotalContinue<=0){
			
			m_mMenu.setIsTouchEnabled(false);
			
			m_sPurchaseSprite.setPosition(240*gameDoc.gameUtils.g_fScaleX, 160*gameDoc.gameUtils.g_fScaleY);
			purchaseMenu.setPosition(0,0);	
			
			gameDoc.m_gameScene.m_iPurchaseState=3;			
		}			
		else
		{
			gameDoc.m_gameScene.onContinue(null);
		}		
	}
	
	public void onArchive(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		// Records this layer before adding the overlay, since ArchiveScene's pause-mode close uses
		// g_lparentLayer to detach itself and re-enable m_mMenu.
		gameDoc.gameUtils.g_lparentLayer = this;
		m_mMenu.setIsTouchEnabled(false);		
		this.addChild(new ArchiveScene(false,gameDoc),1000);
		
	}
	public void onMain(Object sender){
		gameDoc.m_gameScene.onGoMain(sender);
	}
	public void onReplay(Object sender){
		gameDoc.m_gameScene.onRestart(sender);
	}
	
	@Override
	public void onExit() {
		this.removeAllChildren(true);
		this.unscheduleAllSelectors();
		CCTextureCache.sharedTextureCache().removeUnusedTextures();		
		super.onExit();
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		
		boolean touchSucssess=false;
		// A positive x means displayOut parked the layer, so the touch is not consumed.
		if(this.getPosition().x>0)
			return touchSucssess;
		else {
			
			if(gameDoc.m_gameScene.m_mPauseMenu.getPosition().x==0){
				
				touchSucssess = super.ccTouchesBegan(event);
			}else{
				
				
				// While the game scene's pause menu is away from the origin, a touch with the
				// purchase popup open dismisses it and resets the state before the touch is passed
				// on.
				if(gameDoc.m_gameScene.m_iPurchaseState>0){
					m_mMenu.setIsTouchEnabled(true);
					 
					m_lContinueLabel.setString("复活:"+gameDoc.m_nTotalContinue);
					m_sPurchaseSprite.setPosition(100*10000,0);
					purchaseMenu.setPosition(100*10000,0);
					
					gameDoc.m_gameScene.m_iPurchaseState=0;
				}
				
				touchSucssess = super.ccTouchesBegan(event);
			}
			
			return touchSucssess;
		}		
	}

}
