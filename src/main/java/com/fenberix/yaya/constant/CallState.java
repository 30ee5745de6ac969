/*
 * Enumerates three call states, INCALL, OUTCALL and RINGOFF, with no behavior.
 */
package com.fenberix.yaya.constant;

/**
 * 呼叫状态
 */
public enum CallState {
	INCALL, OUTCALL, RINGOFF
}
