/*
 * Carries a notice of a new red packet. The constructor sets all four fields and no other method
 * assigns them, so the class offers only getters and a toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

/**
 * 新建红包成功的通知(页面之间经 EventBus 传递)
 */
public class AddRedPacketNotify {

	//红包归属类型
	private String belongType;

	//红包归属ID
	private Long belongId;

	//红包ID
	private Long packetId;

	//红包描述
	private String content;

	/**
	 * belongId and packetId are both Long, so passing them in swapped order still compiles; keep
	 * the order belongType, belongId, packetId, content.
	 */
	public AddRedPacketNotify(final String belongType, final Long belongId, final Long packetId, final String content) {
		this.belongType = belongType;
		this.belongId = belongId;
		this.packetId = packetId;
		this.content = content;
	}

	public String getBelongType() {
		return belongType;
	}

	public Long getBelongId() {
		return belongId;
	}

	public Long getPacketId() {
		return packetId;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "AddRedPacketNotify:{belongType:" + belongType + "|belongId:" + belongId + "|packetId:" + packetId
				+ "|content:" + content + "}";
	}
}
