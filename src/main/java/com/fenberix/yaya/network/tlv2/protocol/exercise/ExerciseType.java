package com.fenberix.yaya.network.tlv2.protocol.exercise;

/**
 * 活动类型
 */
public class ExerciseType {
	/**
	 * 众筹
	 */
	public static final String TYPE_ZC = "0";
	/**
	 * 投票
	 */
	public static final String TYPE_VOTING = "1";
	/**
	 * 明星报名
	 */
	public static final String TYPE_STAR = "2";
	/**
	 * 网页
	 */
	public static final String TYPE_WEB = "3";
}
