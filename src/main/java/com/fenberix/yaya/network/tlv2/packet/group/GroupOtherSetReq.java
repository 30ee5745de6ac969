package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 修改成员在群中的信息（别名）请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x100d0)
public class GroupOtherSetReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 用户ID

	@TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
	private Long other; // 成员ID

	@TlvSignalField(tag = 0x0a)
	private String alias; // 别名

	/**
	 * The command word of this request; callers do not set it, so it starts at its own value.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd = 0x100d0;

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setOther(Long other) {
		this.other = other;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Override
	public String toString() {
		return "GroupOtherSetReq [userId=" + userId + ", other=" + other + ", alias=" + alias + ", cmd=" + cmd + "]";
	}
}
