// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one scene at a time. Its frames run on the main looper about 60 times a second; each
 * switches to a scene asked for by replaceScene, then steps the actions and selectors of the
 * running scene's nodes.
 */
public class CCDirector {
	private static final long FRAME_MILLIS = 1000 / 60;
	private static final CCDirector sharedDirector = new CCDirector();

	private View openGLView_;
	private Activity activity_;
	private boolean landscape_;
	private CCScene runningScene_, nextScene_;
	private Handler handler_;
	private boolean paused_;
	private long lastFrame_;
	private final List<CCLayer> touchLayers_ = new ArrayList<CCLayer>();
	private final Runnable frame_ = new Runnable() {
		public void run() {
			drawScene();
		}
	};

	public static CCDirector sharedDirector() {
		return sharedDirector;
	}

	/** Takes the view and its activity, drops any earlier scene and starts the frames. */
	public void attachInView(View view) {
		openGLView_ = view;
		activity_ = (Activity) view.getContext();
		runningScene_ = nextScene_ = null;
		touchLayers_.clear();
		if (handler_ != null)
			handler_.removeCallbacks(frame_);
		// Frames run on the main looper here; cocos2d runs them on the GL render thread.
		handler_ = new Handler(Looper.getMainLooper());
		paused_ = false;
		startFrames();
	}

	public View getOpenGLView() {
		return openGLView_;
	}

	public Activity getActivity() {
		return activity_;
	}

	public void setLandscape(boolean on) {
		landscape_ = on;
	}

	/**
	 * Does nothing here; cocos2d draws a frames-per-second counter.
	 */
	public void setDisplayFPS(boolean on) {
	}

	/** The display's size in pixels, its long side across once landscape. */
	public CGSize displaySize() {
		DisplayMetrics metrics = activity_.getResources().getDisplayMetrics();
		float w = metrics.widthPixels, h = metrics.heightPixels;
		return landscape_ && w < h ? CGSize.make(h, w) : CGSize.make(w, h);
	}

	/** The running layers that take touches, in the order they began to. */
	public List<CCLayer> getTouchLayers() {
		return touchLayers_;
	}

	public CCScene getRunningScene() {
		return runningScene_;
	}

	public void runWithScene(CCScene scene) {
		runningScene_ = scene;
		scene.onEnter();
	}

	/** The new scene takes over on the next frame. */
	public void replaceScene(CCScene scene) {
		nextScene_ = scene;
	}

	public void pause() {
		paused_ = true;
		handler_.removeCallbacks(frame_);
	}

	public void resume() {
		if (paused_) {
			paused_ = false;
			startFrames();
		}
	}

	public void onResume() {
		resume();
	}

	private void startFrames() {
		lastFrame_ = SystemClock.uptimeMillis();
		handler_.removeCallbacks(frame_);
		handler_.postDelayed(frame_, FRAME_MILLIS);
	}

	private void drawScene() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame_) / 1000f;
		lastFrame_ = now;
		handler_.postDelayed(frame_, FRAME_MILLIS);
		if (nextScene_ != null) {
			CCScene old = runningScene_;
			runningScene_ = nextScene_;
			nextScene_ = null;
			if (old != null) {
				old.onExit();
				old.cleanup();
			}
			runningScene_.onEnter();
		}
		if (runningScene_ != null)
			((CCNode) runningScene_).tick(dt);
	}
}
