/*
 * Builds the title menu: starts the title music, applies the shared mute flags, and lays out
 * navigation buttons, two mute toggles, an oscillating title and the saved best score. Each
 * navigation handler plays a click and replaces the running scene with a new scene built on the
 * same GameDoc. The exception is the more-games button, which calls into the hosting activity. The
 * toggles flip flags kept on GameDoc, so later scenes see the same settings.
 */
package com.game.scene;

import com.game.common.GameDoc;
import com.game.princejump.R;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class MainScene extends CCLayer{
	
	private GameDoc gameDoc;
			
	public MainScene(GameDoc _gameDoc)
	{
		gameDoc = _gameDoc;
		createBackGround();		
	}
	
	private CCMenu m_mMenu;

	private CCSprite m_sTopTitleSprite;
	
	public void createBackGround()
	{		
		gameDoc.soundManager.playSound(R.raw.a_titleloop);
		
		// Mute flags come from GameDoc, so choices made earlier in the session are applied again
		// each time this menu is rebuilt.
		gameDoc.soundManager.setEffectMute(gameDoc.m_bEffectMute);
		gameDoc.soundManager.setMute(gameDoc.m_bSoundMute);
		
		m_mMenu = CCMenu.menu();
		m_mMenu.setPosition(0.f,0.f);
		// A menu at z 1000 stays above the background at z -1 and the title at z 0.
		this.addChild(m_mMenu,1000);	
		
		gameDoc.gameUtils.makeSprite("menu_back.jpg", CGPoint.ccp(240,160), this, -1);
		
		gameDoc.gameUtils.makeButton("achivement_def.png", "achivement_sel.png", "onArchivement", CGPoint.ccp(45,178),this,m_mMenu);
		gameDoc.gameUtils.makeButton("play_nor.png", "play_sel.png", "onPlay", CGPoint.ccp(410,267),this,m_mMenu);
		gameDoc.gameUtils.makeButton("about_nor.png", "about_sel.png", "onAbout", CGPoint.ccp(420,40),this,m_mMenu);
		gameDoc.gameUtils.makeButton("more_nor.png", "more_sel.png", "onMoreGame", CGPoint.ccp(420,95),this,m_mMenu);
		gameDoc.gameUtils.makeButton("quit_nor.png", "quit_sel.png", "onQuit", CGPoint.ccp(420,150),this,m_mMenu);
	
		// Each toggle receives the negated mute flag, which is true when that sound is currently
		// audible.
		gameDoc.gameUtils.makeToggleButton("music_nor.png","music_sel.png","onMusic", CGPoint.ccp(72,245),this,m_mMenu,!gameDoc.m_bSoundMute);
		gameDoc.gameUtils.makeToggleButton("sound_nor.png","sound_sel.png","onSound", CGPoint.ccp(144,284),this,m_mMenu,!gameDoc.m_bEffectMute);
		
		//标题
		m_sTopTitleSprite = gameDoc.gameUtils.makeSprite("title.png", CGPoint.ccp(194,76), this, 0);
		
		// Moves 25 scaled units right over 0.7 s, then the same distance back, forever; the two
		// moves cancel, so the title sways without drifting.
		m_sTopTitleSprite.runAction(CCRepeatForever.action(CCSequence.actions(CCMoveBy.action(0.7f,CGPoint.ccp(25*gameDoc.gameUtils.g_fScaleX, 0)),CCMoveBy.action(0.7f,CGPoint.ccp(-25*gameDoc.gameUtils.g_fScaleX, 0)))));
		
		gameDoc.gameUtils.makeLabel("你的最好", CGPoint.ccp(240,230), 18, this);
		gameDoc.gameUtils.makeLabel("成绩是:", CGPoint.ccp(240,260), 18, this);
		// Shows the saved TOTAL_SCORE, or 0 if none was stored.
		gameDoc.gameUtils.makeLabel(""+gameDoc.gameSetting.getIntValue("TOTAL_SCORE", 0), CGPoint.ccp(240,290), 18, this);
	}
	

	
	public void onArchivement(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		CCScene scene = CCScene.node();
		scene.addChild(new ArchiveScene(true,gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void onPlay(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		CCScene scene = CCScene.node();
		scene.addChild(new GameScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void onMusic(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		// Toggles the shared music flag and pushes it to the sound manager, so the next scene
		// keeps it.
		gameDoc.m_bSoundMute= !gameDoc.m_bSoundMute;
		gameDoc.soundManager.setMute(gameDoc.m_bSoundMute);
	}
	
	public void onSound(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		// The click above plays before the flip, so it follows the previous effect-mute state.
		gameDoc.m_bEffectMute= !gameDoc.m_bEffectMute;
		gameDoc.soundManager.setEffectMute(gameDoc.m_bEffectMute);
	}
	
	@Override
	public void onExit() {
		this.removeAllChildren(true);
		this.unscheduleAllSelectors();
		CCTextureCache.sharedTextureCache().removeUnusedTextures();		
		super.onExit();
	}
	
	public void onAbout(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		CCScene scene = CCScene.node();
		scene.addChild(new AboutScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void onMoreGame(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		// Delegates to the activity stored in gameUtils; no scene change happens here.
		gameDoc.gameUtils.g_aActivity.moreGames();
	}
	
	public void onQuit(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		CCScene scene = CCScene.node();
		scene.addChild(new QuitScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
}
