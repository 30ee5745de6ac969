package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取注册送积分
 * 
 */
@TlvVoMsg
public class QueryUserDeliveryReq extends TlvSignal {
    /**
     * Request classes carry their route as public moduleId and msgCode fields, while response
     * classes declare theirs in the TlvMsg annotation.
     */
    public int moduleId = 20480;
    public int msgCode = 1301;

    /** fenberix id */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    @Override
    public String toString() {
        // Only the fenberixId field is printed, so this string shows what was put into the request.
        return new StringBuffer("QueryUserDeliveryReq:{")
            .append("fenberixId:").append(this.fenberixId).append("}")
            .toString();
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }
}
