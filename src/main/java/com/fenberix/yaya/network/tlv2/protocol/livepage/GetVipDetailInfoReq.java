/*
 * Request for VIP detail data, built from an app id under tag 1 and two UINT32 ids, vipId and
 * planId, under tags 2 and 3. The untagged moduleId and msgCode fields are set on each instance.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class GetVipDetailInfoReq extends TlvSignal {
    public int moduleId = 12288;
    public int msgCode = 33;
    
    /** APPID **/
    @TlvSignalField(tag = 1)
    private String appId;

    /** vip 标准id **/
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long vipId;

    /** vip 特权id **/
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long planId;

    @Override
    public String toString() {
        // With nothing set this prints GetVipDetailInfoReq:{appId:null|vipId:null|planId:null},
        // since all three fields start as null.
        return "GetVipDetailInfoReq:{"
                + "appId:" + this.appId 
                + "|vipId:" + this.vipId 
                + "|planId:" + this.planId 
                + "}";
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getVipId() {
        return vipId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

}
