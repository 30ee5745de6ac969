/*
 * Request message asking for the details of one lottery draw. fenberixId goes under tag 1 as
 * UINT32 and transactionId under tag 2, while moduleId 20480 and msgCode 1175 are plain public
 * fields with no tag, so they are not among the tagged values.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * @ClassName: QueryLotteryDetailReq
 */
@TlvVoMsg
public class QueryLotteryDetailReq extends TlvSignal {

    /**
     * 模块ID
     */
    public int moduleId = 20480;

    /**
     * 消息码
     */
    public int msgCode = 1175;

    /**
     * 用户唯一标识
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * 抽奖流水号
     */
    @TlvSignalField(tag = 2)
    private String transactionId;


    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Renders as QueryLotteryDetailReq:{fenberixId:…|transactionId:…}, and prints null for any
        // field that is unset.
        StringBuilder sb = new StringBuilder("QueryLotteryDetailReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|transactionId:").append(transactionId);
        return sb.append('}').toString();
    }
}
