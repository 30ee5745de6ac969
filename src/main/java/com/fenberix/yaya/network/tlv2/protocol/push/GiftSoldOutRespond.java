/*
 * Outer push wrapper for a sold-out gift: a type code plus the GiftSoldOutPushMsg body. Both
 * fields start null and are set only through the setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：礼品已售完返回对象
 */
public class GiftSoldOutRespond {

    /**
     * 消息类型
     */
    private Integer msgType;

    /**
     * 礼品售完时的消息体
     */
    private GiftSoldOutPushMsg msgObject;

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public GiftSoldOutPushMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(GiftSoldOutPushMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        return "GiftSoldOutRespond{" +
                "msgType=" + msgType +
                ", msgObject=" + msgObject +
                '}';
    }
}
