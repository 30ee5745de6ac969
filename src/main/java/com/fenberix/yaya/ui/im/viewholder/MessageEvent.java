/*
 * Carries a message and its adapter position from a resend tap to EventBus subscribers. Both
 * values are set in the constructor and read through the getters.
 */
package com.fenberix.yaya.ui.im.viewholder;

import com.fenberix.yaya.logic.model.MessageItem;

public class MessageEvent {
    MessageItem item;
    int position;

    public MessageEvent(MessageItem item, int position){
        this.item=item;
        this.position=position;
    }

    public MessageItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
