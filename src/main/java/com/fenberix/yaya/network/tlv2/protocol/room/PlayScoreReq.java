/*
 * Request that gives a score from the logged-in user to another user, sent as a TLV signal under
 * tags 1 to 4, with the transaction id last. Both user ids are unsigned 32-bit Longs, while the
 * score is a signed Integer, so the type itself does not rule out a negative score.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 玩家得分请求
 */
@TlvVoMsg
public class PlayScoreReq extends TlvSignal {
	
	/**
	 * Untagged routing field, like moduleId on the other request classes.
	 */
	public int moduleId = 0xA500;
	
	public int msgCode = 0x99;
	
	/**
	 * 当前登陆用户亚比ID
	 */
	@TlvSignalField(tag=1 ,unsigned=Unsigned.UINT32)
	private Long fenberixId ;
	
	/**
	 * 得分用户的亚比ID
	 */
	@TlvSignalField(tag=2 ,unsigned=Unsigned.UINT32)
	private Long toFenberixId ;
	
	/**
	 * 得分分数
	 */
	@TlvSignalField(tag=3)
	private Integer score ;
	
	/**
	 * 事务id
	 */
	@TlvSignalField(tag=4)
	private String transactionId;

	@Override
	public String toString() {
		// Prints the four tagged fields without the routing codes.
		return "ChairScoreReq:{fenberixId:" + fenberixId + "|toFenberixId:" + toFenberixId + "|score" + score + "|transactionId" + transactionId + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getToFenberixId() {
		return toFenberixId;
	}

	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	
	
}
