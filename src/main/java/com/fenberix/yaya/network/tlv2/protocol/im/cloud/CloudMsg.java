package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/**
 * im云服务上传或者下载对象信息由于次类
 */
@TlvMsg(moduleId = 12, msgCode = 83886081)
public class CloudMsg extends TlvSignal {
	/**
	 * 请求类型
	 */
	@TlvSignalField(tag = 1, unsigned=Unsigned.UINT32)
	private int cmdId;
	
	/**
	 * 文件内容
	 */
	@TlvSignalField(tag = 2)
	private byte[] object;
	
	/**
	 * 消息时间
	 */
	@TlvSignalField(tag = 3, unsigned=Unsigned.UINT32)
	private int mtime;
	
	/**
	 * 用户ID
	 */
	@TlvSignalField(tag = 4, unsigned=Unsigned.UINT32)
	private Long userId;

	/**
	 * @return the cmdId
	 */
	public int getCmdId() {
		// Returns the raw signed int, so a UINT32 wire value above 2147483647 reads back negative
		// here.
		return cmdId;
	}

	/**
	 * @param cmdId the cmdId to set
	 */
	public void setCmdId(int cmdId) {
		this.cmdId = cmdId;
	}

	/**
	 * @return the object
	 */
	public byte[] getObject() {
		return object;
	}

	/**
	 * @param object the object to set
	 */
	public void setObject(byte[] object) {
		this.object = object;
	}

	/**
	 * @return the mtime
	 */
	public int getMtime() {
		return mtime;
	}

	/**
	 * @param mtime the mtime to set
	 */
	public void setMtime(int mtime) {
		this.mtime = mtime;
	}
	
	/**
	 * @return the userid
	 */
	public Long getUserId() {
		// Unlike the int fields, userId is a boxed Long and may be null if tag 4 was never set or
		// received.
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// The label reads "Xmsg", not the class name, and Arrays.toString prints every byte of the
		// object, so a large payload makes a long log line.
		return new StringBuilder("Xmsg [cmdId:").append(cmdId).append(", ")
				.append("object:").append(Arrays.toString(object)).append(", ")
				.append("mtime:").append(mtime).append(", ")
				.append("userid:").append(userId).append("]").toString();
	}
	
}
