/*
 * Push-to-talk handling for the record button: pressing starts a recording with its tip, countdown
 * and animation, and releasing, cancelling or moving outside stops it and shows the recorded
 * length.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.TimeUtil2;

class VoiceRecordTouchListener implements View.OnTouchListener {

    final GuildVoiceBarActivity activity;
    
    VoiceRecordTouchListener(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a post is in progress touches are refused; returning false leaves the gesture
        // unconsumed, so no later events of it arrive here.
        if (activity.posting) {
            ToastUtil.showToast(activity, activity.getString(R.string.voice_is_uploading));
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            Log.d(GuildVoiceBarActivity.class.getSimpleName(), "开始录音");
            activity.recordButton.setBackgroundResource(R.drawable.bt_playwith_press_bg);
            activity.recordTipLayout.setVisibility(View.VISIBLE);
            activity.timeLeftView.setVisibility(View.VISIBLE);
            // The countdown label is set before startCountdown so the first value shows at once.
            activity.timeLeftView.setText("29\"");
            activity.startCountdown();
            activity.recordNowIcon.setVisibility(View.VISIBLE);
            activity.recordYetIcon.setVisibility(View.GONE);
            activity.recordRoundIcon.setVisibility(View.VISIBLE);
            activity.recordRoundIcon.startAnimation(activity.tipAnimation);
            // Any recording still running is stopped before a new one starts, so only one
            // recording is active.
            activity.recordService.stopRecord();
            activity.recordService.startRecord(activity.recordCompleteListener, 3, 1000, 30000);
            
            break;
        // UP, CANCEL and OUTSIDE share one path, so a gesture taken over by a parent still ends
        // the recording.
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            Log.d(GuildVoiceBarActivity.class.getSimpleName(), "停止录音");
            activity.recordButton.setBackgroundResource(R.drawable.bt_playwith_bg);
            activity.recordTipLayout.setVisibility(View.INVISIBLE);
            activity.recordNowIcon.setVisibility(View.GONE);
            activity.recordYetIcon.setVisibility(View.VISIBLE);
            activity.recordRoundIcon.setVisibility(View.GONE);
            activity.recordRoundIcon.clearAnimation();
            activity.recordService.stopRecord();
            String playStr = "";
            // voiceDuration is in milliseconds and cut to whole seconds: 4600 shows 4 seconds,
            // while 0 or less sets the text to null and clears the label.
            if (activity.voiceDuration > 0) {
                playStr = TimeUtil2.formatAudioSeconds((int) (activity.voiceDuration / 1000));
            } else {
                playStr = null;
            }
            activity.playView.setText(playStr);
            activity.stopCountdown();   // 停止倒计时
            break;
        }
        // Returning true on ACTION_DOWN is what makes Android deliver the matching UP or CANCEL
        // here.
        return true;
    }
}
