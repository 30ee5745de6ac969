/*
 * Generic pair of an Integer type code and an untyped Object payload. The only constructor sets
 * both together, and setters can change them afterwards.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class Msg {
    private Integer msgType;
    private Object msgObject;

    public Msg(Integer msgType, Object msgObject) {
        this.msgType = msgType;
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        // StringBuffer.append(Object) goes through String.valueOf, so nulls print as "null"; for
        // example, new Msg(11, null) gives "Msg{msgType:11|msgObject:null}".
        return new StringBuffer("Msg{").append("msgType:").append(msgType).append("|msgObject:")
                .append(msgObject).append("}").toString();
    }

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
}
