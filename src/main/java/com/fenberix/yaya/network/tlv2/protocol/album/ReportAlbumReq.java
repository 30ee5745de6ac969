/*
 * Builds an album report request: the user id, album id and a free-text remark on tags 1 to 3.
 * Unlike the response classes, module 20480 and message code 835 sit in public instance fields
 * rather than in a @TlvMsg annotation, and the class is marked @TlvVoMsg.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 举报专辑
 */
@TlvVoMsg
public class ReportAlbumReq extends TlvSignal {

	/** 语义模块号 */
	public int moduleId = 20480;
	/** 消息编号 */
	public int msgCode = 835;

	/**
	 * Both ids are declared UINT32 and held as Long, since values above 2147483647 would not fit
	 * in a Java int.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long albumId;
	/**
	 * 举报说明
	 */
	@TlvSignalField(tag = 3)
	private String remark;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ReportAlbumReq:{fenberixId:").append(fenberixId)
				.append("|albumId:").append(albumId).append("|remark:")
				.append(remark).append("}");
		return sb.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getAlbumId() {
		return albumId;
	}

	public void setAlbumId(Long albumId) {
		this.albumId = albumId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
