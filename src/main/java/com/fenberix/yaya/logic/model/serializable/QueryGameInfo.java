/*
 * Describes one game entry as a TLV-mapped bean. It carries @TlvVoMsg, extends TlvSignal, and most
 * fields carry a @TlvSignalField tag. The tags used are 1 to 3, 8 to 13 and 15 to 26, leaving gaps
 * at 4 to 7 and at 14. selectType and status have no tag, so they hold only local state such as a
 * selection made on screen and are never filled from TLV data. appType defaults to "1" and
 * recommend to 0, so both are non-null even when their tags are absent. The remaining tagged
 * fields stay null until filled.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/** 游戏信息 */
@TlvVoMsg
public class QueryGameInfo extends TlvSignal implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable across recompiles as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = -5266317962059160734L;
	
	@TlvSignalField(tag = 1)
	private String gameName;
	
	@TlvSignalField(tag = 2)
	private String gamePackage;
	
	@TlvSignalField(tag = 3)
	private String iconUrl;
	
	/**
	 * gameId and groupId are Longs marked UINT32, so ids above Integer.MAX_VALUE still come out
	 * positive.
	 */
	@TlvSignalField(tag = 8, unsigned = Unsigned.UINT32)
	private Long gameId;
	
	/**
	 * appType is a String that defaults to "1", so code reading it compares text and can rely on a
	 * value being present before tag 9 arrives.
	 */
	@TlvSignalField(tag = 9)
	private String appType = "1";
	/** 推荐*/
	@TlvSignalField(tag = 10)
	private Integer recommend = 0;
	/** 下载地址*/
	@TlvSignalField(tag = 11)
	private String downUrl;
	/** 下载次数*/
	@TlvSignalField(tag = 12)
	private Integer downTimes;
	/**大小*/
	@TlvSignalField(tag = 13)
	private String fileSize;
	
	@TlvSignalField(tag = 15)
	private Integer giftCount;
	
	@TlvSignalField(tag = 16)
	private Integer focusCount;
	
	@TlvSignalField(tag = 17)
	private Long subjectId;
	
	@TlvSignalField(tag = 18)
	private String focus;
	
	@TlvSignalField(tag = 19)
	private String notify;
	
	/** 游戏简介*/
	@TlvSignalField(tag = 20)
	private String content; 
	
	@TlvSignalField(tag = 21)
	private String labels;
	
	@TlvSignalField(tag = 22, unsigned = Unsigned.UINT32)
	private Long groupId;
	
	@TlvSignalField(tag = 23)
	private String source;
	
	@TlvSignalField(tag = 24)
	private String recharge;
    /** 版本号*/
	@TlvSignalField(tag = 25)
	private String version;
    /** 展示的图片地址*/
	@TlvSignalField(tag = 26)
	private String showIconUrl;
	/**
	 * selectType has no TLV tag and is a primitive int, so it starts at 0 and changes only through
	 * setSelectType.
	 */
	private int selectType; // 选中类型

	public String getShowIconUrl() {
		return showIconUrl;
	}

	public void setShowIconUrl(String showIconUrl) {
		this.showIconUrl = showIconUrl;
	}

	/**
	 * status is untagged local state that starts at 0 and is changed only through setStatus.
	 */
	private int status = 0;; // 状态
	@Override
	public String toString() {
		// Lists every field in declaration order, the untagged selectType and status included.
		// String fields are wrapped in single quotes, so a null one appears as 'null'.
		return "QueryGameInfo{" +
				"gameName='" + gameName + '\'' +
				", gamePackage='" + gamePackage + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", gameId=" + gameId +
				", appType='" + appType + '\'' +
				", recommend=" + recommend +
				", downUrl='" + downUrl + '\'' +
				", downTimes=" + downTimes +
				", fileSize='" + fileSize + '\'' +
				", giftCount=" + giftCount +
				", focusCount=" + focusCount +
				", subjectId=" + subjectId +
				", focus='" + focus + '\'' +
				", notify='" + notify + '\'' +
				", content='" + content + '\'' +
				", labels='" + labels + '\'' +
				", groupId=" + groupId +
				", source='" + source + '\'' +
				", recharge='" + recharge + '\'' +
				", version='" + version + '\'' +
				", showIconUrl='" + showIconUrl + '\'' +
				", selectType=" + selectType +
				", status=" + status +
				'}';
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGamePackage() {
		return gamePackage;
	}

	public void setGamePackage(String gamePackage) {
		this.gamePackage = gamePackage;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public Long getGameId() {
		return gameId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public Integer getRecommend() {
		return recommend;
	}

	public void setRecommend(Integer recommend) {
		this.recommend = recommend;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public Integer getDownTimes() {
		return downTimes;
	}

	public void setDownTimes(Integer downTimes) {
		this.downTimes = downTimes;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public Integer getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(Integer giftCount) {
		this.giftCount = giftCount;
	}

	public Integer getFocusCount() {
		return focusCount;
	}

	public void setFocusCount(Integer focusCount) {
		this.focusCount = focusCount;
	}

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}

	public String getFocus() {
		return focus;
	}

	public void setFocus(String focus) {
		this.focus = focus;
	}

	public String getNotify() {
		return notify;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLabels() {
		return labels;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getRecharge() {
		return recharge;
	}

	public void setRecharge(String recharge) {
		this.recharge = recharge;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The value returned here was never received over TLV; it reflects whatever the last caller of
	 * setSelectType stored.
	 */
	public int getSelectType() {
		return selectType;
	}

	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
