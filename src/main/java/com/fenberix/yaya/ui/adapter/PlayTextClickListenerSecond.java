/*
 * Plays a chat voice clip on tap. It stores the message text as currentVoiceText and resets
 * autoReadCount to 0. It disables auto-play, then calls playVoice with parts[1], the row's
 * animation and its position.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

class PlayTextClickListenerSecond implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final int position;
    final String[] parts;
    final Drawable drawable;

    PlayTextClickListenerSecond(GroupChatAdapter adapter, int pos, String[] parts, Drawable anim) {
        this.adapter = adapter;
        this.position = pos;
        this.parts = parts;
        this.drawable = anim;
    }

    @Override
    public void onClick(View v) {
        adapter.currentVoiceText = adapter.messages.get(position).getText();
        adapter.autoReadCount = 0;
        // Clearing this flag stops VoicePlayCallback from chaining to the next unread voice after
        // playback.
        adapter.autoPlayEnabled = false;
        adapter.playVoice(parts[1], drawable, null, position);
    }
}
