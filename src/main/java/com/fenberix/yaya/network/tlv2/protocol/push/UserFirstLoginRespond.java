/*
 * Pairs an Integer msgType with a UserFirstLoginMsg payload through plain getters and setters.
 * toString concatenates both, printing null for whichever field is unset.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * ç”¨æˆ·é¦–æ¬¡ç™»å½•æ¶ˆæ¯
 */
public class UserFirstLoginRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private UserFirstLoginMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public UserFirstLoginMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(UserFirstLoginMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        return "UserFirstLoginRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject + '}';
    }
}
