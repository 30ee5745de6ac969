/*
 * Holds the SMS payment result codes and their descriptions, plus two lookup maps filled in the
 * static block. A caller first turns an incoming code into this class's own code with
 * getFenberixSMSCode, then passes that code to getMsgType to get the text. Both lookups return
 * null for any key that was never put into their map.
 */
package com.fenberix.live.sdk.logic.msg;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps SMS pay result codes to descriptions, and maps incoming Fenberix codes onto this class's own
 * codes.
 */
public class PayByMsgReturnTables {
	/**
	 * 成功
	 */
	public static final Integer SMS_PAY_SUCCESS_ID = 0;
	/**
	 * Each description is read once from the application context while the class initializes. That
	 * context must therefore be available the first time this class is used, and a later change of
	 * locale does not update the text.
	 */
	public static final String SMS_PAY_SUCCESS_DES = YayaApplication.getContext().getString(R.string.cost_success);

	/**
	 * 初始化不正确导致的
	 */
	public static final Integer SMS_PAY_INIT_FAIL_ID = 101;
	public static final String SMS_PAY_INIT_FAIL_DES = YayaApplication.getContext().getString(R.string.init_fail);

	/**
	 * 缺少SIM卡
	 */
	public static final Integer SMS_PAY_NO_SIM_ID = 102;
	public static final String SMS_PAY_NO_SIM_DES = YayaApplication.getContext().getString(R.string.lack_SIM_card);
	/**
	 * 当前用户所在商户被加入黑名单
	 */
	public static final Integer SMS_PAY_BLACK_LISTS_ID = 103;
	public static final String SMS_PAY_BLACK_LISTS_DES = YayaApplication.getContext().getString(R.string.user_in_black_list);
	/**
	 * 当前用户所在商户在白名单里面,不能使用这种方式进行计费
	 */
	public static final Integer SMS_PAY_WHITE_LISTS_ID = 104;
	public static final String SMS_PAY_WHITE_LISTS_DES = YayaApplication.getContext().getString(R.string.user_in_white_list);

	/**
	 * 当前用户所在商户没有设置该计费点
	 */
	public static final Integer SMS_PAY_NO_CHARGE_POINT_ID = 105;
	public static final String SMS_PAY_NO_CHARGE_POINT_DES = YayaApplication.getContext().getString(R.string.have_not_this_cost);
	/**
	 * 传入参数不对导致的失败
	 */
	public static final Integer SMS_PAY_IN_PARAM_ERROR_ID = 106;
	public static final String SMS_PAY_IN_PARAM_ERROR_DES = YayaApplication.getContext().getString(R.string.sdk_argument_fail);

	/**
	 * 短信发送失败,请检查 接收短信的手机是否欠费等
	 */
	public static final Integer SMS_PAY_SEND_FAILURE_ID = 107;
	public static final String SMS_PAY_SEND_FAILURE_DES = YayaApplication.getContext().getString(R.string.sms_send_fail);

	/**
	 * 用户在短时间内多次进入计费环节且短时间内多次成功
	 */
	public static final Integer SMS_PAY_FREQUENT_BILLING_ID = 201;
	public static final String SMS_PAY_FREQUENT_BILLING_DES = YayaApplication.getContext().getString(R.string.often_cost);

	/**
	 * 用户取消计费
	 */
	public static final Integer SMS_PAY_BILLING_CANCEL_ID = 202;
	public static final String SMS_PAY_BILLING_CANCEL_DES = YayaApplication.getContext().getString(R.string.cancel_cost);

	/**
	 * 未知错误
	 */
	public static final Integer SMS_PAY_UNKNOW_ERROR_ID = -1;
	public static final String SMS_PAY_UNKNOW_ERROR_DES = YayaApplication.getContext().getString(R.string.unknown_error);
	/**
	 * 打开网络失败
	 */
	public static final Integer SMS_PAY_OPEN_NEWWORK_FAIL_ID = 108;
	public static final String SMS_PAY_OPEN_NEWWORK_FAIL_DES = YayaApplication.getContext().getString(R.string.open_network_fail);

	/**
	 * 系统不能识别发送短信的内容
	 */
	public static final Integer SMS_PAY_PLAIN_NO_RECOGNATION_ID = 301;
	public static final String SMS_PAY_PLAIN_NO_RECOGNATION_DES = YayaApplication.getContext().getString(R.string.can_not_identify_cost);
	
