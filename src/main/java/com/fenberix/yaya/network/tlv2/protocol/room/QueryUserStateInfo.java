/*
 * Carries one follow-state flag in tag 1, typed as a String rather than a boolean, so callers
 * compare its text.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 用户状态信息
 */
@TlvVoMsg
public class QueryUserStateInfo extends TlvSignal {

	/** 是否已关注 */
	@TlvSignalField(tag = 1)
	private String onFocus;

	public String getOnFocus() {
		return onFocus;
	}
}
