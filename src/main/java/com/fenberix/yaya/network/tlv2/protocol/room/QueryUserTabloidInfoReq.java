/*
 * Request naming a querying user under tag 1, a target user under tag 2 and a platform id under
 * tag 3; both user ids are marked UINT32. The module and message codes sit in public int fields,
 * and toString prints them alongside the three tagged values.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户小报信息
 *
 *
 */
@TlvVoMsg
public class QueryUserTabloidInfoReq extends TlvSignal {
	
	public int moduleId = 20480;
	public int msgCode = 1351;
	
	/**用户ID**/
	@TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long fenberixId;
	/**目标用户ID**/
	@TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
    private Long toFenberixId;
	/**平台ID**/
	@TlvSignalField(tag = 3)
    private String appId;
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	/**
	 * The target user, carried as UINT32 under tag 2. It may equal fenberixId when a user queries
	 * their own record.
	 */
	public Long getToFenberixId() {
		return toFenberixId;
	}
	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	@Override
	public String toString() {
		// A fresh instance prints moduleId=20480, msgCode=1351 and null for each tagged field.
		// appId is quoted, so a null app id shows as appId='null'.
		return "QueryUserTabloidInfoReq{" +
				"moduleId=" + moduleId +
				", msgCode=" + msgCode +
				", fenberixId=" + fenberixId +
				", toFenberixId=" + toFenberixId +
				", appId='" + appId + '\'' +
				'}';
	}
}
