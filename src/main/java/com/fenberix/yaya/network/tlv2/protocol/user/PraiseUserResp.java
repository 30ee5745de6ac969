/*
 * Holds the decoded reply to a praise request, matched by module 0x6a and code 0x370. It carries a
 * result and error message under tags 1 and 2, the user's total praise count under tag 3 and a
 * praise string under tag 4.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x6a, msgCode = 0x370)
public class PraiseUserResp extends TlvSignal {
    /** result */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;
    /** msg,存放出错消息 */
    @TlvSignalField(tag = 2)
    private String msg;
    /* 用户的被赞总数 */
    @TlvSignalField(tag = 3)
    private Integer praiseCount;

    @TlvSignalField(tag = 4)
    private String praise;

    @Override
    public String toString() {
        // Appends the four fields in tag order after the "PraiseUserResp:{" prefix, each as
        // name:value joined by "|"; null values print as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("PraiseUserResp:{");
        sb.append("result:").append(result);
        sb.append("|msg:").append(msg);
        sb.append("|praiseCount:").append(praiseCount);
        sb.append("|praise:").append(praise);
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

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * praiseCount is an Integer and is null when never set, so unboxing it needs a null check.
     */
    public Integer getPraiseCount() {
        return praiseCount;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }
}
