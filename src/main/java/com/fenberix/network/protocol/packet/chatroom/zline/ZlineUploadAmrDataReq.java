/*
 * Upload request for one chunk of voice data with a timestamp, an end marker and a flag. Only flag
 * and datas have setters.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/** 
 * 上传语音数据
 */
@TlvMsg(moduleId = 7,msgCode = 12304)
public class ZlineUploadAmrDataReq extends TlvSignal{
	/** 
	* 语音数据
	*/ 
	@TlvSignalField(tag = 1)
	private byte[] datas;
	
	/** 
	* 时间戳
	*/ 
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long timeStamp;
	
	/** 
	* 包结束标记
	*/ 
	@TlvSignalField(tag = 3)
	private Byte end;
	
	/**
	 * flag is a primitive byte, so it is 0 when never set, while the boxed fields start null.
	 */
	@TlvSignalField(tag = 4)
	private byte flag;

	public ZlineUploadAmrDataReq(){}
	
	public void setFlag(byte flag) {
		this.flag = flag;
	}
	
	public void setDatas(byte[] datas) {
		this.datas = datas;
	}
	
	@Override
	public String toString() {
		// flag is not part of this text.
		return "ZlineUploadAmrDataReq [datas=" + Arrays.toString(datas) + ", timeStamp=" + timeStamp + ", end=" + end
				+ "]";
	}
}
