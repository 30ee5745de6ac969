/*
 * Request that sends a user id and a task id, both unsigned 32-bit values stored in Longs, under
 * tags 1 and 2.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

public class ReceiveTaskRewardReq extends TlvSignal {
	
    /**
     * Module id 20480 and message code 1061 are public fields with no annotation and no accessors.
     * They keep these initial values unless code assigns them directly.
     */
    public int moduleId = 20480;
    public int msgCode = 1061;
    
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long taskId;
    

	
	@Override
	public String toString() {
		return "ReceiveTaskRewardReq [moduleId=" + moduleId + ", msgCode="
				+ msgCode + ", fenberixId=" + fenberixId + ", taskId=" + taskId + "]";
	}


	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}



    
    

    
    
}
