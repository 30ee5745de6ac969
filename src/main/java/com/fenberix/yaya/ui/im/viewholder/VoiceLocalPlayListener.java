/*
 * Plays a voice message stored locally. It first records the full message text in the shared
 * ChatAdapter.playingPath, then calls ChatAdapter.playVoice with the path from the second field,
 * the play button's background, the loading bar and true.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;

import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.ui.im.ChatAdapter;

class VoiceLocalPlayListener implements View.OnClickListener{
    final MessageHolders.VoiceHolder holder;
    final MessageItem item;
    final String [] fixText;

    VoiceLocalPlayListener(MessageHolders.VoiceHolder holder,MessageItem item, String [] fixText){
        this.holder=holder;
        this.item=item;
        this.fixText=fixText;
    }

    @Override
    public void onClick(View v) {
        ChatAdapter.playingPath = item.getText();
        ChatAdapter.playVoice(fixText[1], holder.playButton.getBackground(),  holder.loadingProgress,true);
    }
}
