/*
 * Notification carrying an application id at tag 1, an address string at tag 2, a login time as an
 * unsigned 32-bit value at tag 3 and the u62 string at tag 4. All four fields are boxed or String,
 * so each reads null until set, and each has one getter and one setter.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4,msgCode = 84935200)
public class ImChatOtherPlacesLoginNotify extends TlvSignal {
    
    /**
     * Long can hold the full unsigned 32-bit range, 0 to 4294967295, without going negative. The
     * same holds for loginTime.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long appId;
    
    /**
     * Plain string with no converter; the content is whatever the sender placed in tag 2.
     */
    @TlvSignalField(tag = 2)
    private String ipaddr;
    
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long loginTime;
    
    @TlvSignalField(tag = 4)
    private String u62;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public Long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Long loginTime) {
        this.loginTime = loginTime;
    }

    public String getU62() {
        return u62;
    }

    public void setU62(String u62) {
        this.u62 = u62;
    }

    @Override
    public String toString() {
        // String fields are quoted as in ImChatMessagePush, so a null ipaddr prints as 'null' and
        // an empty one as ''.
        return "ImChatOtherPlacesLoginNotify{" +
                "appId=" + appId +
                ", ipaddr='" + ipaddr + '\'' +
                ", loginTime=" + loginTime +
                ", u62='" + u62 + '\'' +
                '}';
    }
}
