/*
 * Request for a page of one user's fans. The caller fills in both ids and may change the page
 * number and page size, which start at 0 and 8. moudleId and msgCode are public ints outside the
 * tagged fields and show up only in toString here.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询自己的粉丝请求
 */
@TlvVoMsg
public class QueryFansReq extends TlvSignal{
	public int moudleId = 20480;
	public int msgCode = 585;
	
	/**
	 * Both ids are UINT32 and held in Long, since an unsigned 32-bit id such as 3000000000 does
	 * not fit in int.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId; 				//我的云频ID	
	/**
	 * This is the user whose fans are listed. fenberixId is the caller.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long authFenberixId; 			//查询人的云频ID	
	/**
	 * Unlike QueryGiftRecordReq, these getters return the fields as stored, so after
	 * setUserPage(null) or setUserPageSize(null) the getter returns null rather than the default 0
	 * or 8.
	 */
	@TlvSignalField(tag = 3)
	private Integer userPage = 0; 		//查询页码，默认0
	@TlvSignalField(tag = 4)
	private Integer userPageSize = 8; 	//查询页码大小，默认8
	
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getAuthFenberixId() {
		return authFenberixId;
	}
	public void setAuthFenberixId(Long authFenberixId) {
		this.authFenberixId = authFenberixId;
	}
	public Integer getUserPage() {
		return userPage;
	}
	public void setUserPage(Integer userPage) {
		this.userPage = userPage;
	}
	public Integer getUserPageSize() {
		return userPageSize;
	}
	public void setUserPageSize(Integer userPageSize) {
		this.userPageSize = userPageSize;
	}
	
	@Override
	public String toString() {
		return "QueryFansReq [moudleId=" + moudleId + ", msgCode=" + msgCode
				+ ", fenberixId=" + fenberixId + ", authFenberixId=" + authFenberixId
				+ ", userPage=" + userPage + ", userPageSize=" + userPageSize
				+ "]";
	}
	
}
