/*
 * Draws a crop frame: a translucent dark mask over everything outside a centred square, and a
 * border around that square. The square's side is the view width minus twice horizontalMargin. The
 * vertical margin is recomputed on each draw so the square stays centred vertically.
 */
package com.fenberix.yaya.view.widget.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View {
	/**
	 * 水平方向与View的边距
	 */
	private int horizontalMargin = 0;
	/**
	 * 垂直方向与View的边距
	 */
	private int verticalMargin = 0;

	/**
	 * 边框的颜色，默认为白色
	 */
	private int borderColor = Color.parseColor("#FFFFFF");
	/**
	 * 边框宽度，单位dp
	 */
	private int borderWidth = 1;

	private Paint paint;
	private int squareSize;

	public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Turns the 1 dp default into pixels, e.g. 3 px at a density of 3.
		borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public ClipImageBorderView(Context context) {
		this(context, null);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// E.g. width 1080 and margin 60 give a 960 square; with height 1600, verticalMargin is
		// (1600 - 960) / 2 = 320.
		squareSize = getWidth() - horizontalMargin * 2;
		verticalMargin = (getHeight() - squareSize) / 2;
		paint.setColor(Color.parseColor("#aa000000"));
		paint.setStyle(Paint.Style.FILL);
		// 左边
		canvas.drawRect(0, 0, horizontalMargin, getHeight(), paint);
		// 右边
		canvas.drawRect(getWidth() - horizontalMargin, 0, getWidth(), getHeight(), paint);
		// 上边
		canvas.drawRect(horizontalMargin, 0, getWidth() - horizontalMargin, verticalMargin, paint);
		// 下边
		canvas.drawRect(horizontalMargin, getHeight() - verticalMargin, getWidth() - horizontalMargin,
				getHeight(), paint);

		paint.setColor(borderColor);
		paint.setStrokeWidth(borderWidth);
		// A stroke straddles the rectangle's edge, so half the border width lies over the mask.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(horizontalMargin, verticalMargin, getWidth() - horizontalMargin,
				getHeight() - verticalMargin, paint);
	}

	/**
	 * 设置边框与左右的间距
	 * 
	 * @param horizontalMargin
	 */
	public void setHorizontalMargin(int horizontalMargin) {
		// There is no invalidate here; the new margin shows on the next draw.
		this.horizontalMargin = horizontalMargin;
	}
}
