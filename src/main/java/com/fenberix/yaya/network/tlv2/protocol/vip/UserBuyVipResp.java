/*
 * Describes the reply to a VIP purchase, identified by module 103 and message code 18 through its
 * TlvMsg annotation. It returns a UINT32 result with a message, a transaction id string, the
 * UINT32 vip and plan ids, and a list of VipPlanPrice entries. The accessors only store and return
 * references.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * Module 103 is not the 113 used by the two query replies in this package; both numbers are
 * decimal.
 */
@TlvMsg(moduleId = 103, msgCode = 18)
public class UserBuyVipResp extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;
    @TlvSignalField(tag = 2)
    private String msg;
    @TlvSignalField(tag = 3)
    private String transactionId;
    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
    private Long vipId;
    @TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
    private Long planId;
    /**
     * This list uses the same VipPlanPrice element type that QueryVIPPlanInfo holds under tag 8,
     * but here it sits under tag 6.
     */
    @TlvSignalField(tag = 6)
    private List<VipPlanPrice> vipPlanPrices;

    public List<VipPlanPrice> getVipPlanPrices() {
        return vipPlanPrices;
    }

    public void setVipPlanPrices(List<VipPlanPrice> vipPlanPrices) {
        this.vipPlanPrices = vipPlanPrices;
    }

    public Long getVipId() {
        return vipId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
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

    @Override
    public String toString() {
        // Prints the label UserBuyVIpResp, spelled with a capital I, followed by each field in tag
        // order between single quotes.
        return "UserBuyVIpResp:{result:'" + result + '\''
                        + ",msg:'" + msg + '\''
                        + ",transactionId:'" + transactionId + '\''
                        + ",vipId:'" + vipId + '\''
                        + ",planId:'" + planId + '\''
                        + ",vipPlanPrices:'" + vipPlanPrices + '\''
                        + "}";
    }
}
