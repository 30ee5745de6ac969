/*
 * Wraps an ObtionPraiseMsg with a numeric msgType, and toString nests the message's own text.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.phonelive;

public class ObtionPraiseRespond {
    private Integer msgType;

    private ObtionPraiseMsg msgObject;

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public ObtionPraiseMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(ObtionPraiseMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        // A null msgObject prints as "msgObject=null" because string concatenation turns null into
        // the text "null".
        return "ObtionPraiseRespond{" +
                "msgType=" + msgType +
                ", msgObject=" + msgObject +
                '}';
    }
}
