/*
 * A TextView that shows the shared FenberixLive1.freeCount and refreshes it every second by
 * posting itself as a Runnable.
 */
package com.fenberix.yaya.ui.room.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;

public class TimeView extends TextView implements Runnable {

    public TimeView(Context context) {
        // This constructor does not call init, so a view built in code never starts refreshing.
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init(){
        // Each run posts the next one before setting the text, and this class has no condition
        // that ends the loop.
        postDelayed(this, 1000);

        this.setText(FenberixLive1.freeCount + "");
    }

    @Override
    public void run() {
        init();
    }
}
