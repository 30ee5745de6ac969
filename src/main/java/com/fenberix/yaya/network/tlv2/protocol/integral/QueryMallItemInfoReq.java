/*
 * Request for one mall item's details before a purchase, carrying fenberixId, the item id and an
 * item type code under tags 1 to 3. It is marked TlvVoMsg and routed by the public fields 0x5000
 * and 0x501.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 商品详情请求 -- 用于购买商品
 */
@TlvVoMsg
public class QueryMallItemInfoReq extends TlvSignal {

	/**
	 * The response declares moduleId 106 and msgCode 1282, which are 0x6A and 0x502 in hex.
	 */
	public int moduleId = 0x5000;
	public int msgCode = 0x501;

	/**
	 * A boxed Long marked UINT32, so it is null until set and can hold values up to 4294967295.
	 */
	@TlvSignalField(tag = 1, unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
     * 商品ID
     */
    @TlvSignalField(tag = 2)
    private Long mallId;

    /**
     * 商品类(1:实物 2:皮肤 3:座驾 4:靓号  5.虚拟)
     */
    @TlvSignalField(tag = 3)
    private String mallType;
	/**
	 * Output has the form QueryMallItemInfoReq:{fenberixId:..|mallId:..|mallType:..}, and unset
	 * values print as null.
	 */
	@Override
	public String toString() {
		return new StringBuffer().append("QueryMallItemInfoReq:{")
				.append("fenberixId:").append(fenberixId).append("|")
				.append("mallId:").append(mallId).append("|")
				.append("mallType:").append(mallType).append("}").toString();
	}
	
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getMallId() {
		return mallId;
	}

	public void setMallId(Long mallId) {
		this.mallId = mallId;
	}

	public String getMallType() {
		return mallType;
	}

	/**
	 * The type is free text, so a value outside the documented codes 1 to 5 is stored unchanged.
	 */
	public void setMallType(String mallType) {
		this.mallType = mallType;
	}
	
}
