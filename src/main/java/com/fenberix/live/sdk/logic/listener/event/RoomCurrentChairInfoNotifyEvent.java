/*
 * Pairs an ImChatUserInfo with a flag telling the receiver whether the user's details still need
 * to be looked up.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.network.protocol.packet.access.ImChatUserInfo;

public class RoomCurrentChairInfoNotifyEvent {

    /**
     * Because the field is boxed it starts as false, but the setter can store null. A caller that
     * unboxes the getter's result would then throw.
     */
    private Boolean isNeedQueryUserInfo = false;  //是否需要查询这个用户的详细信息

    private ImChatUserInfo userInfo;

    public Boolean getIsNeedQueryUserInfo() {
        return isNeedQueryUserInfo;
    }

    public void setIsNeedQueryUserInfo(Boolean isNeedQueryUserInfo) {
        this.isNeedQueryUserInfo = isNeedQueryUserInfo;
    }

    public ImChatUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ImChatUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // Prints both fields, with "null" for a missing userInfo.
        return "RoomCurrentChairInfoNotifyEvent{" +
                "isNeedQueryUserInfo=" + isNeedQueryUserInfo +
                ", userInfo=" + userInfo +
                '}';
    }
}
