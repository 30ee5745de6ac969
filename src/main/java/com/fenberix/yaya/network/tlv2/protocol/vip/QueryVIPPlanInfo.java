/*
 * Describes one VIP plan that can be bought: a UINT32 plan id, a day count, an integer price with
 * a check code and currency type, a UINT32 package id, a list of VipPlanPrice entries, a discount
 * and a purchase limit. Instances sit in the plan list of QueryVIPDetailInfo. Besides the tagged
 * fields, it keeps an isSelect flag that has no TlvSignalField annotation, starts false, and is
 * written only by setIsSelect and read by isSelect.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;
import java.util.List;

@TlvVoMsg
public class QueryVIPPlanInfo extends TlvSignal implements Serializable {
    /**
     * planId and packageId are UINT32 values held in Long, because the top of that range,
     * 4294967295, exceeds an int.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long planId;
    @TlvSignalField(tag = 2)
    private Integer planDays;
    /**
     * planPrice is a plain Integer with no unit or scale applied in this class. currencyType under
     * tag 5 is kept beside it as a separate string.
     */
    @TlvSignalField(tag = 3)
    private Integer planPrice;
    @TlvSignalField(tag = 4)
    private String checkCode;
    @TlvSignalField(tag = 5)
    private String currencyType;
    @TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
    private Long packageId;
    /**
     * Tag 7 is not used in this class: the tags jump from 6 to 8.
     */
    @TlvSignalField(tag = 8)
    private List<VipPlanPrice> vipPlanPrices;
    @TlvSignalField(tag = 9)
    private Integer discount;
    @TlvSignalField(tag = 10)
    private Integer limitBuy;
    /**
     * Unlike every other field here, isSelect has no TLV tag, so it is not tied to any field
     * number.
     */
    private boolean isSelect = false;
    @Override
    public String toString() {
        return "QueryVIPPlanInfo:{planId:'" + planId + '\''
                + ",planDays:'" + planDays + '\''
                + ",planPrice:'" + planPrice + '\''
                + ",checkCode:'" + checkCode + '\''
                + ",currencyType:'" + currencyType + '\''
                + ",packageId:'" + packageId + '\''
                + ",vipPlanPrices:'" + vipPlanPrices + '\''
                + ",discount:'" + discount + '\''
                + ",limitBuy:'" + limitBuy + '\''
                + "}";
    }

    public Integer getLimitBuy() {
        return limitBuy;
    }

    public void setLimitBuy(Integer limitBuy) {
        this.limitBuy = limitBuy;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter keeps the "Is" in its name, setIsSelect, while the getter is isSelect, so code
     * that looks for setSelect will not find it.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public List<VipPlanPrice> getVipPlanPrices() {
        return vipPlanPrices;
    }

    public void setVipPlanPrices(List<VipPlanPrice> vipPlanPrices) {
        this.vipPlanPrices = vipPlanPrices;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Integer getPlanDays() {
        return planDays;
    }

    public void setPlanDays(Integer planDays) {
        this.planDays = planDays;
    }

    public Integer getPlanPrice() {
        return planPrice;
    }

    public void setPlanPrice(Integer planPrice) {
        this.planPrice = planPrice;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

}
