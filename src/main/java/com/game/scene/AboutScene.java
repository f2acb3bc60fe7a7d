/*
 * Shows a static about image with a close button; closing plays the click effect and replaces the
 * running scene with a new main menu built on the same shared GameDoc.
 */
package com.game.scene;

import com.game.common.GameDoc;
import com.game.princejump.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class AboutScene extends CCLayer{
	
	GameDoc gameDoc;
		
	public AboutScene(GameDoc _gameDoc) {
		
		gameDoc = _gameDoc;
	
		CCMenu m_mMenu = CCMenu.menu();
		m_mMenu.setPosition(0,0);
		// A menu at z 1000 keeps the close button above the background sprite added at z 0.
		this.addChild(m_mMenu,1000);
		
		gameDoc.gameUtils.makeSprite("about.jpg", CGPoint.ccp(240, 160), this, 0);
		
		gameDoc.gameUtils.makeButton("close_def.png", "close_sel.png", "onClose", CGPoint.ccp(450, 30),this,m_mMenu);
		
	}
	
	public void onClose(Object sender){
		
		gameDoc.soundManager.playEffect(R.raw.buttonclick1);
		
		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}

}
