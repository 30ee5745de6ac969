/*
 * Holds one small-game prize push: the winner's id, nickname and icon, the room, the game type and
 * value, and the winner's wealth, charm and VIP levels with their icon URLs. Every value is stored
 * exactly as set, with no URL conversion, and toString renders all of them for logging.
 */
package com.fenberix.live.sdk.lib.model;

public class LittleGamePushMsg  {
	private Long fenberixId;	//小游戏获奖用户yunvaId
	private Long roomId;	//小游戏获奖用户所在房间id
	private String nickname;	//用户昵称
	private String iconUrl;	//用户头像地址
	private Integer gameType;	//小游戏类型
	/**
	 * Integer amount only; no currency or unit travels with it in this class.
	 */
	private Integer gameValue;	//中奖金额
	private Integer wealthLevel;	//用户财富等级
	private String wealthUrl;	//用户财富等级对应图标地址
	private Integer charmLevel;	//用户魅力等级
	private String charmUrl;	//用户魅力等级对应图标地址
	private Integer vipLevel;	//VIP等级
	private String vipUrl;	//Vip等级对应图标
	/**
	 * Primitive int, so it reads 0 when never set, while the boxed fields read null.
	 */
	private int roleId; //角色ID
	/**
	 * Byte with no range enforced here; any value the setter receives is kept.
	 */
	private Byte sex;

	@Override
	public String toString() {
		// Builds one line of pipe-separated key:value pairs inside braces. StringBuffer.append
		// writes null fields as the text null, so an object with only fenberixId 7 set starts
		// LittleGamePushMsg:{fenberixId:7|roomId:null and later shows roleId:0.
		StringBuffer buff = new StringBuffer("LittleGamePushMsg:{")
		.append("fenberixId:").append(fenberixId)
		.append("|roomId:").append(roomId)
		.append("|nickname:").append(nickname)
		.append("|iconUrl:").append(iconUrl)
		.append("|gameType:").append(gameType)
		.append("|gameValue:").append(gameValue)
		.append("|wealthLevel:").append(wealthLevel)
		.append("|wealthUrl:").append(wealthUrl)
		.append("|charmLevel:").append(charmLevel)
		.append("|charmUrl:").append(charmUrl)
		.append("|vipLevel:").append(vipLevel)
		.append("|vipUrl:").append(vipUrl)
		.append("|roleId:").append(roleId)
		.append("|roleUrl:").append(sex)
		.append("}");

		return buff.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		// Stored unchanged; neither this nor the other URL setters here applies an absolute-URL
		// conversion.
		this.iconUrl = iconUrl;
	}
	public Integer getGameType() {
		return gameType;
	}
	public void setGameType(Integer gameType) {
		this.gameType = gameType;
	}
	public Integer getGameValue() {
		return gameValue;
	}
	public void setGameValue(Integer gameValue) {
		this.gameValue = gameValue;
	}
	public Integer getWealthLevel() {
		return wealthLevel;
	}
	public void setWealthLevel(Integer wealthLevel) {
		this.wealthLevel = wealthLevel;
	}
	public String getWealthUrl() {
		return wealthUrl;
	}
	public void setWealthUrl(String wealthUrl) {
		this.wealthUrl = wealthUrl;
	}
	public Integer getCharmLevel() {
		return charmLevel;
	}
	public void setCharmLevel(Integer charmLevel) {
		this.charmLevel = charmLevel;
	}
	public String getCharmUrl() {
		return charmUrl;
	}
	public void setCharmUrl(String charmUrl) {
		this.charmUrl = charmUrl;
	}
	public Integer getVipLevel() {
		return vipLevel;
	}
	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}
	public String getVipUrl() {
		return vipUrl;
	}
	public void setVipUrl(String vipUrl) {
		this.vipUrl = vipUrl;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}
}
