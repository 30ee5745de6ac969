/*
 * Value object marked @TlvVoMsg, with no module or code of its own. It describes a crowdfunding
 * present by item id, name and icon address under tags 1 to 3. It has both getters and setters, so
 * it can be read from a message or built by hand.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 众筹礼物信息
 */
@TlvVoMsg
public class PresentInfo extends TlvSignal {

	/**
	 * itemId is a plain Integer with no unsigned setting, so it takes the type's own four-byte
	 * width.
	 */
	@TlvSignalField(tag = 1)
	private Integer itemId;

	@TlvSignalField(tag = 2)
	private String itemName;

	@TlvSignalField(tag = 3)
	private String itemIconUrl;

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemIconUrl() {
		return itemIconUrl;
	}

	public void setItemIconUrl(String itemIconUrl) {
		this.itemIconUrl = itemIconUrl;
	}
}
