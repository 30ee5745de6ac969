/*
 * Pairs an Integer msgType with a WealthLevelChangeMsg payload. toString prints the two fields in
 * square brackets; for example, msgType 1003 with no payload gives "WealthLevelChangeMsg
 * [msgType=1003, msgObject=null]".
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class WealthLevelChangeMsgRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private WealthLevelChangeMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public WealthLevelChangeMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(WealthLevelChangeMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        return "WealthLevelChangeMsg [msgType=" + msgType + ", msgObject=" + msgObject + "]";
    }

}
