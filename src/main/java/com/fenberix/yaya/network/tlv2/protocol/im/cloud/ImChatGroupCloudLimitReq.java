/*
 * Request for the offline messages of a group, bounded by a time, an index and a limit and sent
 * with the user's session under tags 1 to 5. Group id and time are Longs marked UINT32, index is
 * an int marked UINT32, and limit and session carry no unsigned setting. The boxed fields stay
 * null until they are set, while index and limit default to 0.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Im群离线消息人数 请求
 */
@TlvMsg(moduleId = 4 , msgCode = 83890180)
public class ImChatGroupCloudLimitReq extends TlvSignal {
    
	/**
     * 群id
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long groupId;

    /**
     * 时间
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long dtime;
    
    /**
     * 索引
     */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private int index;
    
    /**
     * 限制
     */
    @TlvSignalField(tag = 4)
    private int limit;
    
    /**
     * session
     */
    @TlvSignalField(tag = 5)
    private String session;

	/**
	 * Returns null when setGroupId has not been called, so callers that unbox it must set it
	 * first.
	 */
	public Long getGroupId() {
		return groupId;
	}

	/**
	 * Only session is quoted, so a blank session prints as '' and a missing one prints as null.
	 */
	@Override
	public String toString() {
		return "ImChatGroupCloudLimitReq{" +
                "groupId=" + groupId +
                ", dtime=" + dtime +
                ", index=" + index +
                ", limit=" + limit +
                ", session='" + session + '\'' +
                '}';
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public Long getDtime() {
		return dtime;
	}

	public void setDtime(Long dtime) {
		this.dtime = dtime;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * Session is a plain String field with tag 5 and no unsigned conversion.
	 */
	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}
    
}
