/*
 * Holds one ImChatUserInfo, which is null until setUserInfo is called.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.network.protocol.packet.access.ImChatUserInfo;

public class LxChairUserInfo {
	
	private ImChatUserInfo userInfo;

	public ImChatUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(ImChatUserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
