// Stand-in for the cocos2d-android engine, written for this game so it runs on Robolectric; it draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of the scene tree: children kept in z-order, a transform, actions that step with time
 * and named selectors that the director's frames call.
 */
public class CCNode {
	public static final int kCCNodeTagInvalid = -1;

	protected List<CCNode> children_ = new ArrayList<CCNode>();
	private CCNode parent_;
	private int zOrder_;
	private int tag_ = kCCNodeTagInvalid;
	private CGPoint position_ = CGPoint.ccp(0, 0);
	private CGPoint anchorPoint_ = CGPoint.ccp(0.5f, 0.5f);
	protected CGSize contentSize_ = CGSize.make(0, 0);
	private float scaleX_ = 1, scaleY_ = 1, rotation_;
	private boolean visible_ = true;
	private boolean isRunning_;
	private boolean paused_;
	private final List<CCAction> actions_ = new ArrayList<CCAction>();
	private final Map<String, Timer> timers_ = new LinkedHashMap<String, Timer>();

	private static class Timer {
		Method method;
		float interval;
		float elapsed;
	}

	public void addChild(CCNode child) {
		addChild(child, child.zOrder_);
	}

	public void addChild(CCNode child, int z) {
		int i = 0;
		while (i < children_.size() && children_.get(i).zOrder_ <= z)
			i++;
		children_.add(i, child);
		child.zOrder_ = z;
		child.parent_ = this;
		if (isRunning_)
			child.onEnter();
	}

	public CCNode getChildByTag(int tag) {
		for (CCNode child : children_)
			if (child.tag_ == tag)
				return child;
		return null;
	}

	public List<CCNode> getChildren() {
		return children_;
	}

	public CCNode getParent() {
		return parent_;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children_.remove(child))
			return;
		detach(child, cleanup);
	}

	public void removeAllChildren(boolean cleanup) {
		List<CCNode> old = new ArrayList<CCNode>(children_);
		children_.clear();
		for (CCNode child : old)
			detach(child, cleanup);
	}

	private void detach(CCNode child, boolean cleanup) {
		if (isRunning_)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent_ = null;
	}

	/** Stops the actions and selectors of this node and of all below it. */
	public void cleanup() {
		stopAllActions();
		unscheduleAllSelectors();
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.cleanup();
	}

	public void onEnter() {
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onEnter();
		resumeSchedulerAndActions();
		isRunning_ = true;
	}

	public void onExit() {
		pauseSchedulerAndActions();
		isRunning_ = false;
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onExit();
	}

	public boolean isRunning() {
		return isRunning_;
	}

	public CCAction runAction(CCAction action) {
		action.start(this);
		actions_.add(action);
		return action;
	}

	public void stopAllActions() {
		actions_.clear();
	}

	/** Calls the public method selector(float dt) of this node every interval seconds. */
	public void schedule(String selector, float interval) {
		Timer timer = timers_.get(selector);
		if (timer == null) {
			timer = new Timer();
			timer.method = selector(this, selector, float.class);
			timers_.put(selector, timer);
		}
		timer.interval = interval;
	}

	public void unschedule(String selector) {
		timers_.remove(selector);
	}

	public void unscheduleAllSelectors() {
		timers_.clear();
	}

	public boolean isScheduled(String selector) {
		return timers_.containsKey(selector);
	}

	public void pauseSchedulerAndActions() {
		paused_ = true;
	}

	public void resumeSchedulerAndActions() {
		paused_ = false;
	}

	/** One frame of dt seconds for this node and the nodes below it. */
	void tick(float dt) {
		if (!isRunning_)
			return;
		if (!paused_) {
			for (CCAction action : new ArrayList<CCAction>(actions_)) {
				if (!actions_.contains(action))
					continue;
				action.step(dt);
				if (action.isDone())
					actions_.remove(action);
			}
			for (Map.Entry<String, Timer> entry : new ArrayList<Map.Entry<String, Timer>>(timers_.entrySet())) {
				Timer timer = entry.getValue();
				if (paused_ || timers_.get(entry.getKey()) != timer)
					continue;
				timer.elapsed += dt;
				if (timer.elapsed >= timer.interval) {
					float elapsed = timer.elapsed;
					timer.elapsed = 0;
					invoke(timer.method, this, elapsed);
				}
			}
		}
		for (CCNode child : new ArrayList<CCNode>(children_))
			if (child.parent_ == this)
				child.tick(dt);
	}

	/** The public method name(arg) of the target, which a selector names. */
	public static Method selector(Object target, String name, Class<?> arg) {
		try {
			return target.getClass().getMethod(name, arg);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("no selector " + name + " in " + target.getClass(), e);
		}
	}

	/** Calls a selector, letting what it throws reach the caller as it is. */
	public static void invoke(Method method, Object target, Object arg) {
		try {
			method.invoke(target, arg);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Position in the scene: the node's own position moved by every parent's. */
	public CGPoint getWorldPosition() {
		// Only parents' positions add up; cocos2d's world transform also applies scale, rotation
		// and anchor points.
		CGPoint p = getPosition();
		for (CCNode n = parent_; n != null; n = n.parent_) {
			p.x += n.position_.x;
			p.y += n.position_.y;
		}
		return p;
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position_.x, position_.y);
	}

	public void setPosition(CGPoint pos) {
		setPosition(pos.x, pos.y);
	}

	public void setPosition(float x, float y) {
		position_ = CGPoint.ccp(x, y);
	}

	public CGPoint getAnchorPoint() {
		return CGPoint.ccp(anchorPoint_.x, anchorPoint_.y);
	}

	public void setAnchorPoint(CGPoint pos) {
		setAnchorPoint(pos.x, pos.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint_ = CGPoint.ccp(x, y);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize_.width, contentSize_.height);
	}

	public float getScale() {
		// Gives scaleX even when the two differ; cocos2d asserts they match.
		return scaleX_;
	}

	public void setScale(float scale) {
		scaleX_ = scaleY_ = scale;
	}

	public float getScaleX() {
		return scaleX_;
	}

	public void setScaleX(float scale) {
		scaleX_ = scale;
	}

	public float getScaleY() {
		return scaleY_;
	}

	public void setScaleY(float scale) {
		scaleY_ = scale;
	}

	public float getRotation() {
		return rotation_;
	}

	public void setRotation(float rotation) {
		rotation_ = rotation;
	}

	public boolean getVisible() {
		return visible_;
	}

	public void setVisible(boolean visible) {
		visible_ = visible;
	}

	public int getTag() {
		return tag_;
	}

	public void setTag(int tag) {
		tag_ = tag;
	}

	public int getZOrder() {
		return zOrder_;
	}
}
