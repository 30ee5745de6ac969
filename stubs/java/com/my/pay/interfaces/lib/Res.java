package com.my.pay.interfaces.lib;

import com.fenberix.yaya.R;

/**
 * Stand-in for the pay SDK's resource map (the SDK ships without an R class and looks its
 * resources up through Res): here each name is the app's own resource of that name.
 */
public final class Res {

	public static final class layout {
		public static final int live_sdk_webview = R.layout.live_sdk_webview;
		public static final int dialog_pay_loading = R.layout.dialog_pay_loading;
		public static final int dialog_pay_result = R.layout.dialog_pay_result;
	}

	public static final class id {
		public static final int pb = R.id.pb;
		public static final int webview = R.id.webview;
		public static final int ll_parent = R.id.ll_parent;
		public static final int btn_back = R.id.btn_back;
		public static final int btn_colse = R.id.btn_colse;
		public static final int tv_time = R.id.tv_time;
		public static final int tv_pay_result = R.id.tv_pay_result;
		public static final int btn_pay_result_sure = R.id.btn_pay_result_sure;
		public static final int btn_pay_result_cancel = R.id.btn_pay_result_cancel;
	}

	public static final class style {
		public static final int dialog = R.style.dialog;
	}
}
