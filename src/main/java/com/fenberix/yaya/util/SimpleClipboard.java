/*
 * Puts text on the system clipboard as a plain-text clip with a null label. It calls the content
 * ClipboardManager directly, with no SDK level branch.
 */
package com.fenberix.yaya.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class SimpleClipboard {
    @SuppressLint("NewApi")
	public static void copyPlainText(Context c, String text) {
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
       clipboard.setPrimaryClip(clip);
    }

}
