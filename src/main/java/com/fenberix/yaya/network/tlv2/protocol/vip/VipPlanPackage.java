/*
 * Holds one VIP plan package: the app id, a UINT32 package id, a display name and a list of
 * VipPlanPackageDetail items. It is the single package nested in QueryVipPlanPackageResp. Its
 * packageId has the same Long-held UINT32 form as the packageId field of QueryVIPPlanInfo.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;
import java.util.List;

@TlvVoMsg
public class VipPlanPackage extends TlvSignal implements Serializable {
    @TlvSignalField(tag = 1)
    private String appId;
    /**
     * Held in a Long because a UINT32 value can reach 4294967295, which is beyond the range of an
     * int.
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long packageId;
    @TlvSignalField(tag = 3)
    private String packageName;
    /**
     * The list is stored and returned as given, so a null or empty list passes straight through to
     * callers and to toString.
     */
    @TlvSignalField(tag = 4)
    private List<VipPlanPackageDetail> packageDetail;
    @Override
    public String toString() {
        // Each field prints between single quotes, and the detail list expands through each
        // element's own bar-separated toString.
        return "VipPlanPackage:{appId:'" + appId + '\''
                + ",packageId:'" + packageId + '\''
                + ",packageName:'" + packageName + '\''
                + ",packageDetail:'" + packageDetail + '\''
                + "}";
    }
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<VipPlanPackageDetail> getPackageDetail() {
        return packageDetail;
    }

    public void setPackageDetail(List<VipPlanPackageDetail> packageDetail) {
        this.packageDetail = packageDetail;
    }
}
