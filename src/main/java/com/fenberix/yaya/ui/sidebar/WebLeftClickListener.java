/*
 * Back press on the web page title bar. It steps back in the WebView history if it can, and
 * otherwise closes the page's activity.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class WebLeftClickListener implements MyTitlebarView.OnLeftClickListener {
	final YayaWebView webView;

	WebLeftClickListener(YayaWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onLeftClick(View leftView) {
		if (webView.webView.canGoBack()) {
			webView.webView.goBack();
		} else {
			webView.finish();
		}
	}
}
