/*
 * Request for a page of task information, with module id 20480 and message code 1059 kept in
 * public fields. It sends the user id, page number, page size, OS type and a compatible flag under
 * TLV tags 1 to 5. Only the user id starts out null: the page is 0, the size is 8 and the flag is
 * "1". osType holds whatever DeviceInfo.getOsType() returned when the object was built, and no
 * method here changes it afterward.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.util.DeviceInfo;

public class QueryTaskInfosReq  extends TlvSignal {
	
    public int moduleId = 20480;
    public int msgCode = 1059;
    /** 用户ID */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /** 任务页码 */
    @TlvSignalField(tag = 2)
	private Integer playPage=0;
    /** 任务页码每页数据量 */
    @TlvSignalField(tag = 3)
	private Integer playPageSize=8;
    /** 系统类别 */
    @TlvSignalField(tag = 4)
	private String osType=DeviceInfo.getOsType();
    /** 是否兼容新模板 */
    @TlvSignalField(tag = 5)
	private String compatible="1";
    
    
    
    @Override
	public String toString() {
		return "QueryTaskInfosReq [moduleId=" + moduleId + ", msgCode="
				+ msgCode + ", fenberixId=" + fenberixId + ", playPage=" + playPage
				+ ", playPageSize=" + playPageSize + ", osType=" + osType + "]";
	}
    
    
    /**
	 * 兼容新模板
	 */
	public String getCompatible() {
		return compatible;
	}

	/**
	 * 兼容新模板
	 * 
	 * @param compatible
	 */
	public void setCompatible(String compatible) {
		this.compatible = compatible;
	}


	/**
	 * 用户唯一标示
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * 用户唯一标示
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}



	/**
	 * 任务页码
	 */
	public Integer getPlayPage() {
		return playPage;
	}


	/**
	 * 任务页码
	 */
	public void setPlayPage(Integer playPage) {
		// With the defaults, a new request sends page 0 with size 8, and setPlayPage(2) leaves the
		// size at 8. Passing null replaces the boxed default with null.
		this.playPage = playPage;
	}
	
	/**
	 * 任务页码每页数据量
	 */
	public Integer getPlayPageSize() {
		return playPageSize;
	}

	/**
	 * 任务页码每页数据量
	 */
	public void setPlayPageSize(Integer playPageSize) {
		this.playPageSize = playPageSize;
	}
    
    

    
    
}
