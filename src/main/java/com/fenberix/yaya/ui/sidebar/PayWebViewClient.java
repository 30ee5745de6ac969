package com.fenberix.yaya.ui.sidebar;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {
	final YayaWebView webView;

	PayWebViewClient(YayaWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling stops the load, so a page with any certificate error does not show.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d(webView.logTag, "override url:" + url);
		boolean released = false;
		// Returning false for http and https lets the WebView load them itself.
		if (!(url.startsWith("http:")) && !(url.startsWith("https:"))) {
			try {
				if (url.startsWith("weixin://") || url.startsWith("alipay://")) {
					Log.d(webView.logTag, "load pay");
					Intent intent1 = new Intent("android.intent.action.VIEW");
					intent1.setData(Uri.parse(url));
					webView.startActivity(intent1);
					released = true;
				}
			} catch (Exception e) {
				// If launching the intent throws, an error naming the payment app is shown and the
				// URL is loaded in the WebView instead.
				if (url.startsWith("weixin://")) {
					webView.showPayError("微信");
				} else if (url.startsWith("alipay://")) {
					webView.showPayError("支付宝");
				}
				view.loadUrl(url);
			}
			// True only when the intent was started; otherwise the default handling decides.
			return released ? released : super.shouldOverrideUrlLoading(view, url);
		}
		return false;
	}
}
