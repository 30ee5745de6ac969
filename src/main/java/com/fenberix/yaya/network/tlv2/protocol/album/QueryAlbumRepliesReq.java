/*
 * Request for a page of an album's replies. It sends the requester id and the album id as unsigned
 * 32-bit values under tags 1 and 2, with the page number and page size under tags 3 and 4. A fresh
 * instance asks for page 0 with 8 replies per page. moduleId 0x5000 and msgCode 0x289 (649 in
 * decimal) are plain public ints.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 查询相册回复
 * </pre>
 */
@TlvVoMsg
public class QueryAlbumRepliesReq extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 请求人云冒号

    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long albumId; // 相册ID

    /**
     * Defaults to 0, so a request built without calling setReplyPage asks for page 0. Passing null
     * to the setter replaces the default with null.
     */
    @TlvSignalField(tag = 3)
    private Integer replyPage = 0; // 第几页
    
    /**
     * Defaults to 8 replies per page. Like replyPage it is an Integer, so null can replace the
     * default.
     */
    @TlvSignalField(tag = 4)
    private Integer replyPageSize = 8; // 每页数量

    public int moduleId = 0x5000;

    public int msgCode = 0x289;

    public QueryAlbumRepliesReq() {
        super();
    }

    @Override
    public String toString() {
        return "queryAlbumReplyList:{" + "fenberixId:" + this.fenberixId + "|albumId:" + this.albumId
                + "|replyPage:" + this.replyPage + "|replyPageSize:" + this.replyPageSize + "}";

    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long value) {
        this.fenberixId = value;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long value) {
        this.albumId = value;
    }

	public Integer getReplyPage() {
		return replyPage;
	}

	public void setReplyPage(Integer replyPage) {
		this.replyPage = replyPage;
	}

	public Integer getReplyPageSize() {
		return replyPageSize;
	}

	public void setReplyPageSize(Integer replyPageSize) {
		this.replyPageSize = replyPageSize;
	}
}
