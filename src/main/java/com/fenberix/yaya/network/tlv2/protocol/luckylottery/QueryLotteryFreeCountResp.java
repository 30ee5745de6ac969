/*
 * Reply carrying the free-draw counts for a user, bound by TlvMsg to moduleId 106 and msgCode
 * 1366, which is one above the 1365 used by QueryLotteryFreeCountReq. result under tag 1 is UINT32
 * held in a Long, msg under tag 2 is text that may be empty or null, and tags 3 and 4 hold the
 * total and remaining counts.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 返回免费送聊券的抽奖次数
 * @ClassName: QueryLotteryFreeCountResp
 */
@TlvMsg(moduleId = 106,msgCode = 1366)
public class QueryLotteryFreeCountResp extends TlvSignal {

    /**
     * 成功:0,用户不存在:1 ,钻石不足:2,其他异常:3
     */
    @TlvSignalField(tag=1, unsigned = Unsigned.UINT32)
    private Long result;

    /**
     * 结果消息,可能为空或null,不用于异常提示.
     */
    @TlvSignalField(tag = 2)
    private String msg;

    /**
     * 总抽奖次数
     */
    @TlvSignalField(tag = 3)
    private Integer totalFreeCount;

    /**
     * 剩余抽奖次数
     */
    @TlvSignalField(tag = 4)
    private Integer freeCount;


    /**
     * Per the field's comment, 0 means success and 1 to 3 name the failure kinds. The value is
     * null when unset, so unboxing it straight into a long would throw a NullPointerException.
     */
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

    public Integer getTotalFreeCount() {
        return totalFreeCount;
    }

    public void setTotalFreeCount(Integer totalFreeCount) {
        this.totalFreeCount = totalFreeCount;
    }

    public Integer getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    /**
     * All four tagged values are logged in tag order, and a null one prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QueryLotteryFreeCountResp:{");
        sb.append("result:").append(result);
        sb.append("|msg:").append(msg);
        sb.append("|totalFreeCount:").append(totalFreeCount);
        sb.append("|freeCount:").append(freeCount);
        return sb.append('}').toString();
    }
}
