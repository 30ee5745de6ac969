/*
 * Response listing an album's replies, bound by @TlvMsg to module 106 and message code 656, which
 * is 0x290. It carries a result flag as unsigned 32-bit, a feedback message, and under tag 3 a
 * list of QueryAlbumReply entries. Nothing in this class ties the list's length to the page size
 * in the request.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * <pre>
 * 相册回复列表
 * </pre>
 */
@TlvMsg(moduleId = 106, msgCode = 656)
public class QueryAlbumRepliesResp extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result; // 请求是否成功

    @TlvSignalField(tag = 2)
    private String msg; // 反馈消息

    /**
     * The setter stores the reference it is given, so later edits to that list show through the
     * getter; an absent list stays null.
     */
    @TlvSignalField(tag = 3)
    private List<QueryAlbumReply> queryAlbumReplyList;
    
    public QueryAlbumRepliesResp() {
        super();
    }

    @Override
    public String toString() {
        return "QueryAlbumRepliesResp:{" + "result:" + this.result + "|msg:" + this.msg + "|queryAlbumReplyList:"
                + this.queryAlbumReplyList;

    }

    public Long getResult() {
        return result;
    }

    public void setResult(Long value) {
        this.result = value;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

	public List<QueryAlbumReply> getQueryAlbumReplyList() {
		return queryAlbumReplyList;
	}

	public void setQueryAlbumReplyList(List<QueryAlbumReply> queryAlbumReplyList) {
		this.queryAlbumReplyList = queryAlbumReplyList;
	}
}
