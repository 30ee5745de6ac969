/*
 * Immutable, since both ints are set only in the constructor and have getters but no setters;
 * toString prints them as, for example, SnapChatEvent{position=3, snapChatFlag=1}.
 */
package com.fenberix.yaya.eventbus.event;

/**
 * 阅后即焚消息状态变化：position 为聊天列表中的位置，snapChatFlag 为新的标记
 */
public class SnapChatEvent {

    private int position;

    private int snapChatFlag;

    public SnapChatEvent(int position, int snapChatFlag) {
        this.position = position;
        this.snapChatFlag = snapChatFlag;
    }

    public int getPosition() {
        return position;
    }

    public int getSnapChatFlag() {
        return snapChatFlag;
    }

    @Override
    public String toString() {
        return "SnapChatEvent{position=" + position + ", snapChatFlag=" + snapChatFlag + "}";
    }
}
