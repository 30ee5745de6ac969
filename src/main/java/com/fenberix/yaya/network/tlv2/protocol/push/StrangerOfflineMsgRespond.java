/*
 * Pairs an Integer msgType with a StrangerOfflineMsg payload. The payload's id is a primitive
 * long, so a payload whose id was never set shows fenberixId=0 inside this class's toString
 * output.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * éžå¥½å‹
 */
public class StrangerOfflineMsgRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private StrangerOfflineMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public StrangerOfflineMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(StrangerOfflineMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        return "StrangerOfflineMsgRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject +
                '}';
    }
}
