/*
 * Shows a wrap-content popup, horizontally centred just above an anchor view, with one copy button
 * that PasteClickListener wires to dismiss the popup and copy the given text view's text.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class PastePopupWindow {
	public static void showPastePopup(final Context ctx, View anchorView,TextView tv) {
		View vPopupWindow = LayoutInflater.from(ctx).inflate(
				R.layout.paste_popwindow, null, false);
		final PopupWindow popup = new PopupWindow(vPopupWindow, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		
		Button copy = (Button) vPopupWindow.findViewById(R.id.btn_paste);
		copy.setText(ctx.getString(R.string.copy));
		copy.setOnClickListener(new PasteClickListener(popup,ctx,tv));
		
		// Measuring with spec 0 (UNSPECIFIED) gives the content's natural size before it is shown;
		// the position below needs that size.
		vPopupWindow.measure(0, 0);
		
		int jMenuLength = vPopupWindow.getMeasuredWidth();
		int jMenuHight= vPopupWindow.getMeasuredHeight();
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		// 显示PopupWindow
		int xPos = location[0] + anchorView.getWidth() / 2
				- jMenuLength / 2;
		// Example: an anchor at screen x=100, 200 wide, with a popup 80 wide gives xPos = 100 +
		// 100 - 40 = 160. The y value is the anchor's top minus the popup height, so the popup's
		// bottom edge meets the anchor's top.
		popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos,
				location[1] - jMenuHight);
	}
}
