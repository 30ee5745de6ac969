/*
 * A FrameLayout that shows the free-gift bubble count and a ring that spins once as a countdown to
 * the next free gift. It checks the shared FenberixLive1 free-gift state once a second through its
 * own run method. When the daily total is under the daily limit and the user's count is under the
 * maximum, it spins iv_progress for the freeze time. When the spin ends it raises the shared free
 * count, resets the shared progress, sends a free-gift request for the stored user id, and resumes
 * checking. Detaching from the window stops both the spin and the checks.
 */
package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.util.AppPreferences;

public class RoomPaopaoView extends FrameLayout implements Runnable {

    private Context context;

    private TextView tv_count;

    private ImageView iv_paopao;

    ImageView iv_progress;

    private View view;

    AppPreferences preferences;

    /**
     * True from the start to the end of a spin; start does not begin another spin while it is set.
     */
    boolean isLoading = false;

    public RoomPaopaoView(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public RoomPaopaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    public RoomPaopaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    public void setOnPaopaoClickListener(View.OnClickListener mOnPaopaoClickListener) {
        if (iv_paopao != null) {
            iv_paopao.setOnClickListener(mOnPaopaoClickListener);
        }
    }

    public void setPaopaoCount(int count) {
        // Negative counts show as 0, so -3 displays as 0.
        count = count < 0 ? 0 : count;

        tv_count.setText(count + "");
    }

    private void initView() {
        preferences = new AppPreferences(context);
        view = LayoutInflater.from(context).inflate(R.layout.room_paopao_view, this, true);

        iv_paopao = (ImageView) view.findViewById(R.id.iv_paopao);
        iv_progress = (ImageView) view.findViewById(R.id.iv_progress);

        tv_count = (TextView) view.findViewById(R.id.tv_count);

        // Checking starts right away during construction, before the view is attached.
        start();
    }

    /**
     * 开始
     */
    private void start() {
        // If no free-gift info is loaded yet, or any condition below fails, the check runs again
        // after 1000 ms.
        if (FenberixLive1.freeGiftInfo != null) {

            //同步数量
            tv_count.setText(FenberixLive1.freeCount + "");

            // A spin needs the daily total and limit both set, the total under the limit, the
            // user's current count under the maximum, and no spin running. Returning here stops
            // checking until the spin ends.
            if (FenberixLive1.freeGiftInfo.getDailySum() != null
                    && FenberixLive1.freeGiftInfo.getDailyLimit() != null  //每日总共上限数量
                    && FenberixLive1.freeGiftInfo.getDailySum() < FenberixLive1.freeGiftInfo.getDailyLimit()  //当前总共数量
                    && FenberixLive1.freeGiftInfo.getCurrentCount() < FenberixLive1.freeGiftInfo.getMaxCount()  //单日用户可以申请次数
                    && !isLoading) {
                //达到免费泡泡上限时，不显示进度条
                rotate(FenberixLive1.freeGiftInfo.getFreezeTime());
                return;
            }
        }
        postDelayed(this, 1000);
    }

    private void rotate(int freeTime) {
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//0， 360为顺时针
        LinearInterpolator lin = new LinearInterpolator();//动画过程中匀速
        animation.setInterpolator(lin);

        // freeTime is in seconds: a freeze time of 60 gives a 60000 ms spin.
        animation.setDuration(freeTime * 1000);
        animation.setRepeatCount(0);//不重复
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isLoading = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of a spin hides the ring and grants one free gift locally. Checking
                // restarts after 1000 ms to decide whether another countdown is due.
                isLoading = false;

                iv_progress.clearAnimation();
                iv_progress.setVisibility(GONE);


                // The shared free count and progress change here before the request is sent, so
                // other views reading FenberixLive1 see the new values.
                FenberixLive1.freeCount++;
                FenberixLive1.freeProgress = 0;
                //发送请求
                YayaLogic.giveUserFreeGiftReq(preferences.getFenberixId());

                postDelayed(RoomPaopaoView.this, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The ring is shown for each spin and hidden again when it ends.
        iv_progress.setVisibility(View.VISIBLE);
        iv_progress.startAnimation(animation);
    }

    @Override
    public void run() {
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (iv_progress != null) {
            //离开界面时，停止刷新
            Animation animation = iv_progress.getAnimation();
            if (animation != null) {
                // The listener is removed before clearAnimation, because clearing a running
                // animation can fire its end callback, which would grant a gift and restart
                // checking.
                animation.setAnimationListener(null);
            }
            iv_progress.clearAnimation();
            isLoading = false;
            // Removing this runnable stops the once-a-second checks.
            removeCallbacks(this);
        }
    }
}
