/*
 * A horizontal LinearLayout with only the two standard constructors; pages' dot views are added
 * and switched by whoever uses it.
 */
package com.fenberix.live.sdk.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 分页小圆点容器：每页一个圆点(ImageView)，由使用者添加并切换图片
 */
public class PageControlView extends LinearLayout {

	public PageControlView(Context context) {
		super(context);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
