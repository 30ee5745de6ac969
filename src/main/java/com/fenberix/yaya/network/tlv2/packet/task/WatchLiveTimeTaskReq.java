/*
 * Request that sends a user id, a type string and a transaction id under tags 1 to 3. Its module
 * id 20480 and message code 1379 are public fields with no accessors here. All three tagged fields
 * start out null, so only these two codes have values on a new object.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 观看直播任务
 *
 */
public class WatchLiveTimeTaskReq  extends TlvSignal {
	
    public int moduleId = 20480;
    public int msgCode = 1379;
    
    /**
     * 用户id
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
    
    /**
     * 任务type
     */

    @TlvSignalField(tag = 2)
	private String type;
    
    /**
     * 请求唯一标识
     */
	@TlvSignalField(tag = 3)
    private String transactionId;

	@Override
	public String toString() {
		// Prints the three tagged fields in tag order between braces, separated by pipes. moduleId
		// and msgCode are not shown.
		StringBuffer sb = new StringBuffer("WatchLiveTimeTaskReq:{");
		sb.append("fenberixId:").append(this.fenberixId);
		sb.append("|type:").append(this.type);
		sb.append("|transactionId:").append(this.transactionId);
		sb.append("}");
		return sb.toString();
	}

    
	

	/**
	 * 用户id
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * 用户id
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * 任务type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 任务type
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
    
    
}
