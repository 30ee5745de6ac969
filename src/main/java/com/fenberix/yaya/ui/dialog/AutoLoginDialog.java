/*
 * Dialog that, once created, attaches the drawable held in animation to its image view, starts it
 * and starts a countdown run by a CountdownHandler3 message loop; the cancel button gets a
 * StopCountdownClickListener and the back key cannot close the dialog.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class AutoLoginDialog extends Dialog {
    @SuppressWarnings("unused")
	Context context;
    private Button cancelButton;
    TextView countdownText;
    View.OnClickListener cancelListener;
    private Handler timerHandler;
    private ImageView animView;
    AnimationDrawable animation;
    int secondsLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.auto_login_dialog);
        bindViews();
    }

    private void bindViews() {
        countdownText = (TextView)findViewById(R.id.txt_auto_login_time);
        animView = (ImageView)findViewById(R.id.iv_auto_login_anim);
        // The animation field must be assigned before bindViews runs, since it is attached here
        // and started a few lines below.
        animView.setImageDrawable(animation);
        cancelButton = (Button)findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new StopCountdownClickListener(this));
        if (animation.isRunning() == false) {
        	animation.start();
        }
        startCountdown();
    }

    private void startCountdown() {
    	// stopCountdown runs first to drop any pending message 0 and reset secondsLeft, so each
    	// new loop starts from the full count and two loops never run at once.
    	stopCountdown();
        if (timerHandler == null) {
            timerHandler = new CountdownHandler3(this);
            timerHandler.sendEmptyMessage(0);
        }
    }

    final void stopCountdown() {
        if (timerHandler != null) {
        	timerHandler.removeMessages(0);
        }
        timerHandler = null;
        // 倒计时秒数
        secondsLeft = 3;
    }

    protected AutoLoginDialog() {
        super(null);
    }
}
