/*
 * Builds a user-action upload for module 20480, message code 851: the user id, action type,
 * resource type, operation type and stay time on tags 1 to 5. All values go in through setters and
 * none has a default, so any unset field stays null; toString lists them for logging.
 */
package com.fenberix.yaya.network.tlv2.protocol.banner;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 上传用户行为
 */
@TlvVoMsg
public class UpUserActionReq extends TlvSignal {

	/** 语义模块号 */
	public int moduleId = 20480;
	/** 消息编号 */
	public int msgCode = 851;
	/**
	 * 用户id
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/**
	 * 行为分类
	 */
	@TlvSignalField(tag = 2)
	private String type;
	/**
	 * 资源类型
	 */
	@TlvSignalField(tag = 3)
	private String resourceType;
	/**
	 * 操作类型
	 */
	@TlvSignalField(tag = 4)
	private String operateType;

	/**
	 * 停留时间
	 */
	@TlvSignalField(tag = 5)
	private Long stay;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// stay is printed before operateType, so the logged order differs from the tag order of 4
		// then 5.
		sb.append("UpUserActionReq:{fenberixId:").append(fenberixId).append("|type:")
				.append(type).append("|resourceType:").append(resourceType)
				.append("|stay:").append(stay).append("|operateType:")
				.append(operateType).append("}");
		return sb.toString();

	}

	/**
	 * No unsigned conversion is declared for tag 5, unlike fenberixId.
	 */
	public Long getStay() {
		return stay;
	}

	public void setStay(Long stay) {
		this.stay = stay;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getType() {
		return type;
	}

	/**
	 * type, resourceType and operateType are plain Strings, and their setters store whatever value
	 * they are given.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

}
