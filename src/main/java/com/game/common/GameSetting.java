/*
 * Wraps one private Android SharedPreferences file with typed getters and setters keyed by string.
 * initialize must be called first, because m_settings stays null until then and every other method
 * reads it. On a first run it clears the file and seeds default values. Each put or remove commits
 * at once, so a value just written is seen by the next get.
 */
package com.game.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.cocos2d.nodes.CCDirector;

public class GameSetting {
	
	private SharedPreferences m_settings;
		
	public boolean getBooleanValue(String key, boolean defaultValue)
	{
		return m_settings.getBoolean(key, defaultValue);
	}
	
	public float getFloatValue(String key, float defaultValue)
	{
		return m_settings.getFloat(key, defaultValue);
	}
	
	public int getIntValue(String key, int defaultValue)
	{
		return m_settings.getInt(key, defaultValue);
	}
	
	public long getLongValue(String key, long defaultValue)
	{
		return m_settings.getLong(key, defaultValue);
	}
	
	public String getStringValue(String key, String defaultValue)
	{
		return m_settings.getString(key, defaultValue);
	}
	
	public void initialize()
	{			
		m_settings = CCDirector.sharedDirector().getActivity().getSharedPreferences("SparrowSettings", Context.MODE_PRIVATE);
		// The flag defaults to true, so a missing key counts as a first install. Writing false
		// afterwards keeps this branch from running again.
		if(getBooleanValue("FIRST_INSTALL_FLAG", true))
		{
			removeAll();
			putValue("FIRST_INSTALL_FLAG", false);
			putValue("TUTORIAL_FLAG", true);
			
			putValue("SOUND_VOLUME",  1.0f);
			putValue("EFFECT_VOLUME", 1.0f);
			
			putValue("TOTAL_SCORE", 0);
			putValue("TOTAL_COMBO", 0);
		}
		
	}
	
	public boolean isContain(String key)
	{
		return m_settings.contains(key);
	}
	
	public void putValue(String key, float value)
	{
		// Each put uses a fresh editor and commit(), which writes synchronously, one key per
		// write.
		Editor editor = m_settings.edit();   
		editor.putFloat(key, value);   
		editor.commit();
	}
	
	public void putValue(String key, int value)
	{
		Editor editor = m_settings.edit();   
		editor.putInt(key, value);   
		editor.commit();
	}
	
	public void putValue(String key, long value){
		Editor editor = m_settings.edit();   
		editor.putLong(key, value);   
		editor.commit();
	}
	
	public void putValue(String key, String value)
	{
		Editor editor = m_settings.edit();   
		editor.putString(key, value);   
		editor.commit();
	}
	
	public void putValue(String key, boolean value)
	{
		Editor editor = m_settings.edit();   
		editor.putBoolean(key, value);   
		editor.commit();
	}
	
	public void remove(String key)
	{
	    Editor editor = m_settings.edit();   
	    editor.remove(key);   
	    editor.commit();
	}
	
	public void removeAll()
	{
	    Editor editor = m_settings.edit();   
	    // clear() drops every key in this file, FIRST_INSTALL_FLAG included, so the next
	    // initialize seeds the defaults again.
	    editor.clear();   
	    editor.commit();
	}
}
