/*
 * Reply to a VIP detail lookup, holding a UINT32 result code, an error message and a nested
 * VipDetailInfo under tags 1 to 3; its module and message codes are set by @TlvMsg.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.VipDetailInfo;

@TlvMsg(moduleId = 113, msgCode = 34)
public class GetVipDetailInfoResp extends TlvSignal {

    /** 执行结果 **/
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    public Long result;

    /** 错误消息 **/
    @TlvSignalField(tag = 2)
    public String msg;

    /** vip详情信息 **/
    @TlvSignalField(tag = 3)
    private VipDetailInfo vipDetailInfo;

    @Override
    public String toString() {
        return "GetVipDetailInfoResp:{"
                + "result:" + this.result 
                + "|msg:" + this.msg 
                + "|vipDetailInfo:" + this.vipDetailInfo 
                + "}";
    }

    /**
     * result and msg are public fields, so code may read them directly or through these accessors
     * and reach the same value either way; vipDetailInfo can only be reached through its
     * accessors.
     */
    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VipDetailInfo getVipDetailInfo() {
        return vipDetailInfo;
    }

    public void setVipDetailInfo(VipDetailInfo vipDetailInfo) {
        this.vipDetailInfo = vipDetailInfo;
    }

}
