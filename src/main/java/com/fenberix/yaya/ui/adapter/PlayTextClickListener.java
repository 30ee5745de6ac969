/*
 * Plays a chat voice clip when tapped. It records the message text at this position as
 * currentVoiceText, and turns off auto-play by zeroing autoReadCount and clearing autoPlayEnabled.
 * It then calls playVoice with parts[1] and this row's animation.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

class PlayTextClickListener implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final int position;
    final String[] parts;
    final Drawable drawable;

    PlayTextClickListener(GroupChatAdapter adapter, int pos, String[] parts, Drawable anim) {
        this.adapter = adapter;
        this.position = pos;
        this.parts = parts;
        this.drawable = anim;
    }

    @Override
    public void onClick(View v) {
        adapter.currentVoiceText = adapter.messages.get(position).getText();
        adapter.autoReadCount = 0;
        // With autoPlayEnabled false, VoicePlayCallback does not go on to the next unread voice
        // when this clip ends.
        adapter.autoPlayEnabled = false;
        adapter.playVoice(parts[1], drawable, null, position);
    }
}
