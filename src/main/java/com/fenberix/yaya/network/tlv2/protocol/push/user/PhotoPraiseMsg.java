/*
 * Carries a photo-like push: who liked it (id, nickname, icon), the text and the album id. These
 * are read-only boxed values that stay null until populated, and toString lists all five.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

/**
 * 功能：相册被赞推送
 */
public class PhotoPraiseMsg {

	private Long fenberixId; // 用户ID

	private String nickname; // 昵称

	private String iconUrl; // 头像

	private String content; // 推送内容

	private Long albumId; // 相册ID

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

	public Long getAlbumId() {
		return albumId;
	}

	@Override
	public String toString() {
		return "PhotoPraiseMsg [fenberixId=" + fenberixId + ", nickname=" + nickname + ", iconUrl=" + iconUrl +
				", content=" + content + ", albumId=" + albumId + "]";
	}
}
