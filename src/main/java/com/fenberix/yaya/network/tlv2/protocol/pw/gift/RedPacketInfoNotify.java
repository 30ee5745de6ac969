/*
 * Wraps one red packet info object, with no TLV tags and no TlvSignal base class.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

public class RedPacketInfoNotify {
   /**红包信息**/
   private RedPacketInfo  redPacketInfo;

	public RedPacketInfo getRedPacketInfo() {
		return redPacketInfo;
	}

	public void setRedPacketInfo(RedPacketInfo redPacketInfo) {
		this.redPacketInfo = redPacketInfo;
	}
   
}
