package com.fenberix.sdk.actual.logic.codec;

/**
 * Posted by AVDecoder on the de.greenrobot EventBus each time a frame has been decoded for bitmap
 * display; the renderer redraws on it.
 */
public class PlayRgbVideo {
	private int width;
	private int height;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public String toString() {
		return "PlayRgbVideo [width=" + width + ", height=" + height + "]";
	}
}
