/*
 * Pairs an Integer msgType with a NetworkExceptionMsg payload. The class only stores and prints
 * the two references, leaving the choice of code to whoever sets it.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 网络异常Respond
 */
public class NetworkExceptionRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private NetworkExceptionMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public NetworkExceptionMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(NetworkExceptionMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        // The payload's toString is embedded as it is, so this output carries all six of its
        // fields.
        return "NetworkExceptionRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject + '}';
    }
}
