/*
 * Builds a price-point query from a user id and an app id. The routing numbers sit in the public
 * moduleId and msgCode fields.
 */
package com.fenberix.network.protocol.packet.recharge.msg;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询支持的计费点列表请求
 *
 */
@TlvVoMsg
public class QuerySupportPriceListReq extends TlvSignal{
    /**
     * UINT32 value kept in a Long, so ids from 2147483648 up to 4294967295 still fit.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long  fenberixId;  //用户ID
    
    @TlvSignalField(tag = 2)
    private String appId;
    
    /**
     * 0x2700 is 9984 and msgCode 0x11 is 17.
     */
    public int moduleId = 0x2700;

    public int msgCode = 0x11;

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        // Prints only the two tagged fields; moduleId and msgCode are not included.
        return "QuerySupportPriceListReq [fenberixId=" + fenberixId + ", appId=" + appId + "]";
    }
}
