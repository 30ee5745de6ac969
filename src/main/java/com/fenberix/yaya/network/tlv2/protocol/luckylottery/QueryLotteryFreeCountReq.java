package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 请求免费送聊劵的抽奖次数
 * @ClassName: QueryLotteryFreeCountReq
 */
@TlvVoMsg
public class QueryLotteryFreeCountReq extends TlvSignal {

    /**
     * 模块ID
     */
    public int moduleId = 20480;

    /**
     * 消息码
     */
    public int msgCode = 1365;

    /**
     * 用户唯一标识
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;


    /**
     * The request is routed by moduleId 20480 and msgCode 1365. Its reply,
     * QueryLotteryFreeCountResp, is declared with msgCode 1366. The only payload is the unsigned
     * 32-bit fenberixId in tag 1.
     */
    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QueryLotteryFreeCountReq:{");
        sb.append("fenberixId:").append(fenberixId);
        return sb.append('}').toString();
    }
}
