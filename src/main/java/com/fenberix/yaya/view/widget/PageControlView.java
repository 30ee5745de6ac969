package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 分页圆点栏: 横向居中排列页码指示图标(由使用者添加和切换图片)
 */
public class PageControlView extends LinearLayout {

	public PageControlView(Context context) {
		super(context);
		init();
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}
}
