package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/**
 * ESB代理请求
 * <p>ClassName: ProxyEsbReq</p>
 */
@TlvMsg(moduleId = 0x06, msgCode = 0x00010004)
public class ProxyEsbReq extends TlvSignal{

    /**请求消息*/
	@TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long msgId;
	
	/**子模块ID*/
	@TlvSignalField(tag = 2, unsigned=Unsigned.UINT32)
	private Long moduleid;
	 
	 /**请求消息的yunvaid*/
	@TlvSignalField(tag = 3)
	private String uuid;
	
	/**请求的数据*/
	@TlvSignalField(tag = 10)
	private byte[] data;
	
	/**
	 * Tags 1 to 3 hold the message id, submodule id and uuid; tag 10 holds the raw payload bytes.
	 * msgId and moduleid are unsigned 32-bit values held in Long.
	 */
	public ProxyEsbReq() {
    }

	/**
	 * @return the msgId
	 */
	public Long getMsgId() {
		return msgId;
	}

	/**
	 * @param msgId the msgId to set
	 */
	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}

	/**
	 * @return the moduleid
	 */
	public Long getModuleid() {
		return moduleid;
	}

	/**
	 * @param moduleid the moduleid to set
	 */
	public void setModuleid(Long moduleid) {
		this.moduleid = moduleid;
	}

	/**
	 * @return the uuid
	 */
	@Override
	public String getUuid() {
		return uuid;
	}

	/**
	 * @param uuid the uuid to set
	 */
	@Override
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * @return the data
	 */
	public byte[] getData() {
		// The array itself is returned, not a copy, so changes to it change this request.
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * Arrays.toString prints every payload byte, so the output grows with the size of data.
	 */
	@Override
	public String toString() {
		return "ProxyEsbReq [msgId=" + msgId + ", moduleid=" + moduleid + ", uuid=" + uuid + ", data="
				+ Arrays.toString(data) + "]";
	}

	

}
