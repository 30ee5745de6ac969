/*
 * Receives the download result for a participant's voice clip in ParticipantGridAdapter. On result
 * code 0, it saves the bytes to the cache path and plays them through the adapter's audioPlayer,
 * with GridVoiceEndListener resetting the button afterwards. Any other code stops the animation,
 * restores the default icon and shows a toast through the adapter's activity.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

class GridVoiceDownloadListener implements DownloadResultListener {

    final ParticipantGridAdapter.ParticipantVoiceClickListener clickListener;

    /**
     * Cache path derived from the MD5 of the URL, matching the file the click listener looked for.
     */
    final String path;

    final AnimationDrawable drawable;

    GridVoiceDownloadListener(ParticipantGridAdapter.ParticipantVoiceClickListener clickListener, String path, AnimationDrawable anim) {
        this.clickListener = clickListener;
        this.path = path;
        this.drawable = anim;
    }

    @Override
    public void notify(int resultCode, String errMsg, byte[] content) {
        if (resultCode == 0) {
            FileUtils.writeBytesToFile(path, content);
            clickListener.adapter.audioPlayer.playAudio(path,
                    new GridVoiceEndListener(this));
        } else {
            //停止动画
            drawable.stop();
            //换成默认的语音按钮样式
            clickListener.holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl_voice_play03, 0, 0, 0);
            ToastUtil.showToast(clickListener.adapter.activity, clickListener.adapter.activity.getString(R.string.empty_voice));
        }
    }
}
