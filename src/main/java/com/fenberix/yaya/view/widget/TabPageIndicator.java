/*
 * A horizontal strip of TextView tabs, one per page of the bound ViewPager, labelled with the
 * adapter's page titles. Selection flows both ways: a tab click calls setCurrentItem, which moves
 * the pager, and a pager selection arrives through onPageSelected, which calls setCurrentItem. The
 * loop stops because the pager is moved only when its item differs. setViewPager must come before
 * notifyDataSetChanged, which uses the pager without a null check.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager绑定的文字标签栏: 每页一个标签(取适配器的页标题), 点标签翻页, 翻页时选中对应标签
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	private final LinearLayout tabLayout;
	private ViewPager viewPager;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Stretches the tab row to at least this view's width, so the weighted tabs share it
		// equally when they fit.
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		if (viewPager == pager) {
			return;
		}
		// Detaches from the previous pager so it no longer drives these tabs.
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
		}
		viewPager = pager;
		pager.addOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	/**
	 * 按适配器重建标签
	 */
	public void notifyDataSetChanged() {
		// Rebuilds every tab from scratch. With no adapter, the count is 0 and the strip stays
		// empty.
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter != null ? adapter.getCount() : 0;
		// 12 dp converted to pixels. At density 2.0 that is 24 px of side padding.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			TextView tab = new TextView(getContext());
			tab.setText(title != null ? title : "");
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tab.setOnClickListener(new TabClick(i));
			// Zero width with weight 1 lets the row split the space evenly.
			tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		setCurrentItem(viewPager.getCurrentItem());
	}

	public void setCurrentItem(int item) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			boolean selected = i == item;
			tab.setSelected(selected);
			tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
			if (selected) {
				// Scrolls so the selected tab sits centred. With a view width of 1080, a tab at
				// left 1500 and 200 wide scrolls to 1500 - 440 = 1060.
				smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
			}
		}
		// This guard ends the round trip through onPageSelected.
		if (viewPager != null && viewPager.getCurrentItem() != item) {
			viewPager.setCurrentItem(item);
		}
	}

	/**
	 * Only selection is reflected in the tabs; scroll progress and scroll state are ignored.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Holds the index of the tab it was created for.
	 */
	private class TabClick implements View.OnClickListener {
		final int index;

		TabClick(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View view) {
			setCurrentItem(index);
		}
	}
}
