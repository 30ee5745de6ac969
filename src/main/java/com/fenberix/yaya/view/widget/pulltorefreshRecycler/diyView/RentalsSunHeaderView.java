/*
 * Pull-to-refresh header drawn on a canvas: a sun circle with eight rays whose position and size
 * follow the pull fraction reported to onUIPositionChange. While the frame given to setUp reports
 * refreshing, each draw turns the rays a step and schedules the next draw about 16 ms later.
 * onUIReset clears both the fraction and the rotation.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler.diyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * <pre>
 * 下拉刷新的太阳头部: 随下拉比例太阳升起、光芒展开, 刷新中光芒转动
 * 用法: setUp(ptrFrame) 后作为 ptrFrame 的头部视图和 PtrUIHandler
 * </pre>
 */
public class RentalsSunHeaderView extends View implements PtrUIHandler {

	private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int headerHeight;
	private PtrFrameLayout ptrFrameLayout;
	private float percent;
	private float rotation;

	public RentalsSunHeaderView(Context context) {
		this(context, null);
	}

	public RentalsSunHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
				getResources().getDisplayMetrics());
		sunPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
		rayPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
		rayPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				getResources().getDisplayMetrics()));
		rayPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	/**
	 * 绑定所在的下拉刷新框架
	 */
	public void setUp(PtrFrameLayout ptrFrameLayout) {
		this.ptrFrameLayout = ptrFrameLayout;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is forced to 80 dp whatever the parent asks for.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = getHeight() / 8f;
		float cx = getWidth() / 2f;
		// 太阳从底部随下拉比例升到中间
		float cy = getHeight() + radius - (getHeight() / 2f + radius) * percent;
		// With an 80 px view the radius is 10. At percent 0 the centre sits at 90, just below the
		// view; at percent 1 it sits at 40, the middle. The disc grows from radius 6 to 10.
		canvas.drawCircle(cx, cy, radius * (0.6f + 0.4f * percent), sunPaint);
		float inner = radius * 1.3f;
		// Rays start 1.3 radii out and lengthen by up to 0.8 radii with the pull, so at zero pull
		// they have no length.
		float outer = inner + radius * 0.8f * percent;
		canvas.save();
		canvas.rotate(rotation, cx, cy);
		// Eight rays, 45 degrees apart, all turned together by the current rotation.
		for (int i = 0; i < 8; i++) {
			canvas.drawLine(cx, cy - inner, cx, cy - outer, rayPaint);
			canvas.rotate(45f, cx, cy);
		}
		canvas.restore();
		// The redraw loop runs only while refreshing, and never without setUp. It advances 6
		// degrees per frame, so one turn takes 60 frames.
		if (ptrFrameLayout != null && ptrFrameLayout.isRefreshing()) {
			rotation = (rotation + 6f) % 360f;
			postInvalidateDelayed(16);
		}
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		percent = 0f;
		rotation = 0f;
		invalidate();
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		invalidate();
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		invalidate();
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
		// Capped at 1, so pulling past the refresh point keeps the sun in the middle.
		percent = Math.min(1f, indicator.getCurrentPercent());
		invalidate();
	}
}
