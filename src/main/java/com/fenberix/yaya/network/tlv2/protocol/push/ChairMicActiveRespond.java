/*
 * Pairs a push message type code with a ChairMicActiveMsg body for the TV anchor activation push.
 * Both fields start null and are filled only through the setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 *
 * TV 主播激活用户信息
 */
public class ChairMicActiveRespond {
    /**
     * 推送消息的类型
     */
    private Integer msgType;

    /**
     * 推送消息的类
     */
    private ChairMicActiveMsg msgObject;

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public ChairMicActiveMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(ChairMicActiveMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        // The closing '}' is a char, and concatenating it onto a String adds the character, not
        // its numeric code.
        return "ChairMicActiveRespond{" +
                "msgType=" + msgType +
                ", msgObject=" + msgObject +
                '}';
    }
}
