/*
 * A right title-bar press closes the web page's activity at once, without walking back through the
 * WebView history.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class WebRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
	final YayaWebView webView;

	WebRightClickListener(YayaWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onRightClick(View rightView) {
		webView.finish();
	}
}
