/*
 * Turns raw touch events into drag, fling and scale callbacks on an OnGestureListener. create
 * picks the deepest handler the running SDK supports: single pointer below API 5, active-pointer
 * tracking below API 8, and pinch detection from API 8 on. Each subclass does its own pointer or
 * scale bookkeeping first and then hands the same event to the drag and fling logic in
 * SingleTouchHandler. That logic reads coordinates only through getActiveX/getActiveY, which is
 * how the multi-pointer variant steers it to the tracked finger.
 */
package com.fenberix.yaya.view.widget.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class TouchHandler {

    /**
     * Package-private, so create can set it after the constructor runs; every subclass sends its
     * callbacks here.
     */
    OnGestureListener listener;


    /**
     * Every SDK value falls into one of the three branches, so th is never null when the listener
     * is assigned.
     */
    public static TouchHandler create(Context context, OnGestureListener listener){
        TouchHandler th = null;
        if (Build.VERSION.SDK_INT < 5) {
            th = new SingleTouchHandler(context);
        } else if (Build.VERSION.SDK_INT < 8) {
            th = new MultiPointerTouchHandler(context);
        } else {
            th = new ScaleTouchHandler(context);
        }
        th.listener = listener;
        return th;
    }

    public abstract boolean onTouchEvent(MotionEvent ev);
    public abstract boolean isScaling();

    /**
     * Holds the shared drag state (last position, velocity tracker, dragging flag) that both
     * subclasses reuse through super.onTouchEvent.
     */
    private static class SingleTouchHandler extends TouchHandler {
        @Override
        public boolean isScaling() {
            return false;
        }

        /**
         * 最小拖动滑速
         */
        final float minFlingVelocity;

        /**
         * 确定它已经开始追踪视图的拖动滑动移动，在将手指锁定为所有会话点击事件在一个屏幕区域的最小距离
         */
        final float touchSlop;

        /**
         * 上一个动作事件的x坐标
         */
        float lastX;

        /**
         * 上一个动作事件的y坐标
         */
        float lastY;

        // 速度
        private VelocityTracker velocityTracker;

        // 拖动标记
        private boolean dragging;


        /**
         * Both thresholds are scaled to the device's display density.
         */
        public SingleTouchHandler(Context context){
            // 视图配置
            final ViewConfiguration vc = ViewConfiguration.get(context);

            // 初始化最小滑动
            minFlingVelocity  = vc.getScaledMinimumFlingVelocity();

            // 最小拖动距离
            touchSlop         = vc.getScaledTouchSlop();
        }

        // 处理滚动
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            //捕获多点触控异常
            try {
                // Switches on the unmasked action, so pointer down and up events match no case
                // here; the multi-pointer subclass handles those before calling in.
                switch ( event.getAction() ){

                    //按下
                    case MotionEvent.ACTION_DOWN:
                        // Each gesture obtains a new tracker; UP and CANCEL recycle it and set the
                        // field to null, which is why later uses check for null.
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(event);
                        // Read through the overridable accessors, so the multi-pointer subclass
                        // starts from its tracked finger.
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);
                        dragging = false;
                        break;

                    //移动
                    case MotionEvent.ACTION_MOVE:
                        final float x = getActiveX(event);
                        final float y = getActiveY(event);
                        final float dx = x - lastX,
                                dy = y - lastY;

                        // For example, with a touch slop of 8 px, a move of dx=3, dy=4 is 5 px
                        // long and not yet a drag, while dx=6, dy=8 is 10 px and starts one.
                        if (!dragging) {
                            // Use Pythagoras to see if drag length is larger than
                            // touch slop
                            dragging = (float) Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                        }

                        // lastX/lastY stay at the down point until dragging starts, so the first
                        // onDrag gets the whole distance moved since DOWN, not just the last step.
                        if (dragging) {
                            listener.onDrag(dx, dy);
                            lastX = x;
                            lastY = y;

                            // Only moves made while dragging are fed to the tracker, so the fling
                            // velocity ignores movement inside the slop.
                            if (velocityTracker != null) {
                                velocityTracker.addMovement(event);
                            }
                        }
                        break;

                    //取消
                    case MotionEvent.ACTION_CANCEL:
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                        break;

                    //手指松开
                    case MotionEvent.ACTION_UP:
                        // A tap that never passed the slop produces no fling; only the tracker is
                        // released below.
                        if (dragging) {
                            if (velocityTracker != null) {
                                lastX = getActiveX(event);
                                lastY = getActiveY(event);

                                // 计算速度，motion event
                                velocityTracker.addMovement(event);
                                // With 1000 the tracker reports velocity in pixels per second, the
                                // same unit as minFlingVelocity.
                                velocityTracker.computeCurrentVelocity(1000); //单位：像素/秒

                                final float vX = velocityTracker.getXVelocity(),
                                        vY = velocityTracker.getYVelocity();

                                // For example, with minFlingVelocity 50 and velocity (-300, 40),
                                // the larger magnitude is 300, so onFling is called with (300,
                                // -40).
                                if ( Math.max(Math.abs(vX),Math.abs(vY)) >= minFlingVelocity ) {
                                    listener.onFling(lastX, lastY, -vX ,-vY );
                                }
                            }
                        }
                        // 回收VelocityTracker
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                        break;
                }
            } catch (IllegalArgumentException e) { }

            // Returns true even when the action matched nothing or an exception was caught, so the
            // view keeps getting the rest of the gesture.
            return true;
        }

        /**
         * The base class has only one pointer, so it uses the event's first pointer.
         */
        float getActiveX(MotionEvent event) { return event.getX(); }
        float getActiveY(MotionEvent event) { return event.getY(); }
    }


    /**
     * Follows one finger by pointer id, so a drag continues smoothly when a second finger goes
     * down or the tracked finger lifts.
     */
    @TargetApi(5)
    private static class MultiPointerTouchHandler extends SingleTouchHandler {

        private static final int INVALID_POINTER_ID = -1;

        /**
         * pointerId names the finger being followed; pointerIndex is where that finger sits in the
         * current event and is found again on every event.
         */
        private int pointerId = INVALID_POINTER_ID;
        private int pointerIndex = 0;
        public MultiPointerTouchHandler(Context context) {
            super(context);
        }

        /**
         * If pointerIndex is not valid for this event, for example -1 from findPointerIndex, it
         * falls back to the first pointer instead of failing.
         */
        @Override
        float getActiveX(MotionEvent event) {
            try {
                return event.getX(pointerIndex);
            } catch (Exception e) {
                return event.getX();
            }
        }
        @Override
        float getActiveY(MotionEvent event) {
            try {
                return event.getY(pointerIndex);
            } catch (Exception e) {
                return event.getY();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {

            // The raw action is kept because on POINTER_UP its upper bits carry the index of the
            // finger that lifted.
            final int action = ev.getAction();

            try {
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // A new gesture always tracks the first finger to touch.
                        pointerId = ev.getPointerId(0);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        pointerId = INVALID_POINTER_ID;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // The locals pointerIndex and pointerId hide the fields here; only
                        // this.pointerId refers to the tracked finger.
                        int pointerIndex = ((action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                        int pointerId = ev.getPointerId(pointerIndex);
                        if (pointerId == this.pointerId) {
                            // With two fingers, if index 0 lifts then index 1 is used, and
                            // otherwise index 0 is used.
                            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                            this.pointerId = ev.getPointerId(newPointerIndex);
                            // Moving the reference point to the remaining finger keeps the next
                            // move delta from jumping by the distance between the two fingers.
                            lastX = ev.getX(newPointerIndex);
                            lastY = ev.getY(newPointerIndex);
                        }
                        break;
                }

                // Runs after the switch on every event, so the index is correct even after the
                // pointer order changes; with no tracked finger it looks up pointer id 0.
                pointerIndex = ev.findPointerIndex(pointerId != INVALID_POINTER_ID ? pointerId : 0);

            } catch (IllegalArgumentException e) { }
            // The drag logic runs after pointerIndex is updated, so getActiveX/getActiveY read the
            // right finger on this same event.
            return super.onTouchEvent(ev);
        }
    }

    @TargetApi(8)
    private static class ScaleTouchHandler extends MultiPointerTouchHandler {

        /**
         * Field initializers run right after super(context), so scaleListener already exists when
         * the constructor builds the detector.
         */
        private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);
        private final ScaleGestureDetector scaleDetector;
        public ScaleTouchHandler(Context context) {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, scaleListener);
        }

        @Override
        public boolean isScaling() {
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // The scale detector sees every event first, and drag handling still runs on the same
            // event, so callers can check isScaling to tell the two apart.
            scaleDetector.onTouchEvent(event);
            return super.onTouchEvent(event);
        }

    }


    /**
     * Drag deltas are in pixels since the last reported position; fling velocities are in pixels
     * per second.
     */
    public interface OnGestureListener {

        void onDrag(float dx, float dy);

        /**
         * SingleTouchHandler passes the last touch position and the tracker velocity with its sign
         * reversed.
         */
        void onFling(float startX, float startY, float velocityX,float velocityY);

        void onScale(float scaleFactor, float focusX, float focusY);
    }

}
