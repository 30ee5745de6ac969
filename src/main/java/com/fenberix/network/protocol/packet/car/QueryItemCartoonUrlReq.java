/*
 * Asks for an item's animation URL after broadcasting starts, sending the user ID, app ID, item ID
 * and OS type in tags 1 to 4; QueryItemCartoonUrlResp carries the URL back. Values go in through
 * setters only, and the routing codes sit in public int fields.
 */
package com.fenberix.network.protocol.packet.car;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 开播成功以后请求物品动画url
 */
@TlvVoMsg
public class QueryItemCartoonUrlReq extends TlvSignal{
	
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag=2)
	private String appId;
	
	/**
	 * Unlike fenberixId, it has no unsigned converter and is sent as a plain Integer.
	 */
	@TlvSignalField(tag=3)
	private Integer itemId;
	
	@TlvSignalField(tag=4)
	private String osType;
	
	/**
	 * 48 * 256 = 12288, which puts 48 in the high byte.
	 */
	public int typeCode = 48*256;
	public int subType = 9;

	@Override
	public String toString(){
		// Uses a brace-and-pipe layout instead of the bracketed format of the other messages.
		return 	"QueryItemCartoonUrlReq:{"+
				"fenberixId:"+fenberixId+
				"|appId:"+appId+
				"|itemId:"+itemId+
				"|osType:"+osType+ "}";
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}
	
}
