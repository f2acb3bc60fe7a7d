/*
 * Builds a quit confirmation layer: two full-screen sprites under a No and a Yes button, whose
 * menu sits above them at z 100. Yes finishes the activity, uninitializes the shared document and
 * empties the texture cache. No resumes the director and replaces the scene with a new one holding
 * a MainScene built on the same document.
 */
package com.game.scene;

import com.game.common.GameDoc;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class QuitScene extends CCLayer	
{
	GameDoc gameDoc;
	
	CCMenu menu = CCMenu.menu();
	
	public QuitScene(GameDoc doc)
	{
		gameDoc = doc;
		menu.setPosition(0,0);
		addChild(menu,100);		
		
		doc.gameUtils.makeSprite("level_failed.jpg", CGPoint.ccp(240,160), this, 0);
		doc.gameUtils.makeSprite("quit_panel.png", CGPoint.ccp(240,160), this, 0);		

		doc.gameUtils.makeButton("no_nor.png", "no_sel.png","onNo", CGPoint.ccp(140, 250), this, menu);
		doc.gameUtils.makeButton("yes_nor.png", "yes_sel.png","onYes", CGPoint.ccp(340, 250), this, menu);
	}
	
	public void onYes(Object sender) {
		gameDoc.gameUtils.g_aActivity.finish();
		gameDoc.uninitialize();
		CCTextureCache.sharedTextureCache().removeAllTextures();		
	}
	
	public void onNo(Object sender) {
		CCDirector.sharedDirector().resume();			      
    	CCScene new_scene = CCScene.node();      	    
    	new_scene.addChild(new MainScene(gameDoc));
    	CCDirector.sharedDirector().resume();
        CCDirector.sharedDirector().replaceScene(new_scene);		
	}	
	
    @Override
	public void onExit() {
    	// Children are removed first, so textures they used count as unused when the cache is
    	// purged below.
    	removeAllChildren(true);
    	unscheduleAllSelectors();    	

		CCTextureCache.sharedTextureCache().removeUnusedTextures();

        super.onExit();
        
    }	
}
