/*
 * Manages three purchase panels, each a sprite paired with a menu, showing at most one at a time.
 * display first calls displayOut to reset everything, then reveals panel 1, 2 or 3; any other
 * number leaves all hidden. All six fields must be set before either method runs.
 */
package com.game.scene;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCSprite;

public class PurchaseScene 
{
	public CCMenu m_mPurchaseMenu1;
	public CCSprite m_sPurchaseSprite1;
	public CCMenu m_mPurchaseMenu2;
	public CCSprite m_sPurchaseSprite2;
	public CCMenu m_mPurchaseMenu3;
	public CCSprite m_sPurchaseSprite3;
	
	public void display(int i) {
		displayOut();
		switch (i) {
		case 1:
			m_sPurchaseSprite1.setVisible(true);
			m_mPurchaseMenu1.setPosition(0, 0);
			break;
		case 2:
			m_sPurchaseSprite2.setVisible(true);
			m_mPurchaseMenu2.setPosition(0, 0);
			break;
		case 3:
			m_sPurchaseSprite3.setVisible(true);
			m_mPurchaseMenu3.setPosition(0, 0);
			break;			
		default:
			break;
		}
	}
	
	// hides all panels and moves their menus off screen
	public void displayOut() {
		m_sPurchaseSprite1.setVisible(false);
		m_sPurchaseSprite2.setVisible(false);
		m_sPurchaseSprite3.setVisible(false);
		// Menus are parked at x 100000, far off screen, rather than made invisible; display puts
		// the chosen one back at the origin.
		m_mPurchaseMenu1.setPosition(100000,0);
		m_mPurchaseMenu2.setPosition(100000,0);
		m_mPurchaseMenu3.setPosition(100000,0);
	}
	
}
