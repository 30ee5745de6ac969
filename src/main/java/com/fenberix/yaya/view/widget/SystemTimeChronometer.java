/*
 * A TextView that shows the time elapsed from baseTime to currentTime, both in milliseconds,
 * formatted by DateUtils and optionally inserted into a format string. start records the current
 * time, redraws and posts a delayed message to the ChronometerHandler. stop clears that message
 * and is also called on detach.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按系统时间计时的计时器: 显示从基准时间(毫秒)到现在经过的时间, 每秒刷新一次
 */
public class SystemTimeChronometer extends TextView {

	private final ChronometerHandler handler = new ChronometerHandler(this);
	/**
	 * Package-visible and cleared by stop, so a second start is ignored only while this is true.
	 */
	boolean running;
	private long baseTime = System.currentTimeMillis();
	private long currentTime = baseTime;
	private String format;

	public SystemTimeChronometer(Context context) {
		super(context);
	}

	public SystemTimeChronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始计时的时刻(System.currentTimeMillis())
	 */
	public void setBaseTime(long baseTime) {
		this.baseTime = baseTime;
		updateTimeText();
	}

	/**
	 * 显示格式, %s 处为经过的时间
	 */
	public void setFormat(String format) {
		this.format = format;
		updateTimeText();
	}

	void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	void updateTimeText() {
		// Clamped at zero, so a future base time shows zero. For example, 65,400 ms elapsed gives
		// 65 s, which formatElapsedTime shows as 01:05.
		long seconds = Math.max(0, (currentTime - baseTime) / 1000);
		String text = DateUtils.formatElapsedTime(seconds);
		// The elapsed text fills the format's %s. With no format, it is shown bare.
		setText(format != null ? String.format(format, text) : text);
	}

	public void start() {
		if (!running) {
			running = true;
			setCurrentTime(System.currentTimeMillis());
			updateTimeText();
			handler.sendMessageDelayed(Message.obtain(handler, 2), 1000L);
		}
	}

	public void stop() {
		running = false;
		// Removes the same message code that start posts, so no pending tick survives.
		handler.removeMessages(2);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}
}
