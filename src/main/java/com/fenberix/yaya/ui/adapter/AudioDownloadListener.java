/*
 * Handles the result of downloading a chat voice clip and then plays it, working on state held by
 * GroupChatAdapter. When the result is 0, it hides the progress bar, writes the bytes to
 * audioPath, makes this row's animation the adapter's playingAnimation, and plays the file through
 * a VoicePlayCallback that wraps this listener. Any other result hides the progress bar, clears
 * currentVoiceText and stops the current animation. VoicePlayCallback later reads adapter and
 * position back from this object.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;

class AudioDownloadListener implements DownloadResultListener {
    final GroupChatAdapter adapter;
    final ProgressBar progressBar;
    final String audioPath;
    /**
     * When not null, this must be an AnimationDrawable, because the success path casts it.
     */
    final Drawable animation;
    /**
     * VoicePlayCallback reads this row position to search for the next unread voice after playback
     * ends.
     */
    final int position;

    AudioDownloadListener(GroupChatAdapter adapter, ProgressBar progress, String path, Drawable anim, int pos) {
        this.adapter = adapter;
        this.progressBar = progress;
        this.audioPath = path;
        this.animation = anim;
        this.position = pos;
    }

    @Override
    public void notify(int result, String url, byte[] fileBytes) {
        Log.d("GroupChatAdapter", "result:" + result + "--url:" + url + "--fileData:" + fileBytes);
        // Only result 0 counts as success; every other code takes the failure branch.
        if (result == 0) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            FileUtils.writeBytesToFile(audioPath, fileBytes);
            if (animation != null) {
                adapter.playingAnimation = (AnimationDrawable) animation;
                adapter.playingAnimation.start();
            } else {
                // Clearing the shared field means the playback callbacks have no animation to
                // stop, instead of touching one left over from an earlier row.
                adapter.playingAnimation = null;
            }
            adapter.audioPlayer.playAudio(audioPath, new VoicePlayCallback(this));
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            adapter.currentVoiceText = "";
            if (adapter.playingAnimation != null) {
                adapter.playingAnimation.stop();
                // selectDrawable(0) rewinds the stopped animation to its first frame so the icon
                // shows its resting state.
                adapter.playingAnimation.selectDrawable(0);
            }
        }
    }
}
