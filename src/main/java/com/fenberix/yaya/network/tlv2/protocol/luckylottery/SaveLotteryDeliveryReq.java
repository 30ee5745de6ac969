/*
 * Request that stores delivery details for a won prize. Setters fill in the unsigned 32-bit user
 * id, the transaction id, and the name, phone and address under tags 1 to 5. The moduleId and
 * msgCode fields name the target.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 保存奖品收货信息请求
 */
@TlvVoMsg
public class SaveLotteryDeliveryReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x737;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * Name, tel and address are stored exactly as passed, null included, with no format check on
	 * the phone.
	 */
	@TlvSignalField(tag = 2)
	private String transactionId;

	@TlvSignalField(tag = 3)
	private String name;

	@TlvSignalField(tag = 4)
	private String tel;

	@TlvSignalField(tag = 5)
	private String address;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public String toString() {
		return "SaveLotteryDeliveryReq:{" + "fenberixId:" + fenberixId
				+ "|transactionId:" + transactionId
				+ "|name:" + name
				+ "|tel:" + tel
				+ "|address:" + address + "}";
	}
}
