/*
 * Reply describing a lottery wheel, bound by TlvMsg to moduleId 106 and msgCode 1144. result and
 * msg sit under tags 200 and 201, apart from the payload tags 1 to 13. The payload fields are
 * declared out of numeric tag order, so go by tag number, not by position, when adding or reading
 * a field. Two tags hold lists of nested messages: QueryLotteryRecord rows under tag 6 and
 * QueryLotteryStatistics rows under tag 9. Every field is boxed and starts as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryStatistics;

import java.util.List;

/**
 * @ClassName: QueryLotteryInfoResp
 */
@TlvMsg(moduleId = 106, msgCode = 1144)
public class QueryLotteryInfoResp extends TlvSignal {
    /**
     * 成功:0; 失败:其他
     */
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;

    /**
     * 错误提示
     */
    @TlvSignalField(tag = 201)
    private String msg;

    /**
     * 抽奖ID
     */
    @TlvSignalField(tag = 1)
    private Integer lotteryId;

    /**
     * 抽奖单价
     */
    @TlvSignalField(tag = 2)
    private Integer price;

    /**
     * 货币类型
     */
    @TlvSignalField(tag = 3)
    private Integer currencyType;

    /**
     * 抽奖图片url（正式域名）
     */
    @TlvSignalField(tag = 4)
    private String picUrl;

    /**
     * 积分获取图片
     */
    @TlvSignalField(tag = 13)
    private String pointUrl;

    /**
     * 抽奖内容描述
     */
    @TlvSignalField(tag = 5)
    private String desc;
    
    /**
     * 开始时间
     */
    @TlvSignalField(tag=11)
    private String beginTime;

    /**
     * 结束时间
     */
    @TlvSignalField(tag=12)
    private String endTime;

    /**
     * 转盘开关状态 0-关闭，1-开启
     */
    @TlvSignalField(tag = 10)
    private Integer status;

    /**
     * 抽奖推送记录返回条数
     */
    @TlvSignalField(tag = 6)
    private List<QueryLotteryRecord> lotteryRecordList;

    /**
     * 每次抽奖物品数量
     */
    @TlvSignalField(tag = 7)
    private Integer itemSize;

    /**
     * 当天抽奖次数
     */
    @TlvSignalField(tag = 8)
    private Integer count;

    /**
     * Statistics rows for the wheel are carried as a list under tag 9, and each element is a
     * QueryLotteryStatistics message, a type that LuckyLotteryProtocol also registers.
     */
    @TlvSignalField(tag = 9)
    private List<QueryLotteryStatistics> dayStatisticsList;

    /**
     * beginTime and endTime arrive as text under tags 11 and 12, and this class does no date
     * parsing on them.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * A null status means the value was never set, which differs from 0, the closed-wheel code.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * itemSize under tag 7 and count under tag 8 are separate values: per their comments, itemSize
     * is the number of items per draw and count is the number of draws made today.
     */
    public Integer getItemSize() {
        return itemSize;
    }

    public void setItemSize(Integer itemSize) {
        this.itemSize = itemSize;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<QueryLotteryStatistics> getDayStatisticsList() {
        return dayStatisticsList;
    }

    public void setDayStatisticsList(List<QueryLotteryStatistics> dayStatisticsList) {
        this.dayStatisticsList = dayStatisticsList;
    }

    /**
     * result is UINT32 held in a Long, and per its comment only 0 means success. It is null when
     * unset, so unboxing it directly would throw.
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

    public Integer getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Integer lotteryId) {
        this.lotteryId = lotteryId;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(Integer currencyType) {
        this.currencyType = currencyType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the list held in the field, so changes made through it show up in this message and
     * in its toString.
     */
    public List<QueryLotteryRecord> getLotteryRecordList() {
        return lotteryRecordList;
    }

    public void setLotteryRecordList(List<QueryLotteryRecord> lotteryRecordList) {
        this.lotteryRecordList = lotteryRecordList;
    }

    public String getPointUrl() {
        return pointUrl;
    }

    public void setPointUrl(String pointUrl) {
        this.pointUrl = pointUrl;
    }

    @Override
    public String toString() {
        // Logs all fifteen fields, in an order that matches neither declaration order nor tag
        // order: status, beginTime, endTime and pointUrl come last. Lists print through their own
        // toString, so each element's text depends on QueryLotteryRecord and
        // QueryLotteryStatistics.
        StringBuilder sb = new StringBuilder("QueryLotteryInfoResp:{");
        sb.append("result:").append(result);
        sb.append("|msg:").append(msg);
        sb.append("|lotteryId:").append(lotteryId);
        sb.append("|price:").append(price);
        sb.append("|currencyType:").append(currencyType);
        sb.append("|picUrl:").append(picUrl);
        sb.append("|desc:").append(desc);
        sb.append("|lotteryRecordList:").append(lotteryRecordList);
        sb.append("|itemSize:").append(itemSize);
        sb.append("|count:").append(count);
        sb.append("|dayStatisticsList:").append(dayStatisticsList);
        sb.append("|status:").append(status);
        sb.append("|beginTime:").append(beginTime);
        sb.append("|endTime:").append(endTime);
        sb.append("|pointUrl:").append(pointUrl);
        return sb.append('}').toString();
    }
}
