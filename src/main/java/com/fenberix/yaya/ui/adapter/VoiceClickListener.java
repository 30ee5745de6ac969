/*
 * Plays a chat voice message when its view is tapped and decides whether playback should then
 * chain on to later unread voices.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fenberix.yaya.logic.model.GroupMessageItem;

class VoiceClickListener implements View.OnClickListener {
    final GroupMessageItem item;
    final int position;
    final ImageView view;
    final String[] urls;
    final Drawable playIcon;
    final ProgressBar progressBar;
    final GroupChatAdapter adapter;

    VoiceClickListener(GroupChatAdapter adapter, GroupMessageItem item, int position, ImageView view, String[] urls, Drawable playIcon, ProgressBar progressBar) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.view = view;
        this.urls = urls;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
    }

    public void onClick(View clicked) {
        // Clears the adapter's auto-read counter and records this message's text as the one
        // playing, before playback starts.
        adapter.autoReadCount = 0;
        Log.d("GroupChatAdapter", item.toString());
        adapter.currentVoiceText = adapter.messages.get(position).getText();
        // Read state 0 turns chaining on and hides the passed image view; any other state turns
        // chaining off. Both paths play the address in urls[1].
        if (item.getRead_state() == 0) {
            adapter.autoPlayEnabled = true;
            view.setVisibility(View.GONE);
            adapter.playVoice(urls[1], playIcon, progressBar, position);
        } else {
            adapter.autoPlayEnabled = false;
            adapter.playVoice(urls[1], playIcon, progressBar, position);
        }
    }
}
