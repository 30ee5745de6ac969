/*
 * Reply to a package-item use, bound by @TlvMsg to module 103 (0x67) and message code 0x16, one
 * above the request's 0x15. Besides the UINT32 result code and failure message, it returns the
 * item id, type, quantity and package id. It also carries a state string, a full
 * UsePackageItemInfo record at tag 8 and a divQuantity difference at tag 9.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 使用包裹道具返回消息
 * 模块ID：103
 * 指令ID：0x16
 * 
 */
@TlvMsg( moduleId = 103, msgCode = 0x0016 )
public class UsePackageItemResp extends TlvSignal{

	//操作结果	
	@TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
	private Long result;
	//失败信息	
	@TlvSignalField(tag = 2)
	private String msg;
	//道具id	
	@TlvSignalField(tag = 3,unsigned=Unsigned.UINT32)
	private Long itemId;
	//道具类型	
	@TlvSignalField(tag = 4)
	private String itemType;
	//道具数量	
	@TlvSignalField(tag = 5)
	private Integer itemQuantity;
	//包id	
	@TlvSignalField(tag = 6,unsigned=Unsigned.UINT32)
	private Long packageId;
	//道具状态	
	@TlvSignalField(tag = 7)
	private String state;
	//使用包裹道具消息	
	@TlvSignalField(tag = 8)
	private UsePackageItemInfo itemInfo;
	//差额	
	@TlvSignalField(tag = 9)
	private Integer divQuantity;
	@Override
	public String toString() {
		// itemInfo prints through UsePackageItemInfo's own toString. A reply with result 0 and no
		// record shows itemInfo:null between state and divQuantity.
		final StringBuilder sb = new StringBuilder("UsePackageItemResp:{");
		sb.append("result:").append(this.result);
		sb.append("|msg:").append(this.msg);
		sb.append("|itemId:").append(this.itemId);
		sb.append("|itemType:").append(this.itemType);
		sb.append("|itemQuantity:").append(this.itemQuantity);
		sb.append("|packageId:").append(this.packageId);
		sb.append("|state:").append(this.state);
		sb.append("|itemInfo:").append(this.itemInfo);
		sb.append("|divQuantity:").append(this.divQuantity);
		sb.append("}");
		return sb.toString();
	}
	
	public Long getResult() {
		return this.result;
	}
	public void setResult(Long result) {
		this.result = result;
	}
	public String getMsg() {
		return this.msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public Long getItemId() {
		return this.itemId;
	}
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public String getItemType() {
		return this.itemType;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public Integer getItemQuantity() {
		return this.itemQuantity;
	}
	public void setItemQuantity(Integer itemQuantity) {
		this.itemQuantity = itemQuantity;
	}
	public Long getPackageId() {
		return this.packageId;
	}
	public void setPackageId(Long packageId) {
		this.packageId = packageId;
	}
	public String getState() {
		return this.state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public UsePackageItemInfo getItemInfo() {
		return this.itemInfo;
	}
	/**
	 * Keeps a reference to the passed UsePackageItemInfo object itself, so later changes to that
	 * object appear in this reply.
	 */
	public void setItemInfo(UsePackageItemInfo itemInfo) {
		this.itemInfo = itemInfo;
	}
	public Integer getDivQuantity() {
		return this.divQuantity;
	}
	/**
	 * divQuantity is a signed Integer, so it can hold a negative difference.
	 */
	public void setDivQuantity(Integer divQuantity) {
		this.divQuantity = divQuantity;
	}

}
