// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

import java.io.IOException;
import java.io.InputStream;

/** A line of text in a font opened from the assets; nothing is rendered. */
public class CCLabel extends CCSprite {
	private String string_;
	private final float fontSize_;
	private ccColor3B color_ = ccColor3B.ccc3(255, 255, 255);

	protected CCLabel(String string, String fontname, float fontSize) {
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(fontname)) {
			in.read();
		} catch (IOException e) {
			throw new RuntimeException("font not found: " + fontname, e);
		}
		fontSize_ = fontSize;
		setString(string);
	}

	public static CCLabel makeLabel(String string, String fontname, float fontSize) {
		return new CCLabel(string, fontname, fontSize);
	}

	public String getString() {
		return string_;
	}

	public void setString(String string) {
		string_ = string;
		// Width is a guess of 0.6 font sizes a character; cocos2d measures the rendered text.
		contentSize_ = CGSize.make(string.length() * fontSize_ * 0.6f, fontSize_);
	}

	public void setColor(ccColor3B color) {
		color_ = color;
	}
}
