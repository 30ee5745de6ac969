/*
 * WebView client for the web-view dialog: any SSL certificate error cancels the page load instead
 * of proceeding, and URL loading is left to the default WebViewClient behaviour.
 */
package com.fenberix.yaya.ui.dialog;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DialogWebViewClient extends WebViewClient {
    final WebViewDialog callback;

    DialogWebViewClient(WebViewDialog dialog) {
        this.callback = dialog;
    }

    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
