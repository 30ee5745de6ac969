/*
 * Copies text to and reads text from the system clipboard. On SDK levels above 11 it uses the
 * content ClipboardManager with ClipData; on older levels it uses the text ClipboardManager. Each
 * method looks up the clipboard service from the given context on every call and keeps no state of
 * its own.
 */
package com.fenberix.yaya.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;

/**
 * 剪切板工具类
 */
@SuppressLint("NewApi")
public class ClipboardUtils {
	/**
	 * 复制指定文本到剪切板
	 * @param context 
	 * @param textView 文本View
	 * @param textStr 文本字符串
	 */
	public static void copyViewText(Context context, TextView textView, String textStr) {
		// On the newer path, the copied content is the view's current text. textStr only becomes
		// the clip's label, so an empty string, as passed by PasteClickListener, still copies the
		// full view text.
		if (Build.VERSION.SDK_INT > 11) {
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(textStr, textView.getText());
			clipboard.setPrimaryClip(clip);
		} else {
			android.text.ClipboardManager clip = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(textView.getText());
		}
	}

	/**
	 * 复制文本到剪切板
	 * @param context 上下文
	 * @param text 剪切板内容
	 */
	public static void copyToClipboard(Context context, String text) {
		if (Build.VERSION.SDK_INT > 11) {
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// The same string serves as both the clip's label and its content.
			ClipData clip = ClipData.newPlainText(text, text);
			clipboard.setPrimaryClip(clip);
		} else {
			android.text.ClipboardManager clip = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(text);
		}
	}

	/**
	 * 获取剪切板多文本---返回获取的字符串\如果没有则返回空
	 * @param context 上下文
	 */
	public static CharSequence getClipboardText(Context context) {
		CharSequence datas = null;
		// If there is no primary clip, the result stays null. Otherwise only item 0 is read, and
		// coerceToText turns a non-text item into text, so the result is not always a plain string
		// that was copied.
		if (Build.VERSION.SDK_INT > 11) {
			//先获取剪切板，然后回去剪切板多文本
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// 返回剪切板中的第一个数据项的文本表述
			datas = !(clipboard.hasPrimaryClip()) ? null : clipboard
					.getPrimaryClip().getItemAt(0)
					.coerceToText(context);
		} else {
			android.text.ClipboardManager clip = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			datas = clip.getText();
		}
		return datas;
	}
}
