/*
 * Mutable record of one live text item: the text, a Long id and a Long time, all boxed, so each
 * stays null until its setter runs.
 */
package com.fenberix.live.sdk.lib.onlive.queue;

public class OnLiveTxtObj {
	private String onLiveTxt;
	private Long fenberixId;
	/**
	 * A null currentTime makes RevOnLiveTxtQueue's comparator throw NullPointerException on
	 * unboxing once this item is compared with another queued item.
	 */
	private Long currentTime;

	public String getOnLiveTxt() {
		return onLiveTxt;
	}

	public void setOnLiveTxt(String onLiveTxt) {
		this.onLiveTxt = onLiveTxt;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(Long currentTime) {
		this.currentTime = currentTime;
	}

	@Override
	public String toString() {
		return "OnLiveTxtObj [onLiveTxt=" + onLiveTxt + ", fenberixId=" + fenberixId + ", currentTime=" + currentTime + "]";
	}
	

}