	/**
	 * 超时
	 */
	public static final Integer SMS_PAY_WAIT_TIME_OUT_ID    = 309;
	public static final String SMS_PAY_WAIT_TIME_OUT_DES = YayaApplication.getContext().getString(R.string.cost_timeout);
	
	
	/**
	 * Keyed by this class's own codes. Thirteen entries are put in the static block and
	 * SMS_PAY_INIT_FAIL_ID is not one of them, so getMsgType(101) returns null.
	 */
	public static Map<Integer, String> typeTables = new HashMap<Integer, String>();
	/**
	 * Keyed by incoming codes, with this class's own codes as values. The two sets of numbers
	 * overlap but mean different things, so an incoming value must go through this map before it
	 * reaches getMsgType.
	 */
	public static Map<Integer, Integer> MYB_Maping_tables = new HashMap<Integer, Integer>();
	static {
		typeTables.put(SMS_PAY_SUCCESS_ID, SMS_PAY_SUCCESS_DES);
		typeTables.put(SMS_PAY_NO_SIM_ID, SMS_PAY_NO_SIM_DES);
		typeTables.put(SMS_PAY_BLACK_LISTS_ID, SMS_PAY_BLACK_LISTS_DES);
		typeTables.put(SMS_PAY_WHITE_LISTS_ID, SMS_PAY_WHITE_LISTS_DES);
		typeTables.put(SMS_PAY_NO_CHARGE_POINT_ID, SMS_PAY_NO_CHARGE_POINT_DES);
		typeTables.put(SMS_PAY_IN_PARAM_ERROR_ID, SMS_PAY_IN_PARAM_ERROR_DES);
		typeTables.put(SMS_PAY_SEND_FAILURE_ID, SMS_PAY_SEND_FAILURE_DES);
		typeTables.put(SMS_PAY_FREQUENT_BILLING_ID, SMS_PAY_FREQUENT_BILLING_DES);
		typeTables.put(SMS_PAY_BILLING_CANCEL_ID, SMS_PAY_BILLING_CANCEL_DES);
		typeTables.put(SMS_PAY_UNKNOW_ERROR_ID, SMS_PAY_UNKNOW_ERROR_DES);
		typeTables.put(SMS_PAY_OPEN_NEWWORK_FAIL_ID, SMS_PAY_OPEN_NEWWORK_FAIL_DES);
		typeTables.put(SMS_PAY_PLAIN_NO_RECOGNATION_ID, SMS_PAY_PLAIN_NO_RECOGNATION_DES);
		typeTables.put(SMS_PAY_WAIT_TIME_OUT_ID, SMS_PAY_WAIT_TIME_OUT_DES);
		
		/*
		 * 映射YUNVA的类型和自己的类型
		 */
		MYB_Maping_tables.put(0, SMS_PAY_SUCCESS_ID);
		// Example: incoming 201 maps to own code 102 (no SIM), while own code 201 means frequent
		// billing. Passing 201 straight to getMsgType would therefore show the wrong text.
		MYB_Maping_tables.put(201, SMS_PAY_NO_SIM_ID);
		MYB_Maping_tables.put(202, SMS_PAY_NO_CHARGE_POINT_ID);
		// Incoming 203 becomes own code 201, which getMsgType then resolves to the often_cost
		// string.
		MYB_Maping_tables.put(203, SMS_PAY_FREQUENT_BILLING_ID);
		MYB_Maping_tables.put(206, SMS_PAY_OPEN_NEWWORK_FAIL_ID);
		MYB_Maping_tables.put(208, SMS_PAY_BLACK_LISTS_ID);
		MYB_Maping_tables.put(210, SMS_PAY_BILLING_CANCEL_ID);
		MYB_Maping_tables.put(303, SMS_PAY_IN_PARAM_ERROR_ID);
		MYB_Maping_tables.put(307, SMS_PAY_SEND_FAILURE_ID);
		// Only -1, 0, 301 and 309 map to themselves. Every other incoming code is renumbered.
		MYB_Maping_tables.put(-1, SMS_PAY_UNKNOW_ERROR_ID);
		MYB_Maping_tables.put(301, SMS_PAY_PLAIN_NO_RECOGNATION_ID);
		MYB_Maping_tables.put(309, SMS_PAY_WAIT_TIME_OUT_ID);
	}
	/**
	 * 获取自定义类型对应的描述
	 * @param typeid
	 * @return
	 */
	public static 	String getMsgType(Integer typeid){
		// Plain HashMap lookup on the boxed key. A null typeid or a code that was never mapped
		// yields null, not the unknown-error text.
		return typeTables.get(typeid);
	}
	
	/**
	 * 根据YUNVA的类型获取自定义的同类型
	 * @param typeid
	 * @return
	 */
	public static Integer getFenberixSMSCode(Integer typeid){
		// Returns null for a Fenberix code that is not mapped; check for null before passing the
		// result to getMsgType.
		return MYB_Maping_tables.get(typeid);
	}
	
}
