/*
 * Holds a push saying a followed user added album photos. The id, nickname, icon and text are
 * readable only through getters and stay null until populated; toString prints unset ones as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

/**
 * 功能：关注的人上传相册推送
 */
public class FocusUserAddAlbumMsg {

	private Long fenberixId; // 用户ID

	private String nickname; // 昵称

	private String iconUrl; // 头像

	private String content; // 推送内容

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "FocusUserAddAlbumMsg [fenberixId=" + fenberixId + ", nickname=" + nickname + ", iconUrl=" + iconUrl +
				", content=" + content + "]";
	}
}
