/*
 * Carries a gift income draw for a chair user under a transaction id, with scene type, app id and
 * a type code as extra fields under tags 1 to 5. Module 0xA500 and message 0x217 are held in
 * public fields, and the setters store values without checking them.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.phonelive;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class DrawGiftIncomeReq extends TlvSignal{

	 /**
	  * 0x217 is 535 in decimal.
	  */
	 public int moduleId = 0xA500;
	 public int msgCode = 0x217;
	 
	 /**
	  * Only chairId carries the UINT32 marker; sceneType and type are signed Integers, and
	  * transactionId and appId are strings.
	  */
	 @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32) private Long chairId;  //用户id
	 @TlvSignalField(tag = 2) private String transactionId;						//交易号
	 @TlvSignalField(tag = 3) private Integer sceneType;                         //场景类型
	 @TlvSignalField(tag = 4) private String appId;
	 @TlvSignalField(tag = 5) private Integer type;
	
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Long getChairId() {
		return chairId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Integer getSceneType() {
		return sceneType;
	}

	public void setSceneType(Integer sceneType) {
		this.sceneType = sceneType;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
		public String toString() {
			// Uses StringBuffer, whose methods are synchronized, where the other classes use
			// StringBuilder; the pipe-separated key format matches theirs.
			StringBuffer sb = new StringBuffer("PraiseUserShowReq:{");
			sb.append("chairId:").append(chairId);
			sb.append("|transactionId:").append(transactionId);
			sb.append("|sceneType:").append(sceneType);
			sb.append("|appId:").append(appId);
			sb.append("|type:").append(type);
			return sb.append("}").toString();
		}

}
