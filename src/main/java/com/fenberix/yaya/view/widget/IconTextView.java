/*
 * Builds a horizontal LinearLayout with a title text, a square icon and a count text in that
 * order, centered as a group. Setters fill each child: the icon loads from a URL through
 * ImageLoaderUtils, and the count is shown as text.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

/**
 * 带图标或者文字的视图
 */

public class IconTextView extends LinearLayout {

	TextView titleView;
	ImageView iconView;
	TextView countView;

	public IconTextView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Each child is centered vertically, so a taller icon does not push the texts to the top.
	 */
	private void initViews(Context context) {
		titleView = new TextView(context);
		titleView.setTextColor(Color.parseColor(""));
		LayoutParams textLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		titleView.setLayoutParams(textLayoutParams);
		addView(titleView);

		iconView = new ImageView(context);
		// The icon is 32 dp square, converted to pixels by DensityUtil so it keeps its size across
		// screen densities.
		LayoutParams imageLayoutParams = new LayoutParams(DensityUtil.dip2px(context, 32.0F), DensityUtil.dip2px(context, 32.0F));
		imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		iconView.setLayoutParams(imageLayoutParams);
		addView(iconView);

		countView = new TextView(context);
		countView.setTextColor(Color.parseColor(""));
		LayoutParams countLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		countLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		countView.setLayoutParams(countLayoutParams);
		addView(countView);

		// Centers the three children as a group within the layout.
		setGravity(Gravity.CENTER);
	}

	/**
	 * The image loads asynchronously with the loading-bar display options, so the icon may appear
	 * after this call returns.
	 */
	public void setIcon(String url) {
		ImageLoaderUtils.displayImageWithOptions(url, iconView,
                DisplayOptions.loadingBarOptions());
	}

	public void setBackgroundRes(int resId) {
		setBackgroundResource(resId);
	}
	
	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setCount(int count){
		// Concatenating with an empty string turns the number into its decimal text, for example 5
		// into "5".
		countView.setText(count+"");
	}
}
