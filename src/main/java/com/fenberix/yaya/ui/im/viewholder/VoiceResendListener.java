/*
 * Handles taps on a voice message's resend icon. Each tap posts a MessageEvent to the default
 * EventBus with the message and the row's adapter position, read when the tap happens.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;

import com.fenberix.yaya.logic.model.MessageItem;

import de.greenrobot.event.EventBus;

class VoiceResendListener implements View.OnClickListener{
    final MessageHolders.VoiceHolder holder;
    final MessageItem item;

    VoiceResendListener(MessageHolders.VoiceHolder holder,MessageItem item){
        this.holder=holder;
        this.item=item;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MessageEvent(item, holder.getAdapterPosition()));
    }
}
