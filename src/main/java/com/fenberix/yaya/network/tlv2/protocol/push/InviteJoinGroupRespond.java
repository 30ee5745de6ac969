/*
 * Pairs an Integer message-type code with an InviteJoinGroupMsg payload through plain getters and
 * setters. Nothing here ties the code to the payload, so whoever fills the object sets both.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class InviteJoinGroupRespond {
    private Integer msgType;

    private InviteJoinGroupMsg msgObject;

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public InviteJoinGroupMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(InviteJoinGroupMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        // Both fields are joined by string concatenation, so an unset field prints as null instead
        // of failing.
        return "InviteJoinGroupRespond [msgType=" + msgType + ", msgObject=" + msgObject + "]";
    }
}
