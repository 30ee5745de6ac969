/*
 * Plays a user's voice clip when the card's voice button is tapped. A tap while the shared player
 * is playing only stops playback. Otherwise the button shows a running animation, and the clip is
 * played from a local cache file named by the MD5 of its absolute URL, or downloaded to that file
 * first through GirlVoiceDownloadHandler. GirlVoicePlayEndListener or the download handler later
 * resets the button.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;

import java.io.File;

class GirlVoiceClickListener implements View.OnClickListener {
    final QueryUserInfo info;
    final GirlGridAdapter adapter;
    final GirlGridAdapter.GirlViewHolder holder;

    GirlVoiceClickListener(GirlGridAdapter adapter, QueryUserInfo info, GirlGridAdapter.GirlViewHolder viewHolder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        Log.d("YayaGirlGridAdapter", "语音地址：" + info.getSloganUrl());
        // This check comes before the URL test, so a tap on any card stops whatever clip is
        // playing and starts nothing.
        if (adapter.player.isPlaying()) {
            adapter.player.stopAudio();
            return;
        }
        if (CharSequenceUtil.isNotEmpty(info.getSloganUrl())) {
            AnimationDrawable anim = (AnimationDrawable) adapter.context.getResources()
                    .getDrawable(R.drawable.girl_voice_play_animation0);

            holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(anim, null,
                    null, null);

            anim.start();

            Log.d("YayaGirlGridAdapter", "播放语音地址：" + ImageUtil.toAbsoluteUrl(info.getSloganUrl()));
            String url = ImageUtil.toAbsoluteUrl(info.getSloganUrl());

            // The same URL always maps to the same .amr file under storage
            // dir/data/voice_imchat_message, so a clip is downloaded once and then played from
            // disk.
            String filepath = ConfigManager.getInstance().getStorageDir() + "/" + "data" + "/" + "voice_imchat_message"
                    + File.separator + FileUtils.md5(url) + ".amr";

            Log.d("YayaGirlGridAdapter", "filepath:" + filepath);
            File check = new File(filepath);
            // A cached file goes straight to the player; otherwise the download handler writes the
            // bytes to this path and then plays them.
            if (check.exists()) {
                adapter.player.playAudio(filepath,
                        new GirlVoicePlayEndListener(this, anim));
            } else {
                AsyncHttpClient.download(url, new GirlVoiceDownloadHandler(this, filepath, anim));
            }
        }
    }
}
