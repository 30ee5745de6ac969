package com.fenberix.yaya.view.widget;

import android.graphics.Bitmap;

/**
 * <pre>
 * 圆形图片显示
 * </pre>
 */
public class RoundedBitmapDisplayer implements com.c.a.b.c.a_2 {
	protected final int cornerRadius;

	public RoundedBitmapDisplayer() {
		this(0);
	}

	public RoundedBitmapDisplayer(int cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	@Override
	public void a(Bitmap bitmap, com.c.a.b.e.a_2 imageAware, com.c.a.b.a.f loadedFrom) {
		if (!(imageAware instanceof com.c.a.b.e.b)) {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		} else {
			imageAware.a(new CircleBitmapDrawable(bitmap, this.cornerRadius));
		}
	}


}
