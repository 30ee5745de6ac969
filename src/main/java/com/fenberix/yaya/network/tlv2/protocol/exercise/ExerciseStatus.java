/*
 * String codes for an exercise's stage: "0" not started, "1" ongoing, "2" ended.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

public class ExerciseStatus {

	/**
	 * 未开始
	 */
	public static final String STATUS_BEFORE = "0";
	
	/**
	 * 正在进行
	 */
	public static final String STATUS_DOING = "1";
	
	/**
	 * 已结束
	 */
	public static final String STATUS_END = "2";
}
