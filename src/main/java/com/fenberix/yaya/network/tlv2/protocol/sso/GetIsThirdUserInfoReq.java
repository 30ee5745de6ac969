package com.fenberix.yaya.network.tlv2.protocol.sso;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Request body for the third-party binding query. moduleId and msgCode are plain public fields,
 * not tagged, so only fenberixId is carried as a TLV field. Its reply type, GetIsThirdUserInfoResp,
 * declares its own module and code.
 */
@TlvVoMsg
public class GetIsThirdUserInfoReq extends TlvSignal {
    /** 模块号 */
    public int moduleId = 0x2900;
    /** 协议号 */
    public int msgCode = 0x17;
    /** 用户YUNVA_ID */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * 用户YUNVA_ID
     * 
     * @return the fenberixId
     */

    public Long getFenberixId() {
        // Null when never set.
        return fenberixId;
    }

    /**
     * 用户YUNVA_ID
     * 
     * @param fenberixId
     *            the fenberixId to set
     */

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("fenberixId:").append(fenberixId);
        return sb.toString();
    }
}
