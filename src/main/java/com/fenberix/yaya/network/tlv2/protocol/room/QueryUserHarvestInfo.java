/*
 * Value object holding three Long counters under tags 1 to 3. Each counter starts at 0, so a fresh
 * instance reports zeros instead of nulls. The fields carry no unsigned marker, unlike the id
 * fields in the request classes, and toString renders them as one pipe-separated string.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

/**
 * 热度信息
 *
 */
@TlvVoMsg
public class QueryUserHarvestInfo extends TlvSignal implements Serializable  {
	
	 /** 点播量 **/
	 @TlvSignalField(tag = 1)
	 private Long  totalItem = 0L;
	 /**关注量 **/
	 @TlvSignalField(tag = 2)
	 private Long  totalFollower  = 0L;	
	 /** 点赞量 **/
	 @TlvSignalField(tag = 3)
	 private Long  totalPraise = 0L;
	 
	
	 /**
  	 * 功能: 对象属性转换为字符串形式
  	 * @return String 对象属性的字符串形式
  	 */
	 @Override
	public String toString() {
		// Each label and its value are appended back to back, so a fresh instance yields
		// {totalItem0|totalFollower0|totalPraise0}. A null stored through a setter is appended as
		// null.
		return new StringBuffer("{")
		.append("totalItem").append(totalItem).append("|")
		.append("totalFollower").append(totalFollower).append("|")
		.append("totalPraise").append(totalPraise).append("}")
		.toString();
	 }
	
	public Long getTotalItem() {
		return totalItem;
	}
	public void setTotalItem(Long totalItem) {
		this.totalItem = totalItem;
	}
	public Long getTotalFollower() {
		return totalFollower;
	}
	public void setTotalFollower(Long totalFollower) {
		this.totalFollower = totalFollower;
	}
	public Long getTotalPraise() {
		return totalPraise;
	}
	public void setTotalPraise(Long totalPraise) {
		this.totalPraise = totalPraise;
	}


}
