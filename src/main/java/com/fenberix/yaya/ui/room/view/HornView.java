package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DensityUtil;

/**
 * One line of the horn (laba) marquee lane: a horn icon and the message on one unwrapped line, so
 * the marquee can scroll it across the screen. The background color is set by the caller.
 */
public class HornView extends LinearLayout {

	private TextView contentText;

	public HornView(Context context) {
		super(context);
		init(context);
	}

	public HornView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = DensityUtil.dip2px(context, 4.0F);
		setPadding(padding * 2, padding, padding * 2, padding);
		contentText = new TextView(context);
		contentText.setSingleLine(true);
		contentText.setHorizontallyScrolling(true);
		contentText.setTextColor(Color.WHITE);
		contentText.setTextSize(14);
		contentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_laba, 0, 0, 0);
		contentText.setCompoundDrawablePadding(padding);
		addView(contentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setContent(String content) {
		contentText.setText(content);
	}
}
