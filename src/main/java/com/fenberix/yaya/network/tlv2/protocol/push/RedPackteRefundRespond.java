/*
 * Pairs an Integer msgType with a RedPacketRefundMsg payload through getters and setters. toString
 * joins both, nesting the payload's multi-field output.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class RedPackteRefundRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private RedPacketRefundMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public RedPacketRefundMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(RedPacketRefundMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        // msgType is a boxed Integer, so an unset code prints as null.
        return "RedPackteRefundRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject + '}';
    }
}
