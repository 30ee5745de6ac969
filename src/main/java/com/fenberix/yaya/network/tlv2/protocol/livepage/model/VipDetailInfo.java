/*
 * Groups VIP details as a TLV message object: vipInfo travels under tag 1 and vipPlanInfo under
 * tag 8. metaInfos carries no tag and is only set and read through its accessors, and toString
 * joins the three parts into one log string.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.VipInfo;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPMetaInfo;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPPlanInfo;

import java.io.Serializable;
import java.util.List;

@TlvVoMsg
public class VipDetailInfo extends TlvSignal implements Serializable{
  
	/**
	 * Vip基本信息
	 */
	@TlvSignalField(tag=1)
	private VipInfo vipInfo;

	/**
	 * Vip专属特权元数据列表
	 */
	private List<QueryVIPMetaInfo> metaInfos;

	/**
	 * 普通Vip字段，目前只有续费vip时有值 <br>
	 */
	@TlvSignalField(tag=8)
	private QueryVIPPlanInfo vipPlanInfo;	

	@Override
  public String toString() {
    StringBuffer sb = new StringBuffer("VipDetailInfo:{");
    sb.append("vipInfo:").append(vipInfo);
    // metaInfos is appended through the list's own toString, so a null list prints as null and an
    // empty one as [].
    sb.append("|metaInfos:").append(metaInfos);
    sb.append("|vipPlanInfo:").append(vipPlanInfo);
    return sb.append("}").toString();
  }

	public VipInfo getVipInfo() {
    return vipInfo;
  }

  public void setVipInfo(VipInfo vipInfo) {
    this.vipInfo = vipInfo;
  }

  public List<QueryVIPMetaInfo> getMetaInfos() {
    return metaInfos;
  }

  public void setMetaInfos(List<QueryVIPMetaInfo> metaInfos) {
    this.metaInfos = metaInfos;
  }

  public QueryVIPPlanInfo getVipPlanInfo() {
    return vipPlanInfo;
  }

  public void setVipPlanInfo(QueryVIPPlanInfo vipPlanInfo) {
    this.vipPlanInfo = vipPlanInfo;
  }
}
