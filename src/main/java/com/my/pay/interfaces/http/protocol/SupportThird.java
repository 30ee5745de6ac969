/*
 * Describes one third party that a merchant supports, holding a numeric id, the third party's name
 * and the payment channel name. Each field is null until its setter is called, and toString prints
 * all three.
 */
package com.my.pay.interfaces.http.protocol;

/**
 * 
 * @ClassName: SupportThird 
 * @Description: 商户支持第三方列表
 */
public class SupportThird {
	
	private Integer id;
	private String thirdName;
	//支付渠道名称
	private String channelName;
	public Integer getId() {
		return id;
	}
	@Override
	public String toString() {
		return "SupportThird [id=" + id + ", thirdName=" + thirdName
				+ ", channelName=" + channelName + "]";
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getThirdName() {
		return thirdName;
	}
	public void setThirdName(String thirdName) {
		this.thirdName = thirdName;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	
	
}
