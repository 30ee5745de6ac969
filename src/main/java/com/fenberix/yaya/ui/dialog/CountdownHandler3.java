/*
 * Runs AutoLoginDialog's countdown one message per second. While secondsLeft is above zero, each
 * message shows the remaining seconds, decrements the count and posts the next tick. At zero it
 * stops the animation, calls stopCountdown and fires cancelListener with a null view. For example,
 * if secondsLeft starts at 3, the dialog shows 3, 2 and 1, and the fourth message ends the
 * countdown.
 */
package com.fenberix.yaya.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;

class CountdownHandler3 extends Handler {
	
    /**
     * The no-argument Handler constructor binds to the looper of the thread creating it, so this
     * must be built on a thread with a looper, normally the UI thread.
     */
    CountdownHandler3(AutoLoginDialog autoLoginDialog)
    {
        super();
        dialog = autoLoginDialog;
    }

    public void handleMessage(Message message)
    {
        if(dialog.secondsLeft > 0)
        {
            if(dialog.countdownText != null)
                dialog.countdownText.setText(String.format(dialog.context.getString(R.string.yaya_auto_login), new Object[] {
				   dialog.secondsLeft
        }));
            dialog.secondsLeft--;
            // The handler re-posts to itself; nothing here sends the first message.
            sendEmptyMessageDelayed(0, 1000L);
            return;
        }
        if(dialog.animation.isRunning())
            dialog.animation.stop();
        dialog.stopCountdown();
        if(dialog.cancelListener != null)
            dialog.cancelListener.onClick(null);
    }

    final AutoLoginDialog dialog;
}
