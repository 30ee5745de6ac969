/*
 * Builds the create-group request under public routing fields module 0xa400, code 0x201; the
 * matching response class is mapped under module 0x74, code 0x202. Tags 1 and 2 carry the user and
 * game ids as unsigned 32-bit values. Tags 3 to 6 carry the group name, icon address, description
 * and app id.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 创建群请求
 */
@TlvVoMsg
public class CreateGroupReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa400;
	/** 协议号 */
	public int msgCode = 0x201;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * gameId is also a UINT32 Long, so ids up to 4294967295 fit in four bytes.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long gameId;

	@TlvSignalField(tag = 3)
	private String groupName;

	@TlvSignalField(tag = 4)
	private String iconUrl;

	@TlvSignalField(tag = 5)
	private String description;

	@TlvSignalField(tag = 6)
	private String appId;

	/**
	 * Setters only, with no checks on the values.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		return "CreateGroupReq:{" + "fenberixId:" + fenberixId
				+ "|gameId:" + gameId
				+ "|groupName:" + groupName
				+ "|iconUrl:" + iconUrl
				+ "|description:" + description
				+ "|appId:" + appId + "}";
	}
}
