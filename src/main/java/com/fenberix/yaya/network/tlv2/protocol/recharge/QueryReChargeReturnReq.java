/*
 * Request for the recharge-return settings of one game for one user, sent with module 20480 and
 * message code 887. QueryReChargeReturnResp is declared with code 888.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryReChargeReturnReq extends TlvSignal {
	public int moduleId = 20480;
	public int msgCode = 887;
	
	/**
	 * UINT32 kept in a Long; gameId at tag 2 has no unsigned setting.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32 )
	private Long fenberixId;
	
	@TlvSignalField(tag = 2)
	private Long gameId;
	
	@Override
	public String toString() {
		return "CreateRoomReq:{fenberixId:" + fenberixId + "gameId:" + gameId + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getGameId() {
		return gameId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}
	
	

}
