/*
 * An ImageView that loads a scale animator from R.animator.room_activity_item_animator once, when
 * it is built, and plays it on itself in a loop. startScale points the animator at this view, adds
 * the end listener and starts it. The listener starts the animator again each time it ends, so the
 * animation repeats; this class sets no condition that stops it.
 */
package com.fenberix.yaya.ui.room.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenberix.yaya.R;

/**
 * 首页房间列表活动
 */
public class RoomActivityImageView extends ImageView {

    Animator scaleAnimator;

    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Starting again on every end is what makes the loop.
            if (scaleAnimator != null) {
                scaleAnimator.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public RoomActivityImageView(Context context) {
        super(context);

        initAnimator();
    }

    public RoomActivityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAnimator();
    }

    public RoomActivityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAnimator();
    }

    private void initAnimator(){
        if (scaleAnimator == null) {
            scaleAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.room_activity_item_animator);
        }
    }

    /**
     * 开始缩放动画
     */
    public void startScale(){

        if (scaleAnimator != null){
            // setTarget binds the animator to this view before it starts; each call adds the
            // listener once more.
            scaleAnimator.setTarget(this);
            scaleAnimator.addListener(mAnimatorListener);
            scaleAnimator.start();
        }
    }
}
