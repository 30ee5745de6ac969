package com.fenberix.yaya.ui.dialog;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Any SSL error cancels the load, so pages with certificate problems never display.
 */
class DialogWebViewClient extends WebViewClient {
    final WebViewDialog callback;

    DialogWebViewClient(WebViewDialog paramWebViewDialog) {
        this.callback = paramWebViewDialog;
    }

    public void onReceivedSslError(WebView paramWebView,
                                   SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
        paramSslErrorHandler.cancel();
    }

    /**
     * URL loading is left to the default behaviour.
     */
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        return super.shouldOverrideUrlLoading(paramWebView, paramString);
    }
}
