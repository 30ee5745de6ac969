/*
 * Derives speech recognition parameters from the app's current resource locale: the language comes
 * from the locale's language code and the simplified or traditional text type from its country,
 * each chosen independently.
 */
package com.fenberix.yaya.util;

import android.content.Context;

import java.util.Locale;

/**
 * 语音识别请求的语言参数，按系统语言选择
 */
public class SpeechConfig {

	/** 识别文字：简体 */
	public static final String TEXT_TYPE_SIMPLIFIED = "0";
	/** 识别文字：繁体 */
	public static final String TEXT_TYPE_TRADITIONAL = "1";

	/**
	 * 识别语言：中文系统为"zh"，其他为"en"
	 */
	public static String getSpeechLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		return "zh".equals(locale.getLanguage()) ? "zh" : "en";
	}

	/**
	 * 识别结果的文字：台湾、香港、澳门为繁体，其他为简体
	 */
	public static String getSpeechTextType(Context context) {
		String country = context.getResources().getConfiguration().locale.getCountry();
		// For example, en_HK gives language en with traditional text, while zh_CN gives zh with
		// simplified.
		if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
			return TEXT_TYPE_TRADITIONAL;
		}
		return TEXT_TYPE_SIMPLIFIED;
	}
}
