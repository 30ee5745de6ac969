/*
 * Holds a room's basic profile as a TLV-mapped value object, with fourteen annotated fields under
 * tags 1 to 14 in declaration order, covering ids, name, type, counts, image URLs, texts and
 * speaking limits. roomId and belongId are Longs marked UINT32, while peopleCardinal is marked
 * UINT32 but held as an Integer. peopleCardinal is the only field with an initializer, so a new
 * instance reports 0 there and null in every other field. Like QueryCotalkHistoryInfo, it
 * implements Serializable and declares no moduleId or msgCode.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * 功能说明：查询房间基本信息
 */
@TlvVoMsg
public class QueryRoomBaseInfo extends TlvSignal implements Serializable{

	/** 房间ID */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;

	/** 房间名称 */
	@TlvSignalField(tag = 2)
	private String roomName;
	
	/** 房间类型 */
	@TlvSignalField(tag = 3)
	private Integer roomType;
	
	/** 归属者 */
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long belongId;
	
	/** 总人数 */
	@TlvSignalField(tag = 5)
	private Integer peopleCount;
	
	/** 房间头像URL */
	@TlvSignalField(tag = 6)
	private String roomIconUrl;
	
	/** 房间背景URL */
	@TlvSignalField(tag = 7)
	private String roomBackgroundUrl;
	
	/** 房间介绍 */
	@TlvSignalField(tag = 8)
	private String description;
	
	/** 房间宣言 */
	@TlvSignalField(tag = 9)
	private String declaration;
	
	/** 房间公告 */
	@TlvSignalField(tag = 10)
	private String roomNotice;
	
	/** 房间人数基数 */
	@TlvSignalField(tag = 11,unsigned = Unsigned.UINT32)
	private Integer peopleCardinal = 0;
	
	/** cd时间 */
	@TlvSignalField(tag = 12)
	private Integer speakInterval;
	
	/** 说话时长  */
	@TlvSignalField(tag = 13)
	private Integer speakLength;

	/** 音视频标志  */
	@TlvSignalField(tag = 14)
	private Integer videoType;


	/**
	 * speakInterval and videoType are Integers but print wrapped in quotes. videoType prints
	 * before speakLength although its tag, 14, comes after speakLength's 13.
	 */
	@Override
	public String toString() {
		return "QueryRoomBaseInfo{" +
				"roomId=" + roomId +
				", roomName='" + roomName + '\'' +
				", roomType=" + roomType +
				", belongId=" + belongId +
				", peopleCount=" + peopleCount +
				", roomIconUrl='" + roomIconUrl + '\'' +
				", roomBackgroundUrl='" + roomBackgroundUrl + '\'' +
				", description='" + description + '\'' +
				", declaration='" + declaration + '\'' +
				", roomNotice='" + roomNotice + '\'' +
				", peopleCardinal=" + peopleCardinal +
				", speakInterval='" + speakInterval + '\'' +
				", videoType='" + videoType + '\'' +
				", speakLength=" + speakLength +
				'}';
	}

	/**
	 * No range check is made here, so any Integer, including null, is stored as given.
	 */
	public Integer getVideoType() {
		return videoType;
	}

	public void setVideoType(Integer videoType) {
		this.videoType = videoType;
	}

	public Integer getSpeakInterval() {
		return speakInterval;
	}

	public void setSpeakInterval(Integer speakInterval) {
		this.speakInterval = speakInterval;
	}

	public Integer getSpeakLength() {
		return speakLength;
	}

	public void setSpeakLength(Integer speakLength) {
		this.speakLength = speakLength;
	}

	/**
	 * Returns 0 on a new instance because of the field initializer, while every other getter
	 * returns null until its setter is called.
	 */
	public Integer getPeopleCardinal() {
		return peopleCardinal;
	}

	/**
	 * Passing null replaces the 0 default, so after this call readers cannot assume the value is
	 * non-null.
	 */
	public void setPeopleCardinal(Integer peopleCardinal) {
		this.peopleCardinal = peopleCardinal;
	}

	public String getRoomNotice() {
		return roomNotice;
	}

	public void setRoomNotice(String roomNotice) {
		this.roomNotice = roomNotice;
	}

	/**
	 * roomId is held as a Long, so an unsigned 32-bit id above Integer.MAX_VALUE, for example
	 * 3000000000, stays positive.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public Integer getRoomType() {
		return roomType;
	}

	public void setRoomType(Integer roomType) {
		this.roomType = roomType;
	}

	/**
	 * belongId is, like roomId, a Long marked UINT32.
	 */
	public Long getBelongId() {
		return belongId;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}

	/**
	 * peopleCount has no unsigned marker, unlike peopleCardinal, although both are Integers.
	 */
	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public String getRoomIconUrl() {
		return roomIconUrl;
	}

	public void setRoomIconUrl(String roomIconUrl) {
		this.roomIconUrl = roomIconUrl;
	}

	public String getRoomBackgroundUrl() {
		return roomBackgroundUrl;
	}

	public void setRoomBackgroundUrl(String roomBackgroundUrl) {
		this.roomBackgroundUrl = roomBackgroundUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDeclaration() {
		return declaration;
	}

	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}
	
}
