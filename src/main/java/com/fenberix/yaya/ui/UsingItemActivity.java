/*
 * Screen that shows a bundled HTML page about using items in a WebView, under a title bar whose
 * back button is handled by UsingItemBackListener.
 */
package com.fenberix.yaya.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 网页View：使用道具
 *
 */
public class UsingItemActivity extends BaseActivity {

    private WebView webView;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_item_activity);
        initTitleBar();
        initWebView();

        // The default encoding is set before loadUrl, so the page's text is read as UTF-8.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        String url = String.format("file:///android_asset/%suse_item.html", getString(R.string.assets_localize_prefix));
        webView.loadUrl(url);
    }

    /**
     * 初始化标题内容
     * 
     */
    private void initTitleBar() {
        MyTitlebarView titleView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleView.setTitle(getString(R.string.user_using_item));
        titleView.setLeftIcon(R.drawable.btn_back_n);
        titleView.setOnLeftClickListener(new UsingItemBackListener(this));
    }

    /**
     * 初始化网页控件
     * 
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.wv_userr_using_item_show);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
