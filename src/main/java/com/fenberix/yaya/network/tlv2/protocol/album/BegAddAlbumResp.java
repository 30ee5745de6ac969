/*
 * Reply (module 106, code 594) to a request to beg an album. It holds one UINT32 result under tag
 * 1.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 乞讨相册应答
 * </pre>
 */
@TlvMsg(moduleId = 106, msgCode = 594)
public class BegAddAlbumResp extends TlvSignal {

	/**
	 * result is a boxed Long and stays null if tag 1 is missing.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result; // 请求是否成功

	public Long getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "BegAddAlbumResp [result=" + result + "]";
	}
}
