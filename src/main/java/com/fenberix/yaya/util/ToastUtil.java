/*
 * Shows short toasts from a string or a string resource id. The string form shows nothing when
 * CharSequenceUtil.isNotEmpty rejects the text.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void showToast(Context cxt, String s) {
		if(CharSequenceUtil.isNotEmpty(s))
		Toast.makeText(cxt, s, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context cxt, Integer resId) {
		Toast.makeText(cxt, resId, Toast.LENGTH_SHORT).show();
	}
}
