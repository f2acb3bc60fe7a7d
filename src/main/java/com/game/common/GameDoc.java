/*
 * Holds the game's shared objects and running totals, and moves the totals to and from
 * GameSetting's stored preferences. initialize must run before the totals are read, because it
 * opens the preference store and then loads the counters from it. saveUserInfo writes the counters
 * back, and uninitialize frees the loaded sounds.
 */
package com.game.common;

import com.game.scene.GameScene;
import com.game.scene.MainScene;

public class GameDoc {
	
	public GameScene m_gameScene;
	public MainScene m_mainScene;
	
	public  GameSetting				gameSetting;
	public  GameUtils				gameUtils;
	public  SoundManager			soundManager;
	
	public boolean m_bEffectMute;
	public boolean m_bSoundMute;
	
	public int m_nTotalAbsorption;
	public int m_nTotalJump;
	public int m_nTotalContinue;
	
	public int m_nTotalCombo;
	public int m_nTotalScore;
	
	public GameDoc()
	{
		m_gameScene = null;
		m_mainScene = null;
		
		gameSetting  = new GameSetting();
		gameUtils    = new GameUtils();
		soundManager = new SoundManager();
		
		m_bEffectMute = false;
		m_bSoundMute = false;
				
		m_nTotalCombo = 0;
		m_nTotalScore = 0;
			
	}
	
	public void initialize()
	{
		gameSetting.initialize();
		soundManager.initialize();
		
		// Each of these counters falls back to 1 when its key has never been stored.
		m_nTotalAbsorption = gameSetting.getIntValue("TOTAL_ABSORPTION", 1);
		m_nTotalJump = gameSetting.getIntValue("TOTAL_JMUP", 1);
		m_nTotalContinue = gameSetting.getIntValue("TOTAL_CONTINUE", 1);
	}
	
	public void saveUserInfo()
	{		
		// Score and combo are kept as best values: if 500 is stored and the current total is 300,
		// 500 stays. The three counters below are overwritten on every save.
		if(m_nTotalScore > gameSetting.getIntValue("TOTAL_SCORE", 0))
		{
			gameSetting.putValue("TOTAL_SCORE", m_nTotalScore);
		}
		
		if(m_nTotalCombo > gameSetting.getIntValue("TOTAL_COMBO", 0))
		{
			gameSetting.putValue("TOTAL_COMBO", m_nTotalCombo);
		}
		gameSetting.putValue("TOTAL_ABSORPTION", m_nTotalAbsorption);
		gameSetting.putValue("TOTAL_JMUP", m_nTotalJump);
		gameSetting.putValue("TOTAL_CONTINUE", m_nTotalContinue);
	}
	
	public void uninitialize()
	{
		soundManager.release();
	}
	
}
