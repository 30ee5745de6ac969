/*
 * Describes one egg on offer as a nested TLV value: its type under tag 1 and its price under tag
 * 2. Both are Integer and stay null until set. QueryEggsResp carries instances of this class as
 * elements of its tag-1 list.
 */
package com.fenberix.yaya.network.tlv2.protocol.goldegg;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class EggItem extends TlvSignal {
	/**
	 * 金蛋类型
	 */
	@TlvSignalField(tag = 1)
	private Integer eggType;
	
	/**
	 * 金蛋价格
	 */
	@TlvSignalField(tag = 2)
	private Integer price;

	public Integer getEggType() {
		return eggType;
	}

	public void setEggType(Integer eggType) {
		this.eggType = eggType;
	}

	
	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("EggItem:{");
		ls_sb.append("eggType:").append(eggType);
		ls_sb.append("price:").append(price);
		ls_sb.append('}');

		return ls_sb.toString();
	}
}
