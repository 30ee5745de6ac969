/*
 * Enumerates three connection states, CONNECTED, DISCONNECTED and CHANGE, carrying no behavior.
 */
package com.fenberix.yaya.constant;

/**
 * 连接状态枚举
 */
public enum ConnectionState {
	CONNECTED, DISCONNECTED, CHANGE
}
