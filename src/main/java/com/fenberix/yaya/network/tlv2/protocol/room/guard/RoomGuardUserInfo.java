/*
 * Holds one user's guard profile as a TLV value object: an unsigned 32-bit id, three display
 * strings, a guard level, a medal icon and a wealth figure, each bound to a fixed tag from 1 to 7.
 * It has no module or message code of its own, unlike the request classes beside it. Its getters
 * and setters only read and write the fields, so any checks on the values are left to the caller.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class RoomGuardUserInfo extends TlvSignal {

	/**
	 * Marked UINT32 but held in a Long, so ids above Integer.MAX_VALUE, up to 4294967295, still
	 * fit without turning negative as they would in an int.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String nickname;

	@TlvSignalField(tag = 3)
	private String iconUrl;

	@TlvSignalField(tag = 4)
	private Integer guardLevel;

	@TlvSignalField(tag = 5)
	private String guardMedalIcon;
	
	@TlvSignalField(tag = 6)
	private Integer wealth;
	
	@TlvSignalField(tag = 7)
	private String wealthUrl;

	@Override
	public String toString() {
		// Every field is a boxed type, so a field that was never set is appended as the text null
		// rather than throwing, and the log line keeps all seven keys in tag order.
		StringBuilder sb = new StringBuilder(
				"UserGuardInfo:{");
		sb.append("fenberixId:").append(fenberixId);
		sb.append("|nickname:").append(nickname);
		sb.append("|iconUrl:").append(iconUrl);
		sb.append("|guardLevel:").append(guardLevel);
		sb.append("|guardMedalIcon:").append(guardMedalIcon);
		sb.append("|wealth:").append(wealth);
		sb.append("|wealthUrl:").append(wealthUrl);
		return sb.append("}").toString();
	}
	
	public Integer getGuardLevel() {
		return guardLevel;
	}

	public void setGuardLevel(Integer guardLevel) {
		this.guardLevel = guardLevel;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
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
		this.iconUrl = iconUrl;
	}

	public String getGuardMedalIcon() {
		return guardMedalIcon;
	}

	public void setGuardMedalIcon(String guardMedalIcon) {
		this.guardMedalIcon = guardMedalIcon;
	}

	public Integer getWealth() {
		return wealth;
	}

	public void setWealth(Integer wealth) {
		this.wealth = wealth;
	}

	public String getWealthUrl() {
		return wealthUrl;
	}

	public void setWealthUrl(String wealthUrl) {
		this.wealthUrl = wealthUrl;
	}

}
