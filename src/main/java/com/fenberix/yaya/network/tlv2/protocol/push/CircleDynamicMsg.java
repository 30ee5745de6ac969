/*
 * Carries the id, icon link and nickname of one user for a personal circle news push. The only
 * constructor takes all three values, so the class has no no-argument constructor.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
*   功能：玩圈new消息(个人)
*/
public class CircleDynamicMsg {
	private Long fenberixId;
	private String iconUrl;
	private String nickname;
	
	/**
	 * Checks no argument for null; a null id is stored as is and prints as null in toString.
	 */
	public CircleDynamicMsg(Long fenberixId, String iconUrl, String nickname) {
		super();
		this.fenberixId = fenberixId;
		this.iconUrl = iconUrl;
		this.nickname = nickname;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CircleDynamicMsg:{").append("fenberixId:").append(fenberixId).append("|iconUrl:").append(iconUrl).append("|nickname:").append(nickname).append("}");
		return sb.toString();
	}
	
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
