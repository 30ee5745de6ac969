package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/**
 * Im群端已读及离线消息数量 通知
 */
@TlvMsg(moduleId = 4, msgCode = 84938756)
public class ImChatGroupCloudLimitNotify extends TlvSignal {
	
	/**
	 * 用户session
	 */
	@TlvSignalField(tag = 1)
	private String session;

	/**
	 * 群id
	 */
	@TlvSignalField(tag = 2, unsigned=Unsigned.UINT32)
	private Long groupId;
	
	/**
	 * 文件数
	 */
	@TlvSignalField(tag = 3, unsigned=Unsigned.UINT32)
	private int count;
	
	/**
	 * 索引id
	 */
	@TlvSignalField(tag = 4, unsigned=Unsigned.UINT32)
	private int indexId;
	
	/**
	 * 发送时间
	 */
	@TlvSignalField(tag = 5, unsigned=Unsigned.UINT32)
	private Long ptime;
	
	/**
	 * 离线消息
	 */
	@TlvSignalField(tag = 6)
	private byte[] packet;

	@Override
	public String toString() {
		// Arrays.toString prints every byte of packet, so a large offline message makes a long log
		// line; a null packet prints as "null".
		return "ImChatGroupCloudLimitNotify{" +
                "session='" + session + '\'' +
                ", groupId=" + groupId +
                ", count=" + count +
                ", indexId=" + indexId +
                ", ptime=" + ptime +
                ", packet=" + Arrays.toString(packet) +
                '}';
	}

	/**
	 * @return the session
	 */
	public String getSession() {
		return session;
	}
	/**
	 * @param session the session to set
	 */
	public void setSession(String session) {
		this.session = session;
	}
	/**
	 * @return the groupId
	 */
	public Long getGroupId() {
		return groupId;
	}
	/**
	 * @param groupId the groupId to set
	 */
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}
	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}
	/**
	 * @return the indexId
	 */
	public int getIndexId() {
		return indexId;
	}
	/**
	 * @param indexId the indexId to set
	 */
	public void setIndexId(int indexId) {
		this.indexId = indexId;
	}
	/**
	 * @return the ptime
	 */
	public Long getPtime() {
		return ptime;
	}
	/**
	 * @param ptime the ptime to set
	 */
	public void setPtime(Long ptime) {
		this.ptime = ptime;
	}
	/**
	 * @return the packet
	 */
	public byte[] getPacket() {
		return packet;
	}
	/**
	 * @param packet the packet to set
	 */
	public void setPacket(byte[] packet) {
		this.packet = packet;
	}
	

}
