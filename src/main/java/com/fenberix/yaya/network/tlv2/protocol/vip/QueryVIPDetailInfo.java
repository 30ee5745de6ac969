/*
 * Holds one VIP entry as a TLV value object: a UINT32 id, name, app, OS and icon strings, a level,
 * and two nested lists, of QueryVIPMetaInfo and QueryVIPPlanInfo elements, each field tagged with
 * a TlvSignalField number. The class is itself a list element inside QueryVIPInfosResp, so the
 * path runs from that response to each detail entry and then to its meta and plan entries. The
 * accessors only store and return references, with no checks or copies.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;
import java.util.List;

@TlvVoMsg
public class QueryVIPDetailInfo extends TlvSignal implements Serializable {
    /**
     * vipId is declared UINT32 and held in a Long, because values above 2147483647 and up to
     * 4294967295 would overflow an int.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long vipId;
    @TlvSignalField(tag = 2)
    private String vipName;
    @TlvSignalField(tag = 3)
    private String appId;
    @TlvSignalField(tag = 4)
    private String vipOs;
    @TlvSignalField(tag = 5)
    private String vipIcon;
    @TlvSignalField(tag = 7)
    private List<QueryVIPMetaInfo> metaInfos;
    @TlvSignalField(tag = 8)
    private List<QueryVIPPlanInfo> planInfos;
    /**
     * vipLevel uses tag 6 even though it is declared after tags 7 and 8. Each field is tied to its
     * number by the tag in the annotation, not by its position, so reordering the fields must
     * leave every tag unchanged.
     */
    @TlvSignalField(tag = 6)
    private Integer vipLevel;
    @Override
    public String toString() {
        return "QueryVIPDetailInfo:{vipId:'" + vipId + '\''
                + ",vipName:'" + vipName + '\''
                + ",appId:'" + appId + '\''
                + ",vipOs:'" + vipOs + '\''
                + ",vipIcon:'" + vipIcon + '\''
                + ",vipLevel:'" + vipLevel + '\''
                + ",metaInfos:'" + metaInfos + '\''
                + ",planInfos:'" + planInfos + '\''
                + "}";
    }
    public Long getVipId() {
        return vipId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVipOs() {
        return vipOs;
    }

    public void setVipOs(String vipOs) {
        this.vipOs = vipOs;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<QueryVIPMetaInfo> getMetaInfos() {
        return metaInfos;
    }

    public void setMetaInfos(List<QueryVIPMetaInfo> metaInfos) {
        this.metaInfos = metaInfos;
    }

    public List<QueryVIPPlanInfo> getPlanInfos() {
        return planInfos;
    }

    public void setPlanInfos(List<QueryVIPPlanInfo> planInfos) {
        this.planInfos = planInfos;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }
}
