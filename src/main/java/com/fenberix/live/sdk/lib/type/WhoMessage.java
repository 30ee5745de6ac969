package com.fenberix.live.sdk.lib.type;

/**
 * 房间消息的种类：聊天、礼物、系统消息
 */
public enum WhoMessage {

	/** 聊天消息 */
	CHAT_MSG,

	/** 礼物消息 */
	GIF_MSG,

	/** 系统消息 */
	SYSTEM_MSG
}
