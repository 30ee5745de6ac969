/*
 * Response to praising an album, bound by @TlvMsg to module 106 and message code 568, which is
 * 0x238. It returns a result flag as unsigned 32-bit, a feedback message, and the praise count
 * under tags 1 to 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 赞相册
 * </pre>
 */
@TlvMsg(moduleId = 106, msgCode = 568)
public class PraiseAlbumResp extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result; // 请求是否成功

    @TlvSignalField(tag = 2)
    private String msg; // 反馈消息

    /**
     * An Integer with no unsigned setting; it is null until the field is filled.
     */
    @TlvSignalField(tag = 3)
    private Integer praiseCount; // 赞数量

    public PraiseAlbumResp() {
        super();
    }

    @Override
    public String toString() {
        // Prints result, msg and praiseCount with pipe separators, showing null for any that are
        // unset.
        return "PraiseAlbumResp:{" + "result:" + this.result + "|msg:" + this.msg + "|praiseCount:" + this.praiseCount;

    }

    public Integer getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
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
}
