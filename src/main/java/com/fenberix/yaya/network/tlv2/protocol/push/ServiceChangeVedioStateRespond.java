/*
 * Pairs an Integer msgType with a ServiceChangeVedioStateMsg payload. The getters hand back the
 * stored references, and toString joins the code with the payload's state and id text.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * å®¢æœæŽ¥æ”¶è§†é¢‘çŠ¶æ€æ”¹å˜
 */
public class ServiceChangeVedioStateRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private ServiceChangeVedioStateMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public ServiceChangeVedioStateMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(ServiceChangeVedioStateMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        // A null payload prints as msgObject=null, while a set one embeds its state and id.
        return "ServiceReceiveRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject + '}';
    }
}
