/*
 * Carries the reply to a received-gifts query: a numeric result and a message, the list of
 * QueryHarvestGiftDetailInfo records, a sort type and two integer values. The @TlvMsg annotation
 * binds the class to module 118, message code 354. Its fields use tags 1 to 6, not the 200 to 202
 * tags used by most other replies here.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 118, msgCode = 354)
public class QueryHarvestGiftInfosResp extends TlvSignal {


    // 失败原因
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;

    // 返回消息
    @TlvSignalField(tag = 2)
    private String msg;

    // 收礼列表
    @TlvSignalField(tag = 3)
    private List<QueryHarvestGiftDetailInfo> queryHarvestGiftDetailInfos;

    // 排序类型
    @TlvSignalField(tag = 4)
    private Integer orderType;

    /**
     * Tags 5 and 6 are plain Integers with no unsigned setting, so each holds values up to
     * 2147483647 and is null until set.
     */
    @TlvSignalField(tag = 5)
    private Integer hotValue;
    @TlvSignalField(tag = 6)
    private Integer income;

    /**
     * Puts msg in single quotes and prints the list through the List's own toString, which calls
     * QueryHarvestGiftDetailInfo.toString on each element, for example
     * queryHarvestGiftDetailInfos=[QueryHarvestGiftDetailInfo:{...}].
     */
    @Override
    public String toString() {
        return "QueryHarvestGiftInfosResp{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", queryHarvestGiftDetailInfos=" + queryHarvestGiftDetailInfos +
                ", orderType=" + orderType +
                ", hotValue=" + hotValue +
                ", income=" + income +
                '}';
    }

    public Integer getHotValue() {
        return hotValue;
    }

    public void setHotValue(Integer hotValue) {
        this.hotValue = hotValue;
    }

    public Integer getIncome() {
        return income;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes to it shows up in
     * this response.
     */
    public List<QueryHarvestGiftDetailInfo> getQueryHarvestGiftDetailInfos() {
        return queryHarvestGiftDetailInfos;
    }

    public void setQueryHarvestGiftDetailInfos(List<QueryHarvestGiftDetailInfo> queryHarvestGiftDetailInfos) {
        this.queryHarvestGiftDetailInfos = queryHarvestGiftDetailInfos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

}
