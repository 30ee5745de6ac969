/*
 * Image view for cropping a square whose side is the view width minus twice the horizontal
 * padding, centred in the view. onGlobalLayout sets the starting matrix once a drawable and a
 * width exist. After that, pinch, drag and the double-tap listener post changes onto scaleMatrix,
 * and each change runs checkBorder before setImageMatrix, so the image keeps covering the square.
 * Pinch keeps the scale between the cover scale and MAX_SCALE. getClippedBitmap renders the whole
 * view and cuts out the square.
 */
package com.fenberix.yaya.view.widget.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * <pre>
 * 截图用的图片控件: 中间是一个边长为(宽 - 2 * 水平边距)的正方形截取框,
 * 图片可双指缩放、拖动、双击放大/还原, 但始终铺满截取框; getClippedBitmap()取框内的图
 * </pre>
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Upper bound for pinch zoom; the lower bound is initScale.
	 */
	static final float MAX_SCALE = 4.0f;

	/** 图片铺满截取框时的缩放 */
	float initScale = 1.0f;
	/** 正在做双击缩放动画 */
	boolean animating;

	/**
	 * Cleared after the first successful setup, so later layouts never reset the user's zoom and
	 * pan.
	 */
	private boolean firstLayout = true;
	private final float[] matrixValues = new float[9];
	private final Matrix scaleMatrix = new Matrix();
	private final ScaleGestureDetector scaleGestureDetector;
	private final GestureDetector gestureDetector;
	/**
	 * A drag starts only once the finger centre has moved at least this many pixels since the
	 * pointer count last changed.
	 */
	private final int touchSlop;
	private float lastX;
	private float lastY;
	private boolean canDrag;
	/**
	 * Compared with each event's pointer count; a change resets the drag origin, so adding or
	 * lifting a finger does not make the image jump.
	 */
	private int lastPointerCount;
	private int horizontalPadding;
	private int verticalPadding;

	public ClipZoomImageView(Context context) {
		this(context, null);
	}

	public ClipZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
		scaleGestureDetector = new ScaleGestureDetector(context, this);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setOnTouchListener(this);
	}

	/**
	 * 截取框与左右两边的距离(像素)
	 */
	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}

	/**
	 * 逐步缩放到目标比例的动画
	 */
	class AutoScaleRunnable implements Runnable {
		static final float BIGGER = 1.07f;
		static final float SMALLER = 0.93f;
		private final float targetScale;
		private final float tmpScale;
		private final float x;
		private final float y;

		AutoScaleRunnable(float targetScale, float x, float y) {
			this.targetScale = targetScale;
			this.x = x;
			this.y = y;
			// Chooses the per-frame factor from the scale at creation: 1.07 when zooming in, 0.93
			// when zooming out.
			tmpScale = getScale() < targetScale ? BIGGER : SMALLER;
		}

		@Override
		public void run() {
			scaleMatrix.postScale(tmpScale, tmpScale, x, y);
			checkBorder();
			setImageMatrix(scaleMatrix);
			float currentScale = getScale();
			// Keeps stepping every 16 ms until the target is passed. For example, going from 1.0
			// towards 2.0 takes 11 frames (1.07^11 ≈ 2.10), and the else branch then scales by
			// 2.0/2.10 to land exactly on the target.
			if ((tmpScale > 1f && currentScale < targetScale) || (tmpScale < 1f && targetScale < currentScale)) {
				postDelayed(this, 16);
			} else {
				float deltaScale = targetScale / currentScale;
				scaleMatrix.postScale(deltaScale, deltaScale, x, y);
				checkBorder();
				setImageMatrix(scaleMatrix);
				animating = false;
			}
		}
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getScale();
		float scaleFactor = detector.getScaleFactor();
		if (getDrawable() == null) {
			return true;
		}
		// Acts only when zooming in below MAX_SCALE or zooming out above initScale; other pinch
		// steps are ignored.
		if ((scale < MAX_SCALE && scaleFactor > 1.0f) || (scale > initScale && scaleFactor < 1.0f)) {
			// Clamps the factor so the result stays within [initScale, MAX_SCALE]. For example, at
			// scale 3.8 a factor of 1.1 gives 4.18, which is past 4, so the factor becomes 4/3.8 ≈
			// 1.053.
			if (scaleFactor * scale < initScale) {
				scaleFactor = initScale / scale;
			}
			if (scaleFactor * scale > MAX_SCALE) {
				scaleFactor = MAX_SCALE / scale;
			}
			scaleMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			checkBorder();
			setImageMatrix(scaleMatrix);
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When the gesture detector consumes an event (the double tap), that event skips both
		// scaling and dragging.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		scaleGestureDetector.onTouchEvent(event);

		// 以所有手指的中心点拖动
		float x = 0, y = 0;
		int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		// Averaging over every pointer means a two-finger pinch also pans by the movement of its
		// midpoint.
		x = x / pointerCount;
		y = y / pointerCount;
		// When the pointer count changes, dragging is disarmed and the origin moves to the new
		// centre, so the next move is measured from here.
		if (pointerCount != lastPointerCount) {
			canDrag = false;
			lastX = x;
			lastY = y;
		}
		lastPointerCount = pointerCount;

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				float dx = x - lastX;
				float dy = y - lastY;
				if (!canDrag) {
					// Once past the slop, canDrag stays true until the pointer count changes.
					canDrag = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
				}
				if (canDrag && getDrawable() != null) {
					scaleMatrix.postTranslate(dx, dy);
					checkBorder();
					setImageMatrix(scaleMatrix);
				}
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Reset so that the first event of the next gesture always differs from it and
				// re-bases lastX and lastY.
				lastPointerCount = 0;
				break;
		}
		return true;
	}

	/**
	 * 当前缩放比例
	 */
	public final float getScale() {
		// Reads the x scale entry; every scale this file applies is uniform.
		scaleMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered on attach and removed on detach, so onGlobalLayout runs only while the view
		// is in a window.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	/**
	 * 首次布局后把图片缩放到铺满截取框并居中
	 */
	@Override
	public void onGlobalLayout() {
		Drawable d = getDrawable();
		// Waits until a drawable and a measured width exist, and does nothing after the first
		// successful setup.
		if (!firstLayout || d == null || getWidth() == 0) {
			return;
		}
		// Centres the square vertically. For example, a 1080×1920 view with padding 40 has a 1000
		// px square and verticalPadding (1920 − 1000)/2 = 460.
		verticalPadding = (getHeight() - (getWidth() - 2 * horizontalPadding)) / 2;
		int width = getWidth();
		int height = getHeight();
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		float clipSize = width - horizontalPadding * 2;
		// The larger ratio makes the image cover the square on both axes. A 2000×1000 image in a
		// 1000 px square gets max(0.5, 1.0) = 1.0: its height fills the square and its width
		// overflows.
		float scale = Math.max(clipSize / dw, clipSize / dh);
		initScale = scale;
		scaleMatrix.reset();
		// Centres the image at its natural size first, then scales around the view centre so it
		// stays centred.
		scaleMatrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
		scaleMatrix.postScale(scale, scale, width / 2f, height / 2f);
		setImageMatrix(scaleMatrix);
		firstLayout = false;
	}

	/**
	 * 截取框内的图片
	 */
	public Bitmap getClippedBitmap() {
		// Draws the whole view, with its current matrix, into a full-size bitmap, then crops the
		// square at (horizontalPadding, verticalPadding).
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(canvas);
		int clipSize = getWidth() - 2 * horizontalPadding;
		return Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding, clipSize, clipSize);
	}

	/**
	 * 图片不能离开截取框: 有空白时移回来
	 */
	private void checkBorder() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		// Maps the drawable's bounds through the current matrix to get where the image sits on
		// screen.
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		scaleMatrix.mapRect(rect);
		float deltaX = 0;
		float deltaY = 0;
		int width = getWidth();
		int height = getHeight();
		// Horizontal correction applies only when the image is at least as wide as the square,
		// with 0.01 of slack for float error. It then pulls a gap at the left or right edge back
		// to the square's edge.
		if (rect.width() + 0.01 >= width - 2 * horizontalPadding) {
			if (rect.left > horizontalPadding) {
				deltaX = -rect.left + horizontalPadding;
			}
			if (rect.right < width - horizontalPadding) {
				deltaX = width - horizontalPadding - rect.right;
			}
		}
		// The same rule vertically, against the square's top and bottom.
		if (rect.height() + 0.01 >= height - 2 * verticalPadding) {
			if (rect.top > verticalPadding) {
				deltaY = -rect.top + verticalPadding;
			}
			if (rect.bottom < height - verticalPadding) {
				deltaY = height - verticalPadding - rect.bottom;
			}
		}
		scaleMatrix.postTranslate(deltaX, deltaY);
	}
}
