/*
 * Plays a voice message whose first field is not local. It records the full message text in the
 * shared ChatAdapter.playingPath, then calls ChatAdapter.playVoice with the second field, the play
 * button's background, the loading bar and false.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;

import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.ui.im.ChatAdapter;

class VoicePlayListener2 implements View.OnClickListener{
    final MessageHolders.VoiceHolder holder;
    final MessageItem item;
    final String [] fixText;

    VoicePlayListener2(MessageHolders.VoiceHolder holder,MessageItem item, String [] fixText){
        this.holder=holder;
        this.item=item;
        this.fixText=fixText;
    }

    @Override
    public void onClick(View v) {
        ChatAdapter.playingPath = item.getText();
        ChatAdapter.playVoice(fixText[1], holder.playButton.getBackground(), holder.loadingProgress,false);
    }
}
