/*
 * Toggles playback of the signed-in user's voice slogan from a profile row. A tap while the player
 * is busy stops it. Otherwise the slogan url is made absolute and mapped to a cached .amr file
 * named by its md5 under the storage dir. That file is played at once if present, or else
 * downloaded through VoiceDownloadHandler with the same file details.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;

import java.io.File;

class VoicePlayClickListener2 implements View.OnClickListener {
    final UserDataAdapter adapter;
    final UserDataAdapter.UserDataViewHolder holder;

    VoicePlayClickListener2(UserDataAdapter adapter, UserDataAdapter.UserDataViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        if (adapter.player.isPlaying())
        {
            adapter.player.stopAudio();
        }
        else if (CharSequenceUtil.isNotEmpty(adapter.session.getQueryUserInfo().getSloganUrl()))
        {
            AnimationDrawable drawable = (AnimationDrawable) adapter.context.getResources().getDrawable(R.drawable.voice_bg_play);
            holder.voiceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            String url = ImageUtil.toAbsoluteUrl(adapter.session.getQueryUserInfo().getSloganUrl());
            String dir = ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message";
            String fileName = FileUtils.md5(url) + ".amr";
            File file = new File(dir, fileName);
            // 已缓存则直接播放，否则先下载
            if (file.exists())
            {
                // Stopping first means a running animation is restarted by the start call below.
                if (drawable != null && drawable.isRunning())
                    drawable.stop();
                drawable.start();
                adapter.player.playAudio(file.getAbsolutePath(), new VoiceCompletionCallback(this, drawable));
            }
            else
            {
                AsyncHttpClient.download(url, new VoiceDownloadHandler(this, dir, fileName, drawable, file));
            }
        }
    }
}
