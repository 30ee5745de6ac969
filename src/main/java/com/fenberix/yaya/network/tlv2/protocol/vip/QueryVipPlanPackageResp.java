/*
 * Describes the reply that carries one VIP plan package, identified by module 113 and message code
 * 0x24, which is 36 in decimal, through its TlvMsg annotation. It holds a UINT32 result, a message
 * string and a single nested VipPlanPackage, which in turn lists VipPlanPackageDetail items.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 113, msgCode = 0x24)
public class QueryVipPlanPackageResp extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;
    @TlvSignalField(tag = 2)
    private String msg;
    @TlvSignalField(tag = 3)
    private VipPlanPackage vipPlanPackage;
    @Override
    public String toString() {
        // Builds the text with a StringBuffer and separates fields with a bar, without quotes. A
        // null package appends as null, giving for example result:0|msg:null|vipPlanPackage:null.
        StringBuffer buffer = new StringBuffer("QueryVipPlanPackageResp:{");
        buffer.append("result:").append(result);
        buffer.append("|msg:").append(msg);
        buffer.append("|vipPlanPackage:").append(vipPlanPackage);
        return buffer.append("}").toString();
    }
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

    public VipPlanPackage getVipPlanPackage() {
        return vipPlanPackage;
    }

    public void setVipPlanPackage(VipPlanPackage vipPlanPackage) {
        this.vipPlanPackage = vipPlanPackage;
    }
}
