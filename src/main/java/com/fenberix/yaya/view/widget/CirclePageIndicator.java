/*
 * Draws one dot per page of the attached ViewPager's adapter: opaque white for the current page,
 * translucent white for the rest. setViewPager registers the view as a page-change listener, and
 * onPageSelected stores the page, then re-measures and redraws. With no pager or adapter the count
 * is 0 and nothing is drawn.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 与ViewPager绑定的圆点页码: 每页一个圆点, 当前页实心
 */
public class CirclePageIndicator extends View implements PagerTabListener {

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 3 dp converted to pixels, for example 6 px at density 2.
		radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.WHITE);
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(0x88FFFFFF);
	}

	public void setViewPager(ViewPager pager) {
		// Re-attaching the same pager does nothing; otherwise the old pager's listener is removed
		// first so that pager no longer moves the dots.
		if (viewPager == pager) {
			return;
		}
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
		}
		viewPager = pager;
		pager.addOnPageChangeListener(this);
		currentPage = pager.getCurrentItem();
		invalidate();
	}

	@Override
	public void attachViewPager(ViewPager viewPager) {
		setViewPager(viewPager);
	}

	@Override
	public void selectPage(int index) {
		if (viewPager != null) {
			viewPager.setCurrentItem(index);
		}
		// Also called directly so the dot moves even when no pager is attached.
		onPageSelected(index);
	}

	private int getPageCount() {
		PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
		return adapter != null ? adapter.getCount() : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		// Each dot is 2r wide with a 2r gap, matching the 4r step in onDraw. With r of 6 px and 5
		// pages this is 60 + 48 = 108 px plus padding, plus 1 against truncation.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius * 2) + 1;
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		float step = radius * 4;
		float total = (count - 1) * step;
		// The dots are centered: 5 pages with a 24 px step span 96 px from the first center to the
		// last, so the first center sits at (width - 96) / 2.
		float startX = (getWidth() - total) / 2f;
		float cy = getHeight() / 2f;
		int current = currentPage % count;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(startX + i * step, cy, radius, i == current ? fillPaint : pagePaint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		requestLayout();
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
