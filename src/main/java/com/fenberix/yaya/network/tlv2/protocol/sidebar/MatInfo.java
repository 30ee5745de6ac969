/*
 * Nested value describing one mount (material) entry, with ID, name, URL, a status string and an
 * expiry time. It exposes getters and a toString, but no setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 座驾(素材)信息
 */
@TlvVoMsg
public class MatInfo extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String matId;

	@TlvSignalField(tag = 2)
	private String matName;

	@TlvSignalField(tag = 3)
	private String matUrl;

	/** "1" 使用中 */
	@TlvSignalField(tag = 4)
	private String status;

	/**
	 * A signed Long like QueryUserPrivilegeResp's expireTime, and no unit is stated here.
	 */
	@TlvSignalField(tag = 5)
	private Long expireTime;

	public String getMatId() {
		return matId;
	}

	public String getMatName() {
		return matName;
	}

	public String getMatUrl() {
		return matUrl;
	}

	public String getStatus() {
		return status;
	}

	public Long getExpireTime() {
		return expireTime;
	}

	@Override
	public String toString() {
		// Prints all five fields in tag order, with null for any unset one.
		return "MatInfo:{" + "matId:" + matId
				+ "|matName:" + matName
				+ "|matUrl:" + matUrl
				+ "|status:" + status
				+ "|expireTime:" + expireTime + "}";
	}
}
