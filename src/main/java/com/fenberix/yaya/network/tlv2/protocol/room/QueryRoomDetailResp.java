/*
 * Response wrapping a result code, a message and one nested QueryRoomDetail, bound to module 0x6A
 * and message code 0x210 by its TlvMsg annotation. Tags 0xC8, 0xC9 and 0xCA equal decimal 200, 201
 * and 202, the numbering QueryRoomConsumersResp uses for its result, msg and first list.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间详情
 */
@TlvMsg(moduleId = 0x6A, msgCode=0x210)
public class QueryRoomDetailResp extends TlvSignal{

    /** 操作结果 **/
    @TlvSignalField(tag = 0xC8, unsigned=Unsigned.UINT32)
    private Long result;

    /** 描述消息 **/
    @TlvSignalField(tag = 0xC9)
    private String msg;

    /** 房间明细 **/
    @TlvSignalField(tag = 0xCA)
    private QueryRoomDetail queryRoomDetail;

    /**
     * The nested detail prints through QueryRoomDetail.toString, or as null when no detail is set.
     */
    @Override
	public String toString() {
		return "QueryRoomDetailResp:{result:" + result + "|msg:" + msg
				+ "|queryRoomDetail:" + queryRoomDetail + "}";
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

    public QueryRoomDetail getQueryRoomDetail() {
        return queryRoomDetail;
    }

    public void setQueryRoomDetail(QueryRoomDetail queryRoomDetail) {
        this.queryRoomDetail = queryRoomDetail;
    }
}
