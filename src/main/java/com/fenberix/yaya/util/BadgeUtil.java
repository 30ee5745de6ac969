/*
 * Shows an unread count on the launcher icon by broadcasting an intent that names an activity
 * component and the text to show. updateBadge picks the path by Build.MANUFACTURER, and only the
 * Xiaomi branch sends anything. sendXiaomiBadge builds the component name and clamps the count
 * before broadcasting.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class BadgeUtil {

	private static final int BADGE_COLOR = Color.parseColor("#CCFF0000");

	/**
	 * 小米桌面提醒
	 * 
	 * @param context
	 *            应用上下文对象
	 * @param badgeText
	 *            提醒文字
	 */
	public static void sendXiaomiBadge(Context context, Class<?> className, String badgeText) {
		Log.e("AppShortCutUtil", "xiaoMiShortCut....");
		Intent badgeIntent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
		StringBuffer sb = new StringBuffer();
		// The component name is the package, then ".ui.", then the class's simple name. So package
		// com.fenberix.yaya and class MainActivity give com.fenberix.yaya.ui.MainActivity.
		sb.append(context.getPackageName()).append(".ui.").append(className.getSimpleName());
		badgeIntent.putExtra("android.intent.extra.update_application_component_name", sb.toString());
		// Null or empty text is sent as an empty string.
		if (TextUtils.isEmpty(badgeText)) {
			badgeText = "";
		} else
		{
			// Any other text must be a decimal integer, or Integer.valueOf throws
			// NumberFormatException before anything is broadcast.
			int value = Integer.valueOf(badgeText);
			if (value > 0)
			{
				 // Counts above 99 are capped, so "150" is sent as "99" while "7" is sent
				 // unchanged. Zero and negative values are sent as "0".
				 badgeText = value > 99 ? "99":badgeText;
			}
			else
			{
				badgeText ="0";
			}
		}
		badgeIntent.putExtra("android.intent.extra.update_application_message_text", badgeText);
		context.sendBroadcast(badgeIntent);
	}

	/***
	 * 更新角标提示
	 * 
	 * @param context
	 * @param className
	 * @param obviousVisibility
	 *            是否显示明显提示
	 * @param text
	 *            提示内容
	 * @param always
	 *            是否经常更新
	 */
	public static void updateBadge(Context context, Class<?> className, boolean obviousVisibility, String text,
			boolean always) {
		// Manufacturer names are matched case-insensitively, and devices from any other maker get
		// no broadcast.
		if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
			sendXiaomiBadge(context, className, text);
		} else if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {

		}
	}

}
