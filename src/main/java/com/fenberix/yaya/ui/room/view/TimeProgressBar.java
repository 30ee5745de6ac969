/*
 * A ProgressBar that mirrors the shared free-gift progress in FenberixLive1: its maximum is the
 * freeze time, its value is freeProgress, and it hides once progress reaches the freeze time.
 * While the daily total and the user's count are under their limits, it repeats the same refresh
 * every second through its own run method.
 */
package com.fenberix.yaya.ui.room.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.fenberix.live.sdk.FenberixLive1;

public class TimeProgressBar extends ProgressBar implements Runnable {

    private int freeTime = 0;//每日奖励时间
    private int progress = 0;//每日奖励时间，已经过的时间

    private final static String TAG = TimeProgressBar.class.getSimpleName();

    public TimeProgressBar(Context context) {
        // This constructor does not call init, so a bar built in code is never filled in or
        // refreshed.
        super(context);
    }

    public TimeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TimeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimeProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init(){

        if (FenberixLive1.freeGiftInfo != null && FenberixLive1.freeGiftInfo.getDailySum() != null
                && FenberixLive1.freeGiftInfo.getDailyLimit() != null
                && FenberixLive1.freeGiftInfo.getDailySum() < FenberixLive1.freeGiftInfo.getDailyLimit()
                && FenberixLive1.freeGiftInfo.getCurrentCount() < FenberixLive1.freeGiftInfo.getMaxCount()) {
            // A refresh is posted only while the limits allow; once any check fails, no new
            // refresh is queued and the bar stops updating.
            postDelayed(this, 1000);
        }
        if (FenberixLive1.freeGiftInfo != null && FenberixLive1.freeGiftInfo.getFreezeTime() != null) {
            setMax(FenberixLive1.freeGiftInfo.getFreezeTime());
            setProgress(FenberixLive1.freeProgress);

            // With a freeze time of 60, progress of 60 or more hides the bar, and progress of 30
            // shows it half full.
            if (FenberixLive1.freeProgress >= FenberixLive1.freeGiftInfo.getFreezeTime()) {
                //达到上限
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void run() {
        init();
    }
}
