/*
 * Carries the reply for module 106, message code 578: a result code, a text message and a list of
 * QueryAlbumInfo entries, each bound to a field tag from 1 to 3. Callers read it only through the
 * getters and setters, and toString joins all three values for logging.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询专辑列表
 */
@TlvMsg(moduleId = 106, msgCode = 578)
public class QueryAlbumsResp extends TlvSignal {

	/**
	 * 操作结果
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	/**
	 * 操作信息
	 */
	@TlvSignalField(tag = 2)
	private String msg;
	/**
	 * 专辑列表
	 */
	@TlvSignalField(tag = 3)
	private List<QueryAlbumInfo> queryAlbumInfos;
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// A null list prints as null, and a non-empty list prints each QueryAlbumInfo through that
		// entry's own toString.
		sb.append("QueryAlbumsResp:{result:").append(result).append("|msg:")
				.append(msg).append("|queryAlbumInfos:").append(queryAlbumInfos);
		return sb.toString();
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

	public List<QueryAlbumInfo> getQueryAlbumInfos() {
		return queryAlbumInfos;
	}

	public void setQueryAlbumInfos(List<QueryAlbumInfo> queryAlbumInfos) {
		this.queryAlbumInfos = queryAlbumInfos;
	}

}
