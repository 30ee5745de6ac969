/*
 * Describes a request carrying a user id and an app id under tags 1 and 2, with its module and
 * message code held in public fields instead of a TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class UserFirstLoginPushReq extends TlvSignal {

    public int moduleId = 20480;
    public int msgCode = 1571;
    
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2)
    private String appId;

    @Override
    public String toString() {
        // Builds the text in one StringBuffer chain, giving for example
        // UserFirstLoginPushReq:{fenberixId:7|appId:a1}; a null field prints as null.
        return new StringBuffer("UserFirstLoginPushReq:{").append("fenberixId:").append(fenberixId).append("|appId:").append(appId).append("}").toString();
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    
}
