/*
 * Request for a user's lottery records, sent with moduleId 20480 and msgCode 1173 as untagged
 * public fields. Tags 1 to 5 carry the unsigned fenberixId, the lotteryId, a paging window given
 * by start and count, and type. Per its comment, type 1 asks for all draws and type 2 for winning
 * draws only.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户抽奖记录
 * @ClassName: QueryLotteryRecordReq
 */
@TlvVoMsg
public class QueryLotteryRecordReq extends TlvSignal {

    /**
     * 模块ID
     */
    public int moduleId = 20480;

    /**
     * 消息码
     */
    public int msgCode = 1173;

    /**
     * 用户唯一标识
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * 抽奖ID
     */
    @TlvSignalField(tag = 2)
    private Integer lotteryId;

    /***
     * 获取数据起始位置
     */
    @TlvSignalField(tag = 3)
    private Integer start;
    
    /**
     * 获取数据记录条数
     */
    @TlvSignalField(tag = 4)
    private Integer count;
    
    /**
     * 用户记录类型（1表示查询所有用户抽奖记录，2表示查询用户获奖记录）
     */
    @TlvSignalField(tag = 5)
    private Integer type;
    
    
   
    /**
     * type is boxed, so null means no record kind was chosen, which is separate from the two codes
     * 1 and 2.
     */
    public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Integer getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Integer lotteryId) {
        this.lotteryId = lotteryId;
    }

    /**
     * start and count together form a page: start 20 with count 10 asks for ten records beginning
     * at position 20. Neither value is range-checked here.
     */
    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Logs the five tagged values in tag order, and leaves out moduleId and msgCode.
        StringBuilder sb = new StringBuilder("QueryLotteryRecordReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|lotteryId:").append(lotteryId);
        sb.append("|start:").append(start);
        sb.append("|count:").append(count);
        sb.append("|type:").append(type);
        return sb.append('}').toString();
    }
}
