package com.fenberix.live.sdk.lib.type;

/**
 * 消息的级别，默认为一般消息
 */
public enum WhoMsgType {

	/** 一般消息 */
	GENERAL
}
