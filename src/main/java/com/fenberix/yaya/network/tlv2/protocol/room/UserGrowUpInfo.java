/*
 * Holds a user's growth data under tags 1 to 6: the current level with its icon URL, the next URL
 * and three score values, exposed through getters only.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 用户成长(等级)信息
 */
@TlvVoMsg
public class UserGrowUpInfo extends TlvSignal {

	@TlvSignalField(tag = 1)
	private Integer currentLevel;

	@TlvSignalField(tag = 2)
	private String currentUrl;

	@TlvSignalField(tag = 3)
	private String nextUrl;

	/**
	 * The three scores are separate Integers, and the class derives nothing from them, such as
	 * progress toward the next level.
	 */
	@TlvSignalField(tag = 4)
	private Integer currentScore;

	@TlvSignalField(tag = 5)
	private Integer currentLevelScore;

	@TlvSignalField(tag = 6)
	private Integer nextScore;

	public Integer getCurrentLevel() {
		return currentLevel;
	}

	public String getCurrentUrl() {
		return currentUrl;
	}

	public String getNextUrl() {
		return nextUrl;
	}

	public Integer getCurrentScore() {
		return currentScore;
	}

	public Integer getCurrentLevelScore() {
		return currentLevelScore;
	}

	public Integer getNextScore() {
		return nextScore;
	}
}
