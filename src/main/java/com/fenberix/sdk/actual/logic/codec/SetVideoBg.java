package com.fenberix.sdk.actual.logic.codec;

import android.graphics.Bitmap;

/**
 * The video background to show while no frame is drawn: a bitmap, a file path or a resource id.
 * The renderer posts it to itself on the org.greenrobot EventBus.
 */
public class SetVideoBg {
	private int resId;
	private String filePath;
	private Bitmap bm;

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Bitmap getBm() {
		return bm;
	}

	public void setBm(Bitmap bm) {
		this.bm = bm;
	}
}
