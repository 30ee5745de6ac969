/*
 * Static helpers that show short Toast prompts. One hands off to ToastUtil, the other shows a
 * centered toast and skips empty text.
 */
package com.fenberix.live.sdk.lib.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 提示信息管理
 */
public class PromptManager {

	/**
	 * 显示提示，同 ToastUtil.showToast
	 */
	public static void showToast(Context context, String msg) {
		ToastUtil.showToast(context, msg);
	}

	/**
	 * 在屏幕中间显示提示；文字为空时不显示
	 */
	public static void showToastCenter(Context context, String msg) {
		// Empty text shows nothing at all, rather than a blank toast.
		if (CharSequenceUtil.isNotEmpty(msg)) {
			Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
