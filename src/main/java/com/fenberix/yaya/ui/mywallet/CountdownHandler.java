/*
 * Drives the once-per-second countdown shown on the verification code button of
 * WithDrawActivitySteptwo. CountdownTask posts a message with what = 1 each second, and each such
 * message either draws the remaining seconds and decrements the activity's countdown field, or,
 * once it reaches zero, stops the timer and restores the button.
 */
package com.fenberix.yaya.ui.mywallet;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

class CountdownHandler extends Handler {
    
    final WithDrawActivitySteptwo steptwo;
    
    CountdownHandler(WithDrawActivitySteptwo activity){
        this.steptwo = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // While seconds remain, the button stays disabled so another code cannot be
                // requested. Messages with any other what, or a negative countdown, change
                // nothing.
                if (steptwo.countdown > 0) {
                    steptwo.codeButton.setEnabled(false);
                    String str = "";
                    // Pads single digits to two characters: a countdown of 9 becomes "09", and 12
                    // stays "12".
                    if (steptwo.countdown >= 10) {
                        str = str + steptwo.countdown;
                    } else {
                        str = "0" + steptwo.countdown;
                    }
                    steptwo.codeButton.setText(TextUtil.getFormattedString(R.string.please_wait_seconds, str));
                    
                    steptwo.codeButton.setTextColor(steptwo.getResources().getColor(R.color.white));
                    steptwo.codeButton.setBackgroundResource(R.drawable.non_point);
                    // The decrement happens after drawing. A run that starts at 60 shows 60 down
                    // to 01, and the tick after 01 finds zero and takes the reset branch.
                    steptwo.countdown--;
                } else if (steptwo.countdown == 0) {
                    // Stops the timer first, so no further ticks arrive once the button is enabled
                    // again.
                    steptwo.stopCountdown();
                    steptwo.codeButton.setText(TextUtil.getString2(R.string.get_the_code));
                    steptwo.codeButton.setEnabled(true);
                    steptwo.codeButton.setTextColor(steptwo.getResources().getColor(R.color.white));
                    steptwo.codeButton.setBackgroundResource(R.drawable.btn_gift_copy_n);
                }
                break;
        }
    }
}
