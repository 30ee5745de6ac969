/*
 * Recording-complete callback of the voice post screen. A valid clip's bytes, duration and ticket
 * are stored on the activity for submitting, and the delete controls and length label appear. An
 * empty clip or ticket only shows a toast, and reaching the maximum length shows a tip.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;

/**
 * Keeps a finished recording as the clip to submit and shows its play and delete controls. An
 * empty recording only shows why nothing was kept.
 */
class PlayProgressHandler implements RecordOnCompleteListener {
    final GuildVoiceBarActivity activity;

    PlayProgressHandler(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(byte[] data, long durationMillis, String ticket) {
        // A null or empty buffer, or an empty ticket, counts as no recording, and nothing on the
        // activity changes.
        if (data == null || data.length == 0 || CharSequenceUtil.isEmpty(ticket)) {
            ToastUtil.showToast(activity, activity.getString(R.string.have_not_record_permission_or_record_time_too_short));
            return;
        }
        activity.voiceData = data;
        activity.voiceDuration = durationMillis;
        activity.voicePath = ticket;
        activity.recordDeleteLayout.setVisibility(View.VISIBLE);
        // Milliseconds are cut to whole seconds before formatting, e.g. 5900 becomes 5.
        activity.playView.setText(TimeUtil2.formatAudioSeconds((int) (durationMillis / 1000)));
    }

    @Override
    public void onMaxDuration() {
        ToastUtil.showToast(activity, activity.getString(R.string.recording_limit_tip));
    }
}
