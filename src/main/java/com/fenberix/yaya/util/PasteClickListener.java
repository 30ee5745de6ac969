package com.fenberix.yaya.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Dismisses the popup and copies the text view's text to the clipboard. */
final class PasteClickListener implements View.OnClickListener {
    final PopupWindow popup;
    final Context context;
    final TextView textView;
    PasteClickListener(PopupWindow popup,Context ctx,TextView tv) {
        this.popup = popup;
        this.context=ctx;
        textView=tv;
    }
	@Override
	public void onClick(View v) {
		// Dismissing first closes the popup even if the copy below throws.
		popup.dismiss();
		// The empty string is only the clip label; the text view's current text is what gets
		// copied.
		ClipboardUtils.copyViewText(context, textView, "");
	}
}
