/*
 * Reply to a score-introduction request, holding a result code, an icon URL and text content, read
 * through getters.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 积分说明应答(请求 GetScoreIntroductionReq 0x5000/0x513)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x514)
public class GetScoreIntroductionResp extends TlvSignal {

	/**
	 * result takes tag 200 rather than 1, leaving tags 1 and 2 for the content fields;
	 * QueryBubbleHotRankResp places its result at tag 200 the same way.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 1)
	private String iconUrl;

	@TlvSignalField(tag = 2)
	private String content;

	public Long getResult() {
		return result;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "GetScoreIntroductionResp:{" + "result:" + result
				+ "|iconUrl:" + iconUrl
				+ "|content:" + content + "}";
	}
}
