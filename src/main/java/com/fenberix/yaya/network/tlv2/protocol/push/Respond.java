/*
 * Untyped variant of the respond classes here: an Integer msgType next to an Object payload. Any
 * payload fits, so callers must cast whatever getMsgObject returns.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class Respond {
    private Integer msgType;

    private Object msgObject;

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public Object getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(Object msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        return "Respond [msgType=" + msgType + ", msgObject=" + msgObject + "]";
    }
}
