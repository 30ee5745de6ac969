/*
 * Carries the small view's video state as an int result plus msg; result defaults to 0, the
 * no-video value, until set.
 */
package com.fenberix.live.sdk.logic.listener.event;

/**
 * 小画面视频状态通知：result 为 0 表示无视频(msg 为无视频图片地址)，1 表示有视频
 */
public class SmallVedioStateNotifyEvent {
	private int result;
	private String msg;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
