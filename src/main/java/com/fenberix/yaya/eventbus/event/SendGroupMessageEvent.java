package com.fenberix.yaya.eventbus.event;

import com.fenberix.yaya.logic.model.GroupMessageItem;

public class SendGroupMessageEvent {

    private GroupMessageItem item;

    public SendGroupMessageEvent(GroupMessageItem item) {
        this.item = item;
    }

    public GroupMessageItem getItem() {
        return item;
    }

    @Override
    public String toString() {
        return "SendGroupMessageEvent [item=" + item + "]";
    }


}
