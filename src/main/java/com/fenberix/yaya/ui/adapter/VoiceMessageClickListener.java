/*
 * Handles a tap on a chat voice message by first storing the message's text as the adapter's
 * playingText. An unread item (read state 0) sets pending and plays through playVoiceAt. A read
 * item clears pending and plays the file named in parts[1] directly, using the row's drawable and
 * progress bar.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.fenberix.yaya.logic.model.MessageItem;

class VoiceMessageClickListener implements View.OnClickListener {
    final ChatMessageAdapter owner;
    final int position;
    final MessageItem item;
    final String[] parts;
    final Drawable drawable;
    final ProgressBar progressBar;
    VoiceMessageClickListener(ChatMessageAdapter adapter, int position,
            MessageItem item, String[] parts, Drawable drawable, ProgressBar progressBar) {
        this.owner = adapter;
        this.position = position;
        this.item = item;
        this.parts = parts;
        this.drawable = drawable;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View v) {
        // The text is read from owner.messages at tap time, so it reflects the list as it is now,
        // not as it was when the row was bound.
        owner.playingText = owner.messages.get(position).getText();
        if (item.getReadState() == 0) {
            owner.pending = true;
            owner.playVoiceAt(position);
        } else {
            owner.pending = false;
            owner.playVoiceFile(parts[1], drawable, progressBar, position);
        }
    }
}
