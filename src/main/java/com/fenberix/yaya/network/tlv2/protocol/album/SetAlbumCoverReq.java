/*
 * Builds a set-album-cover request carrying the user id and album id on tags 1 and 2, with module
 * 20480 and message code 867 kept in public instance fields. toString logs both ids, for example
 * SetAlbumCoverReq:{fenberixId:7|albumId:12}.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置专辑封面
 */
@TlvVoMsg
public class SetAlbumCoverReq extends TlvSignal{

	/** 语义模块号 */
	public int moduleId = 20480;
	/** 消息编号 */
	public int msgCode = 867;
	/**
	 * 用户id
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/**
	 * 专辑id
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long albumId;
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		// An id left unset is appended as the text null, since StringBuilder.append prints a null
		// Long that way.
		sb.append("SetAlbumCoverReq:{fenberixId:").append(fenberixId).append("|albumId:")
		.append(albumId).append("}");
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
	
}
