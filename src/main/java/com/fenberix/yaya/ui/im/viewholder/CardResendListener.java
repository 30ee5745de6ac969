/*
 * Handles taps on a card message's resend icon. Each tap posts a MessageEvent to the default
 * EventBus with the message and the row's adapter position, which is read when the tap happens.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;

import com.fenberix.yaya.logic.model.MessageItem;

import de.greenrobot.event.EventBus;

class CardResendListener implements View.OnClickListener{
    final MessageHolders.CardHolder holder;
    final MessageItem item;

    CardResendListener(MessageHolders.CardHolder holder,MessageItem item){
        this.holder=holder;
        this.item=item;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MessageEvent(item, holder.getAdapterPosition()));
    }
}
