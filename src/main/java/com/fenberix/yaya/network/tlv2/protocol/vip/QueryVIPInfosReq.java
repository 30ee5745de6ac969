/*
 * Carries a query for a user's VIP information: a UINT32 fenberixId, the app and OS type strings,
 * and a query type string. Its module and message codes sit in public instance fields rather than
 * in a TlvMsg annotation, which the response classes in this package use.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryVIPInfosReq extends TlvSignal {
    /**
     * 12288 is 0x3000 in hexadecimal. msgCode is written in hexadecimal, so 0x17 is 23 in decimal.
     */
    public int moduleId = 12288;
    public int msgCode = 0x17;
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    @TlvSignalField(tag = 2)
    private String appId;
    @TlvSignalField(tag = 3)
    private String osType;
    @TlvSignalField(tag = 4)
    private String queryType;
    @Override
    public String toString() {
        return "QueryVIPInfosReq:{fenberixId:'" + fenberixId + '\''
                + ",appId:'" + appId + '\''
                + ",osType:'" + osType + '\''
                + ",queryType:'" + queryType + '\''
                + "}";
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

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
