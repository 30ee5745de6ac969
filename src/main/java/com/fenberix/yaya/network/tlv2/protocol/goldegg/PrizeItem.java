package com.fenberix.yaya.network.tlv2.protocol.goldegg;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

/**
 * 金蛋奖品(随 BuyEggsResp 经 Intent 传递, 故可序列化)
 */
@TlvVoMsg
public class PrizeItem extends TlvSignal implements Serializable {

	private static final long serialVersionUID = 1L;
}
