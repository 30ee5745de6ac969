/*
 * Pairs an Integer msgType with a UserDayGiftCountPushMsg payload. Its toString therefore nests
 * three levels: this wrapper, the user fields and the inner count message.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class UserDayGiftCountRespond {

    private Integer msgType; // æ¶ˆæ¯ç 

    private UserDayGiftCountPushMsg msgObject; // æ¶ˆæ¯ä½“

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public UserDayGiftCountPushMsg getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(UserDayGiftCountPushMsg msgObject) {
        this.msgObject = msgObject;
    }

    @Override
    public String toString() {
        return "UserDayGiftCountRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject + '}';
    }
}
