package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * SCC代理请求
 * <p>ClassName: ProxySccReq</p>
 */
@TlvMsg(moduleId = 0x08, msgCode = 0x00010008)
public class ProxySccReq extends TlvSignal{

    /**模块名称*/
	@TlvSignalField(tag = 1)
    private String moudle;
	
	/**请求指令*/
	@TlvSignalField(tag = 2)
	private String cmdstr;
	 
	 /**请求消息的yunvaid*/
	@TlvSignalField(tag = 3)
	private String uuid;
	
	/**请求的数据*/
	@TlvSignalField(tag = 10)
	private byte[] packet;
	
	/**
	 * The module name, command string and uuid are string tags 1 to 3, and the raw packet bytes
	 * are tag 10.
	 */
	public ProxySccReq() {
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
	/**
	 * @return the moudle
	 */
	public String getMoudle() {
		return moudle;
	}


	/**
	 * @param moudle the moudle to set
	 */
	public void setMoudle(String moudle) {
		this.moudle = moudle;
	}


	/**
	 * @return the cmdstr
	 */
	public String getCmdstr() {
		return cmdstr;
	}


	/**
	 * @param cmdstr the cmdstr to set
	 */
	public void setCmdstr(String cmdstr) {
		this.cmdstr = cmdstr;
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
	 * packet is appended as an array reference, so this prints the array's identity, not its
	 * contents.
	 */
	@Override
	public String toString() {
		return "ProxySccReq [moudle=" + moudle + ", cmdstr=" + cmdstr + ", uuid=" + uuid + ", packet=" + packet + "]";
	}


	
	
    
	
}
