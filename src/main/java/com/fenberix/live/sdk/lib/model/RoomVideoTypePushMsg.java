/*
 * Holds a room id and the room's player type for a push that sets how the room's video plays. Both
 * values come from the constructor, and setters can replace them later.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 房间可设置播放器信息推送信息包格式 详见:RoomVideoTypePushMsg
 */
public class RoomVideoTypePushMsg {

	/**
	 * 房间ID
	 */
	private Long roomId;
	
	/**
	 * 房间视频播放类型，0：IJK播放，1：IJK WEBRTC 播放
	 */
	private Integer videoType;
	

	public RoomVideoTypePushMsg(Long roomId ,Integer videoType) {
		this.roomId = roomId;
		this.videoType = videoType;
	}


	/**
	 * Labels its output SetRoomInfoMsg rather than the class name, e.g.
	 * SetRoomInfoMsg:{roomId:5|videoType:1}.
	 */
	@Override
	public String toString() {
		return "SetRoomInfoMsg:{roomId:" + roomId + "|videoType:" + videoType + "}";
	}
	
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Integer getVideoType() {
		return videoType;
	}

	public void setVideoType(Integer videoType) {
		this.videoType = videoType;
	}
	
}
