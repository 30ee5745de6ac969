/*
 * Event carrying one Boolean flag, isTypePhone, which starts as false and is read to decide
 * whether the payment-result confirmation dialog is shown.
 */
package com.my.pay.interfaces.http.protocol;

/**
 * 
 * @ClassName: ShowResultDialogEvent
 * @Description: 是否显示支付结果的确认框
 */
public class ShowResultDialogEvent {
	
	private Boolean isTypePhone = false;

	public Boolean getIsTypePhone() {
		return isTypePhone;
	}
	public void setIsTypePhone(Boolean isTypePhone) {
		this.isTypePhone = isTypePhone;
	}
	@Override
	public String toString() {
		return "ShowResultDialogEvent [isTypePhone=" + isTypePhone + "]";
	}
	
	
}
