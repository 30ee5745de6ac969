/*
 * Request that names a batch of dynamic-info records by their serial numbers, sent as a list under
 * tag 1; LivePageProtocol registers it together with AchieveShowDynamicInfoResp.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.util.List;

/**
 * 批量获取显示动态信息
 * 
 */
@TlvVoMsg
public class AchieveShowDynamicInfoReq extends TlvSignal {
    public int moduleId = 42240;
    public int msgCode = 521;

    //查询动态信息请求的流水号集合
    @TlvSignalField(tag = 1)
    private List<String> transationIds;

    @Override
    public String toString() {
        return new StringBuffer("AchieveShowDynamicInfoReq:{")
            .append("transationIds:").append(this.transationIds).append("}")
            .toString();
    }

    public List<String> getTransationIds() {
        return transationIds;
    }

    public void setTransationIds(List<String> transationIds) {
        this.transationIds = transationIds;
    }

}
