/*
 * Pairs an Integer msgType with a UserNoMoneyMsg payload. toString prints
 * "PlayServicCallBackRespond{msgType=..., msgObject=...}" with the payload's own text inside.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * ç”¨æˆ·é’±ä¸å¤Ÿ
 */
public class UserNoMoneyRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private UserNoMoneyMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public UserNoMoneyMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(UserNoMoneyMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        return "PlayServicCallBackRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject +
                '}';
    }
}
