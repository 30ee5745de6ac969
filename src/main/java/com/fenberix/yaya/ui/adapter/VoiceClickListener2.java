/*
 * Click handler for a page's voice button that toggles playback of the album's voice clip. If the
 * shared player is playing anything, the click only stops it. Otherwise it starts a frame
 * animation on the button and plays the clip from a local cache file, downloading the file first
 * when it is missing. Completion listeners stop the animation and restore the static icon.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.log.Logger;

import java.io.File;

class VoiceClickListener2 implements View.OnClickListener {

    final PhotoAlbumPagerAdapter owner;

    final int position;

    final TextView voiceIcon;

    VoiceClickListener2(PhotoAlbumPagerAdapter owner, int position, TextView voiceIcon) {
        this.owner = owner;
        this.position = position;
        this.voiceIcon = voiceIcon;
    }

    @Override
    public void onClick(View v) {
        if (owner.audioPlayer.isPlaying()) {
            owner.audioPlayer.stopAudio();
        } else {
            // An empty voice URL makes the click do nothing.
            if (CharSequenceUtil.isNotEmpty(owner.albums.get(position).getVoiceUrl())) {
                final AnimationDrawable voiceAnim = (AnimationDrawable) owner.context
                        .getResources().getDrawable(R.drawable.girl_voice_play_animation);

                voiceIcon
                        .setCompoundDrawablesWithIntrinsicBounds(voiceAnim, null, null, null);
                voiceAnim.start();
                Logger.debug("ImagePagerAdapter",
                        "播放语音地址：" + ImageUtil.toAbsoluteUrl(owner.albums.get(position).getVoiceUrl()));
                String httpurl = ImageUtil.toAbsoluteUrl(owner.albums.get(position).getVoiceUrl());
                // The cache name is the MD5 of the absolute URL plus .amr, so each URL maps to one
                // file that later clicks reuse.
                String localPath = ConfigManager.getInstance().getStorageDir()
                        + "/data/voice_imchat_message" + File.separator
                        + FileUtils.md5(httpurl) + ".amr";
                Logger.debug("ImagePagerAdapter", "filepath:" + localPath);
                File file = new File(localPath);
                if (file.exists()) {
                    owner.audioPlayer.playAudio(localPath, new VoiceClickPlayCompletionListener(this,
                            voiceAnim));
                } else {
                    // The download listener writes to this path before playing, which fills the
                    // cache for the next click.
                    AsyncHttpClient.download(httpurl, new VoiceDownloadListener2(this, localPath,
                            voiceAnim));
                }
            }
        }
    }
}
