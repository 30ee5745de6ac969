/*
 * Describes one game entry: id, icon, a list of QueryUserInfo players, name, guild id, download
 * address, package name and file size, each bound to a TlvSignalField tag from 1 to 8. Accessors
 * store and return values as given, and toString renders everything for logging.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.util.List;

/**
 * Description: 游戏中心列表
 */

@TlvVoMsg
public class QueryGameChairInfo extends TlvSignal {

	/**
	 * 游戏ID
	 */
	@TlvSignalField(tag = 1)
	private Long gameId;

	/**
	 * 游戏icon
	 */
	@TlvSignalField(tag = 2)
	private String iconUrl;

	/**
	 * 游戏玩家
	 */
	@TlvSignalField(tag = 3)
	private List<QueryUserInfo> queryUserInfos;

	/**
	 * 游戏名字
	 */
	@TlvSignalField(tag = 4)
	private String game_name;

	/**
	 * 俱乐部id
	 */
	@TlvSignalField(tag = 5)
	private Long guildId;

	/**
	 * 下载URL
	 */
	@TlvSignalField(tag = 6)
	private String downUrl;

	/**
	 * 包名
	 */
	@TlvSignalField(tag = 7)
	private String gamePackage;

	/**
	 * 文件大小
	 */
	@TlvSignalField(tag = 8)
	private String fileSize;

	public Long getGameId() {
		return gameId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getGame_name() {
		return game_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
	 * object and in toString.
	 */
	public List<QueryUserInfo> getQueryUserInfos() {
		return queryUserInfos;
	}

	/**
	 * Keeps the caller's list reference; null is accepted, and toString then prints
	 * queryUserInfos=null.
	 */
	public void setQueryUserInfos(List<QueryUserInfo> queryUserInfos) {
		this.queryUserInfos = queryUserInfos;
	}

	public String getGamePackage() {
		return gamePackage;
	}

	public void setGamePackage(String gamePackage) {
		this.gamePackage = gamePackage;
	}

	public Long getGuildId() {
		return guildId;
	}

	public void setGuildId(Long guildId) {
		this.guildId = guildId;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes even when null, so an unset iconUrl prints as
		// iconUrl='null'; the player list is printed through the list's own toString.
		return "QueryGameChairInfo{" + "gameId=" + gameId + ", iconUrl='"
				+ iconUrl + '\'' + ", queryUserInfos=" + queryUserInfos
				+ ", game_name='" + game_name + '\'' + ", guildId=" + guildId
				+ ", downUrl='" + downUrl + '\'' + ", gamePackage='"
				+ gamePackage + '\'' + ", fileSize='" + fileSize + '\'' + '}';
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
}
