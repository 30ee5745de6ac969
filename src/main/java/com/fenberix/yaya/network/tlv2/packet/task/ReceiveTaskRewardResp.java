/*
 * Response bound by @TlvMsg to module 106 and message code 1062. It holds a status code, its text,
 * an Integer named Sorce and the task id under tags 200 to 203. The status code and the task id
 * are both unsigned 32-bit values kept in Longs.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 106, msgCode = 1062)
public class ReceiveTaskRewardResp  extends TlvSignal {
	
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;
	
    @TlvSignalField(tag = 201)
	private String msg;
    
    @TlvSignalField(tag = 202)
	private Integer Sorce;
    
    @TlvSignalField(tag =203, unsigned = Unsigned.UINT32)
	private Long taskId;
    
    @Override
	public String toString() {
		// Ends by appending super.toString(), so the output also contains whatever the toString
		// inherited from TlvSignal returns.
		return "ReceiveTaskRewardResp{" +
				"result=" + result +
				", msg='" + msg + '\'' +
				", Sorce=" + Sorce +
				", taskId=" + taskId +
				"} " + super.toString();
	}

    
    public Integer getSorce() {
		return Sorce;
	}

	public void setSorce(Integer i) {
		Sorce = i;
	}
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}
}
