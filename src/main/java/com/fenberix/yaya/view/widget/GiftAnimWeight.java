/*
 * AbsoluteLayout that plays a gift-count pattern. setAnimType picks one of the ArrayHolder
 * coordinate tables and setBitmap supplies the icon. start clears the layout, scales from the
 * 480-wide design to the actual width, shows the view, fires onGiftAnimStart and sends message 100
 * to its GiftAnimHandler. Alias methods such as setType, setCallback, setCount and play only
 * forward to another method here.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

/**
 * <pre>
 * 礼物数量动画: 按坐标表(ArrayHolder)把礼物图标一个个摆出来拼成图案, 摆完后隐藏
 * 类型 11/12/13/14 对应 66/188/520/1314 个礼物的图案
 * </pre>
 */
@SuppressWarnings("deprecation")
public class GiftAnimWeight extends AbsoluteLayout {

	/**
	 * 动画开始/结束回调
	 */
	public interface GiftAnimCallback {
		void onGiftAnimStart();

		void onGiftAnimEnd();
	}

	/**
	 * 坐标表所用的设计宽度, 实际摆放时按控件宽度缩放
	 */
	private static final float DESIGN_WIDTH = 480f;

	/**
	 * 每个礼物图标弹出的动画
	 */
	static final Animation giftAnimation = createGiftAnimation();

	private final ArrayHolder holder = new ArrayHolder();
	private final GiftAnimHandler handler = new GiftAnimHandler(this);

	/**
	 * Starts empty, so calling start without setAnimType has no table entries.
	 */
	int[][] locations = {};
	int index;
	long duration = 500L;
	long interval = 20L;
	int itemWidth = 40;
	int itemHeight = 40;
	float scale = 1.0f;
	ImageView giftView;
	ImageView giftImage;
	GiftAnimCallback finishListener;

	public GiftAnimWeight(Context context) {
		super(context);
	}

	public GiftAnimWeight(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private static Animation createGiftAnimation() {
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f));
		// The icon grows from nothing around its center while fading in; no duration is set here.
		set.addAnimation(new AlphaAnimation(0f, 1f));
		return set;
	}

	public void setAnimListener(GiftAnimCallback callback) {
		finishListener = callback;
	}

	public void setCallback(GiftAnimCallback callback) {
		setAnimListener(callback);
	}

	/**
	 * 图案类型: 11、12、13、14
	 */
	public void setAnimType(int type) {
		switch (type) {
			case 11:
				locations = holder.imgLoc1;
				break;
			case 12:
				locations = holder.imgOne;
				break;
			case 13:
				locations = holder.imgTwo;
				break;
			case 14:
				locations = holder.imgThree;
				break;
			default:
				// Unknown types select an empty table rather than keeping the previous one.
				locations = new int[0][];
				break;
		}
	}

	public void setType(int type) {
		setAnimType(type);
	}

	public void setGiftLevel(int type) {
		setAnimType(type);
	}

	/**
	 * 礼物图标
	 */
	public void setBitmap(Bitmap bitmap) {
		// A new ImageView is built on each call and replaces the previous icon view.
		giftImage = new ImageView(getContext());
		giftImage.setImageBitmap(bitmap);
	}

	public void setGiftBitmap(Bitmap bitmap) {
		setBitmap(bitmap);
	}

	/**
	 * 每个图标弹出动画的时长(毫秒)
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * 摆出相邻两个图标的间隔(毫秒)
	 */
	public void setSpeed(long interval) {
		this.interval = interval;
	}

	public void setCount(long interval) {
		setSpeed(interval);
	}

	/**
	 * 开始摆放图案
	 */
	public void start() {
		// Drops messages 100 and 101 still queued from an earlier run, so a restart does not
		// interleave two sequences.
		handler.removeMessages(100);
		handler.removeMessages(101);
		removeAllViews();
		index = 0;
		// Before the first layout the width is 0, so the screen width is used instead; for
		// example, 1080 px gives a scale of 2.25.
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		scale = width / DESIGN_WIDTH;
		setVisibility(View.VISIBLE);
		if (finishListener != null) {
			finishListener.onGiftAnimStart();
		}
		handler.sendEmptyMessage(100);
	}

	public void play() {
		start();
	}

	public void startAnim() {
		start();
	}
}
