/*
 * Holds one chair's charm gap message: its id and name, the charm it trails the rank above by, its
 * rank, a type and prebuilt content, plus the room id. Fields are boxed and null until set, and no
 * method computes diffCharm or rank from the other fields.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 直播室麦序 魅力 更换差距
 */
public class ChairCharmDifferenceMsg {
	//麦序位置ID
	private Long chairId;
	//麦序位置名称
	private String nickname;
	//与上一名相差的魅力值
	private Integer diffCharm;
	//麦序排名
	private Integer rank;
	//消息类型 1:同性对比,2:异性同名次对比
	private Integer type;
	//消息内容
	private String content;
	//房间id
	private Long roomId;
	
	/**
	 * Builds a pipe-separated dump in a fixed order, with roomId before content. Null fields print
	 * as null because StringBuilder appends them as text, so a fresh object gives
	 * chairId:null|nickname:null|... and so on.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder("ChairCharmDifferenceMsg:{");
		sb.append("chairId:").append(chairId);
		sb.append("|nickname:").append(nickname);
		sb.append("|diffCharm:").append(diffCharm);
		sb.append("|rank:").append(rank);
		sb.append("|type:").append(type);
		sb.append("|roomId:").append(roomId);
		sb.append("|content:").append(content);
		sb.append("}");
		return sb.toString();
	}
	
	public Long getChairId() {
		return chairId;
	}
	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public Integer getDiffCharm() {
		return diffCharm;
	}
	public void setDiffCharm(Integer diffCharm) {
		this.diffCharm = diffCharm;
	}
	public Integer getRank() {
		return rank;
	}
	public void setRank(Integer rank) {
		this.rank = rank;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	
}
