/*
 * Describes one guard entry as a nested TLV value: id, name, icon, level and level state, plus
 * lists of meta items and plans. It has no module or message code of its own and is marked
 * @TlvVoMsg. QueryGuardInfosResp holds a list of these under tag 5. toString walks every field in
 * declaration order for logging.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvVoMsg
public class QueryGuardDetailInfo extends TlvSignal {
	
	/**
	 * guardId is UINT32 in a Long, while guardLevel and levelState below are plain Integer fields
	 * with no unsigned marking.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32 )
	private Long guardId;
	@TlvSignalField(tag = 2  )
	private String guardName;
	@TlvSignalField(tag = 3  )
	private String guardIcon;
	@TlvSignalField(tag = 4 )
	private Integer guardLevel;
	@TlvSignalField(tag = 5 )
	private Integer levelState;
	/**
	 * metaInfos and planInfos nest further TLV value classes. A list that was never set stays
	 * null, so check it before iterating.
	 */
	@TlvSignalField(tag = 6)
	private List<QueryGuardMetaInfo> metaInfos;
	@TlvSignalField(tag = 7 )
	private List<QueryGuardPlanInfo> planInfos;
	
	
	@Override
	public String toString() {
		// StringBuffer.append prints a null field or list as null and a list through its own
		// toString, so standard lists show each nested item in its own QueryGuard...Info:{...}
		// form.
		StringBuffer buffer = new StringBuffer("QueryGuardDetailInfo:{");
		buffer.append("guardId:").append(guardId);
		buffer.append("|guardName:").append(guardName);
		buffer.append("|guardIcon:").append(guardIcon);
		buffer.append("|guardLevel:").append(guardLevel);
		buffer.append("|levelState:").append(levelState);
		buffer.append("|metaInfos:").append(metaInfos);
		buffer.append("|planInfos:").append(planInfos);
		return buffer.append("}").toString();
	}



	public Long getGuardId() {
		return guardId;
	}



	public void setGuardId(Long guardId) {
		this.guardId = guardId;
	}







	public String getGuardName() {
		return guardName;
	}



	public void setGuardName(String guardName) {
		this.guardName = guardName;
	}







	public String getGuardIcon() {
		return guardIcon;
	}



	public void setGuardIcon(String guardIcon) {
		this.guardIcon = guardIcon;
	}



	public Integer getGuardLevel() {
		return guardLevel;
	}



	public void setGuardLevel(Integer guardLevel) {
		this.guardLevel = guardLevel;
	}




	public List<QueryGuardMetaInfo> getMetaInfos() {
		return metaInfos;
	}



	public void setMetaInfos(List<QueryGuardMetaInfo> metaInfos) {
		this.metaInfos = metaInfos;
	}



	public List<QueryGuardPlanInfo> getPlanInfos() {
		return planInfos;
	}



	public void setPlanInfos(List<QueryGuardPlanInfo> planInfos) {
		this.planInfos = planInfos;
	}



	public Integer getLevelState() {
		return levelState;
	}



	public void setLevelState(Integer levelState) {
		this.levelState = levelState;
	}
	
	
	

}
