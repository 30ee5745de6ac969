/*
 * Describes a troop and its game as a TLV message object bound to tags 1 to 11. It holds names,
 * game id and package, size limit, online count, icon, cipher flag, download URL and app type. The
 * only behavior is accessors and toString, so numeric fields arrive as Longs and flags as text for
 * callers to interpret.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

@TlvVoMsg
public class QueryTroopsInfo extends TlvSignal implements Serializable {

	/**
	 * 群id
	 */
	@TlvSignalField(tag = 1)
	private Long troopsId;
	
	/** 群名称 **/
	@TlvSignalField(tag = 2)
	private String troopsName;

	/** 游戏名称 **/
	@TlvSignalField(tag = 3)
	private String gameName;

	/** 游戏id **/
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long gameId;

	/** 包名 **/
	@TlvSignalField(tag = 5)
	private String gamePackage;

	/** 群人数上限 **/
	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private Long maxSize;

	/** 在线人数 **/
	@TlvSignalField(tag = 7, unsigned = Unsigned.UINT32)
	private Long onlinePeopleCount;

	/** 头像地址 **/
	@TlvSignalField(tag = 8)
	private String icon;
	
	/** 群类型 0：加密群  1：非加密群 **/
	@TlvSignalField(tag = 9)
	private String iscipher;
	
	/** 游戏下载地址 **/
	@TlvSignalField(tag = 10)
	private String downUrl;
	
	/** 游戏app类型 **/
	@TlvSignalField(tag = 11)
	private String appType;

	
	/**
	 * Unlike gameId, maxSize and onlinePeopleCount, the troopsId field's annotation gives no
	 * UINT32 setting. It takes whatever conversion the annotation applies to a Long by default.
	 */
	public Long getTroopsId() {
		return troopsId;
	}

	public void setTroopsId(Long troopsId) {
		this.troopsId = troopsId;
	}

	public String getTroopsName() {
		return troopsName;
	}

	public void setTroopsName(String troopsName) {
		this.troopsName = troopsName;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public Long getGameId() {
		return gameId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public String getGamePackage() {
		return gamePackage;
	}

	public void setGamePackage(String gamePackage) {
		this.gamePackage = gamePackage;
	}

	public Long getMaxSize() {
		return maxSize;
	}

	/**
	 * maxSize and onlinePeopleCount are both boxed Longs. A check such as 45 online out of 50
	 * should use longValue() or equals, not ==, because Longs outside -128 to 127 may be different
	 * objects.
	 */
	public void setMaxSize(Long maxSize) {
		this.maxSize = maxSize;
	}

	public Long getOnlinePeopleCount() {
		return onlinePeopleCount;
	}

	public void setOnlinePeopleCount(Long onlinePeopleCount) {
		this.onlinePeopleCount = onlinePeopleCount;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIscipher() {
		return iscipher;
	}

	/**
	 * The flag is stored as a String, so compare it with "0" or "1" using equals.
	 */
	public void setIscipher(String iscipher) {
		this.iscipher = iscipher;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	@Override
	public String toString() {
		// Prints bracketed, unquoted name=value pairs, so a null field and the string "null" look
		// the same here.
		return "QueryTroopsInfo [troopsId=" + troopsId + ", troopsName=" + troopsName + ", gameName=" + gameName + ", gameId=" + gameId + ", gamePackage=" + gamePackage
				+ ", maxSize=" + maxSize + ", onlinePeopleCount=" + onlinePeopleCount + ", icon=" + icon + ", iscipher=" + iscipher + ", downUrl=" + downUrl + ", appType=" + appType + "]";
	}
}
