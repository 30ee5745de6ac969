/*
 * Describes one guard plan, kept in the list under tag 7 of QueryGuardDetailInfo. It holds a
 * UINT32 plan id, a day count, a price, a currency type and a discount under tags 1 to 5. Only
 * planId is marked unsigned; the day count, price and discount are Integer, and currencyType is a
 * string.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryGuardPlanInfo extends TlvSignal {
	 
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32 )
    private Long planId;
	@TlvSignalField(tag = 2 )
    private Integer planDays;
    /**
     * planPrice and discount are Integers with no unit or scale defined here, so the caller reads
     * them together with currencyType.
     */
    @TlvSignalField(tag = 3 )
    private Integer planPrice;
	@TlvSignalField(tag = 4  )
    private String currencyType;
	@TlvSignalField(tag = 5 )
    private Integer discount;
	
	
	@Override
	public String toString() {
		// StringBuffer.append prints an unset Integer or String as null, so a partly filled plan
		// still logs.
		StringBuffer buffer = new StringBuffer("QueryGuardPlanInfo:{");
		buffer.append("planId:").append(planId);
		buffer.append("|planDays:").append(planDays);
		buffer.append("|planPrice:").append(planPrice);
		buffer.append("|currencyType:").append(currencyType);
		buffer.append("|discount:").append(discount);
		return buffer.append("}").toString();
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

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public Integer getDiscount() {
		return discount;
	}

	public void setDiscount(Integer discount) {
		this.discount = discount;
	}
	
	
	
}
