/*
 * Value object for one entry of the recharge-return list in QueryReChargeReturnResp. It holds a
 * game id, a currency type, a rate, and minimum and maximum douya amounts at tags 1 to 5. Unlike
 * the request classes, it has no moduleId or msgCode fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryReChargeReturnInfo extends TlvSignal{
	
	/**
	 * gameId is UINT32 here, while the request classes declare their gameId tag without an
	 * unsigned setting.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long gameId;
	
	@TlvSignalField(tag = 2)
	private String currency_type;
	
	/**
	 * rate, minDouYa and maxDouYa are boxed Integers, so each is null until it is set or decoded.
	 */
	@TlvSignalField(tag = 3)
	private Integer rate;
	
	@TlvSignalField(tag = 4)
	private Integer minDouYa;
	
	@TlvSignalField(tag = 5)
	private Integer maxDouYa;
	
	
	@Override
	public String toString() {
		// Fields are joined with no separator between them, so output reads like
		// gameId:1currency_type:...
		return "gameId:" + gameId + "currency_type:" + currency_type + "rate:" + rate + "minDouYa:" + minDouYa + "maxDouYa:" + maxDouYa + "}";
	}

	public Long getGameId() {
		return gameId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public String getCurrency_type() {
		return currency_type;
	}

	public void setCurrency_type(String currency_type) {
		this.currency_type = currency_type;
	}

	public Integer getRate() {
		return rate;
	}

	public void setRate(Integer rate) {
		this.rate = rate;
	}

	public Integer getMinDouYa() {
		return minDouYa;
	}

	public void setMinDouYa(Integer minDouYa) {
		this.minDouYa = minDouYa;
	}

	public Integer getMaxDouYa() {
		return maxDouYa;
	}

	public void setMaxDouYa(Integer maxDouYa) {
		this.maxDouYa = maxDouYa;
	}
	
	

}
