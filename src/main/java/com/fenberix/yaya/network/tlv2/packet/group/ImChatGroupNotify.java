/*
 * Carries a pushed group chat message under module 4 and code 84935169. The group ID, a raw byte
 * payload, a command ID and a time value sit at tags 1 to 4, with two session strings at tags 211
 * and 212. Unlike the request wrappers, the payload here is an undecoded byte array rather than a
 * nested message type. The class is a plain getter and setter holder.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 群聊推送 */
@TlvMsg(moduleId = 4, msgCode = 84935169)
public class ImChatGroupNotify extends TlvSignal {

    /**
     * Long so an unsigned 32-bit group ID above 2147483647 stays positive.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long groupId;

    /**
     * Raw bytes with no nested type. The setter stores and the getter returns this same array
     * reference, so a change made through one shows through the other.
     */
    @TlvSignalField(tag = 2)
    private byte[] data;

    /**
     * An int with a UINT32 setting, unlike groupId and mtime which use Long for the same setting.
     */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private int cmdId;

    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
    private Long mtime;

    /**
     * Tags 211 and 212 sit well above the content tags 1 to 4.
     */
    @TlvSignalField(tag = 211)
    private String msg_session; // 消息的session——id

    @TlvSignalField(tag = 212)
    private String push_session; // 推送的session——id

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public Long getMtime() {
        return mtime;
    }

    public void setMtime(Long mtime) {
        this.mtime = mtime;
    }

	public String getMsg_session() {
		return msg_session;
	}

	public void setMsg_session(String msg_session) {
		this.msg_session = msg_session;
	}

	public String getPush_session() {
		return push_session;
	}

	public void setPush_session(String push_session) {
		this.push_session = push_session;
	}

	/**
	 * String concatenation on a byte array prints its type and hash, such as "[B@1b6d3586", not
	 * the bytes, so the payload is not visible in this output.
	 */
	@Override
	public String toString() {
		return "ImChatGroupNotify [groupId=" + groupId + ", data=" + data
				+ ", cmdId=" + cmdId + ", mtime=" + mtime + ", msg_session="
				+ msg_session + ", push_session=" + push_session + "]";
	}
    
}
