/*
 * A Universal Image Loader displayer that shows each loaded bitmap as a CircleBitmapDrawable.
 */
package com.fenberix.yaya.view.widget;

import android.graphics.Bitmap;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * <pre>
 * 圆形图片显示
 * </pre>
 */
public class RoundedBitmapDisplayer implements BitmapDisplayer {
	/**
	 * Passed to CircleBitmapDrawable as its margin, so it shrinks the circle's radius. The default
	 * of 0 makes the circle touch the shorter side.
	 */
	protected final int cornerRadius;

	public RoundedBitmapDisplayer() {
		this(0);
	}

	public RoundedBitmapDisplayer(int cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// Only ImageViewAware is accepted; any other ImageAware throws IllegalArgumentException.
		if (!(imageAware instanceof ImageViewAware)) {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		} else {
			imageAware.setImageDrawable(new CircleBitmapDrawable(bitmap, this.cornerRadius));
		}
	}


}
