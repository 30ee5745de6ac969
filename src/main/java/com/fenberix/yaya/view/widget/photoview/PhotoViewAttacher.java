/*
 * Adds pinch zoom, drag and double-tap zoom to an ImageView by owning its touch listener and its
 * image matrix. The drawn matrix is baseMatrix, which fits or centres the image in the padded
 * area, followed by suppMatrix, which holds the user's zoom and pan. Every change goes through
 * applyMatrix, which bounds-checks before setting the matrix. Touches go to a GestureDetector for
 * taps and to a TouchHandler that calls back onDrag and onScale. checkBounds records which
 * horizontal edges are reached, so onDrag can hand the gesture to the parent; update must run
 * after size or drawable changes.
 */
package com.fenberix.yaya.view.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * <pre>
 * 给ImageView加上缩放和拖动: 基础矩阵把图片摆好(CENTER原大居中, 其余按比例完整显示),
 * 手势矩阵记录双指缩放、拖动和双击缩放; 图片不会被拖离控件。
 * 拖到左右边缘后再拖, 交给外层(如ViewPager)翻页。
 * 单击回调点击监听并触发控件的OnClickListener, 长按触发控件的OnLongClickListener。
 * </pre>
 */
public class PhotoViewAttacher implements TouchHandler.OnGestureListener, View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Scales are relative to the base layout: 1.0 is the fitted image, double tap toggles to 1.75,
     * and pinching in stops growing at 3.0.
     */
    static final float MIN_SCALE = 1.0f;
    static final float MID_SCALE = 1.75f;
    static final float MAX_SCALE = 3.0f;

    /**
     * Which horizontal image edges line up with the view, set by checkBounds; EDGE_BOTH also
     * covers an image no wider than the view.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final TouchHandler touchHandler;
    private final GestureDetector gestureDetector;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private int scrollEdge = EDGE_BOTH;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Takes over the view's single touch listener; setting another listener on the view later
        // would replace this one.
        imageView.setOnTouchListener(this);
        touchHandler = TouchHandler.create(imageView.getContext(), this);
        gestureDetector = new GestureDetector(imageView.getContext(), new TapListener());
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    void setScaleType(ImageView.ScaleType scaleType) {
        // A null or unchanged type is ignored, so only a real change triggers update.
        if (scaleType != null && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    /**
     * 图片或控件大小变了: 重新摆放, 清掉缩放拖动
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        // Uses the content size without padding; both the base layout and the bounds checks use
        // this area.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // With no drawable, an unmeasured view or a drawable without intrinsic size, baseMatrix
        // stays the identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float drawableWidth = d.getIntrinsicWidth();
            float drawableHeight = d.getIntrinsicHeight();
            if (scaleType == ImageView.ScaleType.CENTER) {
                baseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f);
            } else {
                RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
                RectF dst = new RectF(0, 0, viewWidth, viewHeight);
                // Every type other than CENTER gets a fit that keeps the aspect ratio and centres.
                // For example, a 2000×1000 image in a 1000×1000 area scales by 0.5 to 1000×500 and
                // moves down 250.
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
        }
        // Discards the user's zoom and pan whenever the layout is recomputed.
        suppMatrix.reset();
        applyMatrix();
    }

    public float getScale() {
        // Scale of suppMatrix only, so 1.0 means the fitted size whatever the base scale is.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Uses drawMatrix, so the result reflects the last applyMatrix, bounds correction
        // included.
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so user scaling and panning happen in
        // view coordinates.
        drawMatrix.postConcat(suppMatrix);
        checkBounds();
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * 比控件小的一边居中, 比控件大的一边不留空白
     */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float deltaX = 0;
        float deltaY = 0;
        // An axis that fits is centred; an axis that overflows is shifted so no gap shows at
        // either end. For example, a 1500 px wide image with its left at 100 in a 1000 px view
        // moves by −100.
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            scrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            scrollEdge = EDGE_LEFT;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            scrollEdge = EDGE_RIGHT;
        } else {
            scrollEdge = EDGE_NONE;
        }
        if (deltaX != 0 || deltaY != 0) {
            // The correction goes into suppMatrix so the next gesture starts from the corrected
            // position, and into drawMatrix so this frame is drawn corrected.
            suppMatrix.postTranslate(deltaX, deltaY);
            drawMatrix.postTranslate(deltaX, deltaY);
        }
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        // Turns an absolute target into a relative factor: going from 1.2 to 1.75 posts 1.75/1.2 ≈
        // 1.458 around the focus point.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, focusX, focusY);
        applyMatrix();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Without a drawable the touch is not consumed, so the view acts like a plain ImageView.
        if (imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = imageView.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 先不让外层拦截, 拖到边缘时再放开
                if (parent != null) {
                    // Blocks parent interception from the first touch; onDrag releases it at an
                    // edge.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a gesture ends below 1.0, snaps back to 1.0 around the view centre;
                // pinching out has no floor while fingers are down.
                if (getScale() < MIN_SCALE) {
                    zoomTo(MIN_SCALE, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
                }
                break;
        }
        // Both detectors see every event: taps and double taps come from gestureDetector, drag and
        // pinch from touchHandler.
        gestureDetector.onTouchEvent(event);
        touchHandler.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Ignores drags during a pinch, so fingers spreading apart do not also pan the image.
        if (touchHandler.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
        ViewParent parent = imageView.getParent();
        // After the move, hands the gesture to the parent, such as a pager, when the image fits
        // horizontally, or when it sits at the left edge and the finger moves right by at least 1
        // px, or at the right edge and the finger moves left.
        if (parent != null && (scrollEdge == EDGE_BOTH || (scrollEdge == EDGE_LEFT && dx >= 1f)
                || (scrollEdge == EDGE_RIGHT && dx <= -1f))) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Zooming in is allowed only while the current scale is below 3.0; zooming out is always
        // allowed, and the floor is applied on finger up.
        if (getScale() < MAX_SCALE || scaleFactor < 1f) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            applyMatrix();
        }
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            RectF rect = getDisplayRect();
            // Reports the tap as a fraction of the displayed image: a tap at x 300 on an image
            // spanning 100 to 500 gives 0.5. Taps outside the image skip this listener.
            if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
                        (e.getY() - rect.top) / rect.height());
            }
            if (viewTapListener != null) {
                viewTapListener.onViewTap(imageView, e.getX(), e.getY());
            }
            // After the listeners, fires the view's OnClickListener, because this class consumes
            // the touch stream.
            imageView.performClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Toggles the zoom: below 1.75 it zooms to 1.75 at the tap point, otherwise back to
            // 1.0.
            if (getScale() < MID_SCALE) {
                zoomTo(MID_SCALE, e.getX(), e.getY());
            } else {
                zoomTo(MIN_SCALE, e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            imageView.performLongClick();
        }
    }
}
