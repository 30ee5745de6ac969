/*
 * Pairs an Integer msgType with a UserPushMsg payload. The getters return the stored references
 * unchanged, and toString joins both in square-bracket form.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class UserPushMsgRespond {
    private Integer msgType;

    private UserPushMsg msgObject;

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public UserPushMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(UserPushMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        return "UserPushMsgRespond [msgType=" + msgType + ", msgObject=" + msgObject + "]";
    }
}
