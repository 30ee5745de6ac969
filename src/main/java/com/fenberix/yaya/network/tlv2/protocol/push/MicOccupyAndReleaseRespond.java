/*
 * Wraps a MicOccupyAndReleaseMsg payload with an Integer msgType. toString nests the payload's own
 * toString, so the output shows both the code and the room, sender and state fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * ä¸Šéº¦æˆ–ç¦»éº¦çš„æ¶ˆæ¯
 */
public class MicOccupyAndReleaseRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private MicOccupyAndReleaseMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public MicOccupyAndReleaseMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(MicOccupyAndReleaseMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        // A null msgObject prints as "msgObject=null" rather than throwing.
        return "MicOccupyAndReleaseRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject +
                '}';
    }
}
