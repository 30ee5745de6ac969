/*
 * Deletes the recorded voice file when the delete button is tapped. Playback is stopped first so
 * the file is not in use.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

/**
 * <pre>
 * 类描述：删除录制的语音<br/> 
 * </pre>
 */
class VoiceDeleteClickListener implements View.OnClickListener {

    final GuildVoiceBarActivity activity;
    
    VoiceDeleteClickListener(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // With no recording (voicePath null) the tap does nothing.
        if (activity.voicePath != null) {
            activity.playService.stopAudio();
            if (FileUtils.deleteFile(activity.voicePath)) {// 成功
                activity.recordDeleteLayout.setVisibility(View.INVISIBLE);
                // Clearing voicePath makes later play taps no-ops, because VoicePlayClickListener
                // checks it.
                activity.voicePath = null;
            } else {// 失败
                // On failure the path and the delete button stay, so the user can try again.
                ToastUtil.showToast(activity, activity.getString(R.string.delete_fail));
            }
        }
    }
}
