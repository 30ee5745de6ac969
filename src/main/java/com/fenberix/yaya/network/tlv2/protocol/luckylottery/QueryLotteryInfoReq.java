/*
 * Request for the lottery wheel's setup, sent with moduleId 20480 and msgCode 1143 as untagged
 * public fields; the reply type QueryLotteryInfoResp is declared with msgCode 1144. Four tagged
 * values follow the unsigned fenberixId in tag 1. entrance in tag 2 takes one of the codes listed
 * above it, recordCount in tag 3 gives the number of records wanted, osType in tag 4 is text, and
 * statisticsType in tag 5 applies only to wheel statistics.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * @ClassName: QueryLotteryInfoReq
 */
@TlvVoMsg
public class QueryLotteryInfoReq extends TlvSignal {

    /**
     * 模块ID
     */
    public int moduleId = 20480;

    /**
     * 消息码
     */
    public int msgCode = 1143;

    /**
     * 用户唯一标识
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

//    *入口：0为个人中心
    //1为折叠直播间大图入口
    //2为直播间≤2人时入口
    //3为幸运转盘入口
    //4为大转盘获奖弹窗入口
    //5为直播间聊天室拉响
    //6为个人中心转盘抽奖，惊喜按钮入口
    //7为直播间聊天室入口
    //8:新版本中间层大转盘
    //9:	1个人中心，2直播间≤2人，3幸运转盘，4大转盘获奖弹窗，5直播间聊天室，6惊喜按钮
    //12:	Honor of Kings直播间 
    //13:	GLAM直播间
    /**
     * 获取类型
     */
    @TlvSignalField(tag = 2)
    private Integer entrance;

    /**
     * 获取记录条数
     */
    @TlvSignalField(tag = 3)
    private Integer recordCount;
    
    /**
     * 客户端操作系统类型
     */
    @TlvSignalField(tag = 4)
    private String osType;
    
    /**
     * 只有统计大转盘数据，才需要传入统计的类型 0.日；1.月；2.天
     */
    @TlvSignalField(tag = 5)
    private Integer statisticsType;

	/**
	 * Held as an Integer rather than int, so an unset value is null and stays distinct from the
	 * code 0.
	 */
	public Integer getStatisticsType() {
		return statisticsType;
	}

	public void setStatisticsType(Integer statisticsType) {
		this.statisticsType = statisticsType;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * entrance is boxed, so null means no entrance was set, which differs from 0, the
     * personal-center entry.
     */
    public Integer getEntrance() {
        return entrance;
    }

    public void setEntrance(Integer entrance) {
        this.entrance = entrance;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    @Override
    public String toString() {
        // All five tagged values are logged in tag order, and moduleId and msgCode are left out.
        StringBuilder sb = new StringBuilder("QueryLotteryInfoReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|entrance:").append(entrance);
        sb.append("|recordCount:").append(recordCount);
        sb.append("|osType:").append(osType);
        sb.append("|statisticsType:").append(statisticsType);
        return sb.append('}').toString();
    }
}
