/*
 * Defines numeric result codes and maps the failure codes to messages read from application
 * resources at class initialization, so the application context must exist first; getErrorMessage
 * returns null for CODE_OK or any unmapped code.
 */
package com.fenberix.yaya.constant;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码
 */
public class ErrorCodes {
	public static final Long CODE_OK = 0L;

	/** 服务器返回失败 */
	public static final Long CODE_SERVER_FAIL = -1L;

	/** 请求超时 */
	public static final Long CODE_REQUEST_TIMEOUT = -2L;

	/** 网络连接失败 */
	public static final Long CODE_NETWORK_FAIL = -3L;

	// 错误码对应的错误信息
	private static Map<Long, String> errorMessages = new HashMap<Long, String>();
	static {
		// AppConstants maps the same numbers -1 to -3 to other messages, so the two lookups are
		// not interchangeable.
		errorMessages.put(CODE_SERVER_FAIL, YayaApplication.getContext().getString(R.string.server_response_fail));
		errorMessages.put(CODE_REQUEST_TIMEOUT, YayaApplication.getContext().getString(R.string.update_version_request_timeout));
		errorMessages.put(CODE_NETWORK_FAIL, YayaApplication.getContext().getString(R.string.update_version_request_network_fail));
	}

	public static String getErrorMessage(Long errorCode) {
		return errorMessages.get(errorCode);
	}
}
