/*
 * Builds cocos2d sprites, labels and buttons placed on a 480 by 320 design grid and stretched to
 * the real display. initGlobalVariable must run before any maker, because it sets the screen size
 * and the two scale factors they use. Most makers take a top-left-origin design point, flip y
 * against 320 and scale it. The CGPoint passed in is changed in place and becomes the node's
 * position, so reusing one point across calls moves it twice.
 */
package com.game.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.game.princejump.MainActivity;
import com.game.scene.PauseScene;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameUtils {
	/**
	 * The display size and both ratios stay unset until initGlobalVariable runs.
	 */
	public CGSize g_sScreenSize;
	
	public float g_fScaleX;
	public float g_fScaleY;
	
	public SoundEngine g_sSoundEngin;
	
	public int g_iMaxCombos = 1000;
	public int g_iMaxScore  = 1000;
	
	public PauseScene g_lparentLayer;
	public MainActivity g_aActivity;
	
	public GameUtils(){
		
	}
	 
	public void initGlobalVariable(){
		g_sScreenSize = CCDirector.sharedDirector().displaySize();
		
		// On an 800 by 480 display, g_fScaleX is 800/480 ≈ 1.667 and g_fScaleY is 480/320 = 1.5.
		g_fScaleX = g_sScreenSize.width / 480.0f;
		g_fScaleY = g_sScreenSize.height / 320.0f;
		
		g_sSoundEngin = SoundEngine.sharedEngine();
	}
	
	public CCSprite makeSprite(String fileName, CGPoint pos, CCLayer _parent, int zOrder){
		pos.x *= g_fScaleX;
		// With those ratios, design point (100, 20) becomes (166.7, 450). Design y counts down
		// from the top, while cocos2d y counts up from the bottom.
		pos.y  = (320.0f - pos.y) * g_fScaleY;
		
		CCSprite sprite = CCSprite.sprite(fileName);
		sprite.setScaleX(g_fScaleX);
		sprite.setScaleY(g_fScaleY);
		
		sprite.setPosition(pos);
		_parent.addChild(sprite, zOrder);
		return sprite;
	}
	
	/**
	 * This overload scales y without flipping it, so pos is read as bottom-origin. It applies the
	 * given scales instead of the screen ratios.
	 */
	public CCSprite makeSprite(String fileName, CGPoint pos, float fScaleX, float fScaleY, CCLayer _parent, int zOrder){
		pos.x *= g_fScaleX;
		pos.y *= g_fScaleY;
		
		CCSprite sprite = CCSprite.sprite(fileName);
		sprite.setScaleX(fScaleX);
		sprite.setScaleY(fScaleY);
		
		sprite.setPosition(pos);
		_parent.addChild(sprite, zOrder);
		return sprite;
	}
	
	public CCLabel makeLabel(String labelString, CGPoint pos, int fontsize, CCLayer _parent){
		pos.x *= g_fScaleX;
		pos.y  = (320.0f - pos.y) * g_fScaleY;

		CCLabel label = CCLabel.makeLabel(labelString, "karlson.ttf", fontsize);
		label.setPosition(pos);
		label.setColor(ccColor3B.ccc3(255, 255, 255));
		label.setScaleX(g_fScaleX);
		label.setScaleY(g_fScaleY);
		_parent.addChild(label, 999);
		return label;
	}
	
	public CCLabel makeLabelL(String labelString, CGPoint pos, int fontsize, CCLayer _parent, ccColor3B color){
		pos.x *= g_fScaleX;
		pos.y  = (320.0f - pos.y) * g_fScaleY;

		CCLabel label = CCLabel.makeLabel(labelString, "karlson.ttf", fontsize);
		label.setPosition(pos);
		label.setColor(color);
		// Anchor (0, 0.5) pins the label's left edge at pos, so the text extends to the right.
		label.setAnchorPoint(CGPoint.make(0.0f, 0.5f));
		label.setScaleX(g_fScaleX);
		label.setScaleY(g_fScaleY);
		_parent.addChild(label, 999);
		return label;
	}
	
	public CCMenuItemSprite makeButton(String normalFileName, String pressFileName, String callFunc, CGPoint pos, CCLayer _parent, CCMenu menu){
		pos.x *= g_fScaleX;
		pos.y =  (320.0f - pos.y) * g_fScaleY;
		
		CCSprite normalSprite = CCSprite.sprite(normalFileName);
		CCSprite pressSprite  = CCSprite.sprite(pressFileName);
		
		CCMenuItemSprite item = CCMenuItemSprite.item(normalSprite, pressSprite, _parent, callFunc);
		// Using the smaller ratio keeps buttons undistorted: 1.5 against 1.667 gives 1.5.
		item.setScale(Math.min(g_fScaleY, g_fScaleX));
		item.setPosition(pos);
		
		menu.addChild(item);
		return item;
	}
	
	public CGPoint cvtToGamePos(CGPoint pos)
	{
		pos.x *= g_fScaleX;
		pos.y  = (320.0f - pos.y) * g_fScaleY;
	    
	    return pos;
	}
	
	public void saveUserInfo()
	{
		
		SharedPreferences _sharedPref = CCDirector.sharedDirector().getActivity().getSharedPreferences("ZaZoo.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _sharedPref.edit();
		editor.commit();
	}
	
	public void loadUserInfo()
	{
	}
	
	public CCMenuItemToggle makeToggleButton(String normalFileName, String pressFileName, String callFunc, CGPoint pos, CCLayer _parent, CCMenu menu, boolean on)
	{
		pos.x *= g_fScaleX;
		pos.y =  (320.0f - pos.y) * g_fScaleY;
		
		CCSprite normalSprite = CCSprite.sprite(normalFileName);
		CCSprite selectedSprite  = CCSprite.sprite(pressFileName);
		
		// The off item swaps the two images, so the off state shows the pressed image at rest and
		// the normal image while pressed.
		CCMenuItemSprite onButtonSprite = CCMenuItemSprite.item(normalSprite, selectedSprite, _parent, callFunc);
		CCMenuItemSprite offButtonSprite = CCMenuItemSprite.item(selectedSprite, normalSprite, _parent, callFunc);
				
		CCMenuItemToggle toggleButton = CCMenuItemToggle.item(_parent, callFunc, onButtonSprite, offButtonSprite);
		
		
		toggleButton.setScale(Math.min(g_fScaleY, g_fScaleX));
		toggleButton.setPosition(pos);
		toggleButton.setSelectedIndex(0);
		
		menu.addChild(toggleButton);
		// Moves the whole menu to the origin so that item positions act as screen coordinates.
		menu.setPosition(0.0f, 0.0f);
		
		// Index 0 shows the on item and index 1 the off item, so on decides which state appears
		// first.
		toggleButton.setSelectedIndex(on?0:1);
		return toggleButton;
	}
}
