/*
 * Receives the result of a voice clip download started by GirlVoiceClickListener. On result code
 * 0, it writes the bytes to the cache path and plays them, handing the end-of-play reset to
 * GirlVoiceEndHandler. Any other code stops the animation, restores the default button icon and
 * shows an empty-voice toast.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

class GirlVoiceDownloadHandler implements DownloadResultListener {

    final GirlVoiceClickListener clickListener;

    /**
     * Cache path built from the MD5 of the URL; it is the same path the click listener checked for
     * existence.
     */
    final String savePath;

    final AnimationDrawable drawable;

    GirlVoiceDownloadHandler(GirlVoiceClickListener clickListener, String savePath, AnimationDrawable anim) {
        this.clickListener = clickListener;
        this.savePath = savePath;
        this.drawable = anim;
    }

    @Override
    public void notify(int resultCode, String errMsg, byte[] content) {
        if (resultCode == 0) {
            //写入文件
            FileUtils.writeBytesToFile(savePath, content);
            //开始播放
            clickListener.adapter.player.playAudio(savePath,
                    new GirlVoiceEndHandler(this));
        } else {
            //停止动画
            drawable.stop();
            //将播放按钮换成默认的
            clickListener.holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl_voice_play03, 0, 0, 0);
            ToastUtil.showToast(clickListener.adapter.context, clickListener.adapter.context.getString(R.string.empty_voice));
        }
    }
}
