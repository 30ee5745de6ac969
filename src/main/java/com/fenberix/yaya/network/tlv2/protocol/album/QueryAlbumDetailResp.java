/*
 * Response carrying one album's details, bound by @TlvMsg to module 106 and message code 576,
 * which is 0x240. Its result and message use tags 200 and 201 rather than 1 and 2. Tag 202 holds a
 * QueryAlbumDetail object from the serializable model package, so the whole nested structure
 * travels as one tagged field.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.logic.model.serializable.QueryAlbumDetail;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 查询相册明细信息返回
 * </pre>
 */
@TlvMsg(moduleId = 106, msgCode = 576)
public class QueryAlbumDetailResp extends TlvSignal {

	/**
	 * UINT32, so the value is kept in a Long to cover values up to 4294967295.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result; // 请求是否成功

    @TlvSignalField(tag = 201)
    private String msg; // 反馈消息

    /**
     * Has no unsigned setting; the nested object's own fields define its content, and toString
     * prints it through that object's own toString.
     */
    @TlvSignalField(tag = 202)
    private QueryAlbumDetail queryAlbumDetail;

    public QueryAlbumDetailResp() {
        super();
    }

    @Override
    public String toString() {
        return "QueryAlbumDetailResp:{" + "result:" + this.result + "|msg:" + this.msg + "|queryAlbumDetail:"
                + this.queryAlbumDetail + "}";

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

    public QueryAlbumDetail getQueryAlbumDetail() {
        return queryAlbumDetail;
    }

    public void setQueryAlbumDetail(QueryAlbumDetail value) {
        this.queryAlbumDetail = value;
    }
}
