package com.fenberix.yaya.constant;

/**
 * 请求结果码
 */
public class ResultCode {

	/** 成功（与 AppConstants.CODE_SUCCESS 相同） */
	public static final Long SUCCESS = 0L;

	/** 成功（与 AppConstants.CODE_SUCCESS 相同） */
	public static final Long CODE_SUCCESS = 0L;
}
