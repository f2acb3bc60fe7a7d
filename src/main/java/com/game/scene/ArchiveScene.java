/*
 * Displays achievement progress on three pages, each with four tick marks whose visibility is
 * recomputed from the best score and best combo count. The constructor copies both records from
 * saved settings into shared gameUtils fields and builds every sprite once; after that, page
 * buttons only toggle visibility and call checkVisible. It runs either as a full scene that
 * returns to the main menu, or as an overlay that detaches from the layer in
 * gameUtils.g_lparentLayer and re-enables that layer's menu.
 */
package com.game.scene;

import com.game.common.GameDoc;
import com.game.princejump.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class ArchiveScene extends CCLayer {
	
	/**
	 * Current page, 1 to 3; checkVisible reads it to choose which thresholds the four shared check
	 * sprites stand for.
	 */
	int pageNum=1;
		
	CCSprite pageSprite1;
	CCSprite pageSprite2;
	CCSprite pageSprite3;
	
	/**
	 * The same four check sprites, stacked at y 107 to 227, are reused on every page rather than
	 * one set per page.
	 */
	CCSprite checkSprite1;
	CCSprite checkSprite2;
	CCSprite checkSprite3;
	CCSprite checkSprite4;
	
	/**
	 * Highlighted page-number sprites at z 1, drawn over the plain page buttons at the same
	 * positions; exactly one is visible at a time.
	 */
	CCSprite numSprite1;
	CCSprite numSprite2;
	CCSprite numSprite3;
	
	GameDoc gameDoc;
	
	/**
	 * When fullScene is true it runs as a full scene with its own background and closes to the
	 * main menu; when false it is an overlay on the pause layer and closes back to it.
	 */
	public ArchiveScene(boolean fullScene,GameDoc _gameDoc) {
		
		gameDoc = _gameDoc;
		
		// Records are reloaded on each construction and default to 0 when nothing is saved, so the
		// ticks reflect the latest saved totals.
		gameDoc.gameUtils.g_iMaxCombos = gameDoc.gameSetting.getIntValue("TOTAL_COMBO", 0);
		gameDoc.gameUtils.g_iMaxScore = gameDoc.gameSetting.getIntValue("TOTAL_SCORE", 0);
		
		if(fullScene)
		gameDoc.gameUtils.makeSprite("back1.png", CGPoint.ccp(240, 160), this, 0);
		
		gameDoc.gameUtils.makeSprite("achivement_back.png", CGPoint.ccp(240, 160), this, 0);
		
		pageSprite1 = gameDoc.gameUtils.makeSprite("achivement_page1.png", CGPoint.ccp(240, 160), this, 0);
		pageSprite2 = gameDoc.gameUtils.makeSprite("achivement_page2.png", CGPoint.ccp(240, 160), this, 0);
		pageSprite3 = gameDoc.gameUtils.makeSprite("achivement_page3.png", CGPoint.ccp(240, 160), this, 0);
		// Page 1 is shown first, matching pageNum's starting value.
		pageSprite2.setVisible(false);
		pageSprite3.setVisible(false);
		
		checkSprite1 =  gameDoc.gameUtils.makeSprite("achive_check.png", CGPoint.ccp(325, 107), this, 0);
		checkSprite2 =  gameDoc.gameUtils.makeSprite("achive_check.png", CGPoint.ccp(325, 147), this, 0);
		checkSprite3 =  gameDoc.gameUtils.makeSprite("achive_check.png", CGPoint.ccp(325, 187), this, 0);
		checkSprite4 =  gameDoc.gameUtils.makeSprite("achive_check.png", CGPoint.ccp(325, 227), this, 0);
			
		numSprite1 = gameDoc.gameUtils.makeSprite("achive_1-sel.png", CGPoint.ccp(190, 270), this, 1);
		numSprite2 = gameDoc.gameUtils.makeSprite("achive_2-sel.png", CGPoint.ccp(240, 270), this, 1);
		numSprite3 = gameDoc.gameUtils.makeSprite("achive_3-sel.png", CGPoint.ccp(290, 270), this, 1);
		numSprite2.setVisible(false);
		numSprite3.setVisible(false);
		
		CCMenu menu = CCMenu.menu();
		menu.setPosition(0,0);
		this.addChild(menu);	
		
		// The close handler depends on the mode; the overlay variant needs g_lparentLayer to
		// already point at the hosting layer.
		if(fullScene)
		gameDoc.gameUtils.makeButton("close_def.png", "close_sel.png", "onClose", CGPoint.ccp(90, 60),this,menu);
		else
		gameDoc.gameUtils.makeButton("close_def.png", "close_sel.png", "onCloseAndGoPause", CGPoint.ccp(90, 60),this,menu);
		
		gameDoc.gameUtils.makeButton("achive_1-def.png", "achive_1-def.png", "onPage1", CGPoint.ccp(190, 270),this,menu);
		gameDoc.gameUtils.makeButton("achive_2-def.png", "achive_2-def.png", "onPage2", CGPoint.ccp(240, 270),this,menu);
		gameDoc.gameUtils.makeButton("achive_3-def.png", "achive_3-def.png", "onPage3", CGPoint.ccp(290, 270),this,menu);
		
		// Sets the page 1 ticks before the layer is first drawn.
		checkVisible();
	}
	
	/**
	 * Each tick is set both ways, so switching pages never leaves a stale tick. Example: a best
	 * score of 12000 on page 1 ticks rows one and two (5000, 10000) and hides rows three and four
	 * (20000, 50000). Page 2 mixes score and combo thresholds; page 3 uses only two combo rows and
	 * always hides the other two.
	 */
	public void checkVisible(){
		if(pageNum==1){
			if(gameDoc.gameUtils.g_iMaxScore>=5000)
				checkSprite1.setVisible(true);
			else 
				checkSprite1.setVisible(false);
			
			if(gameDoc.gameUtils.g_iMaxScore>=10000)
				checkSprite2.setVisible(true);
			else
				checkSprite2.setVisible(false);
			
			if(gameDoc.gameUtils.g_iMaxScore>=20000)
				checkSprite3.setVisible(true);
			else
				checkSprite3.setVisible(false);
			
			if(gameDoc.gameUtils.g_iMaxScore>=50000)
				checkSprite4.setVisible(true);
			else
				checkSprite4.setVisible(false);
		}
		if(pageNum==2){
			if(gameDoc.gameUtils.g_iMaxScore>=150000)
				checkSprite1.setVisible(true);
			else 
				checkSprite1.setVisible(false);
			
			if(gameDoc.gameUtils.g_iMaxScore>=200000)
				checkSprite2.setVisible(true);
			else
				checkSprite2.setVisible(false);
			
			if(gameDoc.gameUtils.g_iMaxCombos>= 50)
				checkSprite3.setVisible(true);
			else
				checkSprite3.setVisible(false);
			
			if(gameDoc.gameUtils.g_iMaxCombos>= 100)
				checkSprite4.setVisible(true);
			else
				checkSprite4.setVisible(false);
		}
		if(pageNum==3){
			if(gameDoc.gameUtils.g_iMaxCombos>= 500)
				checkSprite1.setVisible(true);
			else 
				checkSprite1.setVisible(false);
			
			if(gameDoc.gameUtils.g_iMaxCombos>=1000)
				checkSprite2.setVisible(true);
			else
				checkSprite2.setVisible(false);
			
			checkSprite3.setVisible(false);
			checkSprite4.setVisible(false);
		}
	}
	
	public void onPage1(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		pageNum=1;	
		numSprite1.setVisible(true);
		numSprite2.setVisible(false);
		numSprite3.setVisible(false);
		pageSprite1.setVisible(true);
		pageSprite2.setVisible(false);
		pageSprite3.setVisible(false);
		checkVisible();
	}
	
	public void onPage2(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		pageNum=2;
		numSprite2.setVisible(true);
		numSprite1.setVisible(false);
		numSprite3.setVisible(false);
		pageSprite2.setVisible(true);
		pageSprite1.setVisible(false);
		pageSprite3.setVisible(false);
		checkVisible();
	}
	
	public void onPage3(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		pageNum=3;
		numSprite3.setVisible(true);
		numSprite2.setVisible(false);
		numSprite1.setVisible(false);
		pageSprite3.setVisible(true);
		pageSprite2.setVisible(false);
		pageSprite1.setVisible(false);
		checkVisible();
	}
	
	public void onClose(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		// Children are released before switching to a new main menu scene.
		this.removeAllChildren(true);
		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void onCloseAndGoPause(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		this.removeAllChildren(true);
		// Detaches this overlay from the layer recorded by the pause panel and re-enables that
		// layer's menu, which was disabled when the overlay opened.
		gameDoc.gameUtils.g_lparentLayer.removeChild(this, true);
		gameDoc.gameUtils.g_lparentLayer.m_mMenu.setIsTouchEnabled(true);
	}
	
	@Override
	public void onExit() {
		// On leaving the stage: drops children, stops scheduled selectors and frees textures no
		// longer referenced, then runs the base class exit.
		this.removeAllChildren(true);
		this.unscheduleAllSelectors();
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		super.onExit();
	}

}
