package com.fenberix.yaya.ui.sidebar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindowIcon;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.standout.StandOutWindow;

public class YayaWebView extends BaseActivity implements View.OnClickListener{

	WebView webView;
	private ProgressBar progressBar;
	private String pageUrl = null;
	/** 页面标题 */
	private String pageTitle;
	
	String logTag = "YayaWebView";
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		pageUrl =getIntent().getExtras().getString("URL");
		pageTitle = getIntent().getExtras().getString("title");
		StandOutWindow.closeAll(this, RoomFloatWindow.class);
		StandOutWindow.closeAll(this, RoomFloatWindowIcon.class);
		Log.d(logTag, "url:" + pageUrl);
		if (pageUrl == null||pageUrl.length() < 4) {
			ToastUtil.showToast(this, getString(R.string.url_error));
			this.finish();
			return;
		}

		String substr = pageUrl.substring(0, 4);
		if (!"http".equals(substr)) {
			pageUrl = "http://" + pageUrl;
		}
		initTitleBar();
		//添加ProgressBar
		progressBar = (ProgressBar) findViewById(R.id.pb);
		// A max of 100 matches the 0–100 range passed to onProgressChanged.
		progressBar.setMax(100);
		//添加网页加载控件
		webView = (WebView) findViewById(R.id.webview);
		// a.加载一些基础网页
		// a.1设置支持Js
		webView.getSettings().setJavaScriptEnabled(true);
		// a.2设置加载
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		// d.监听WebView的加载进度
		webView.setWebChromeClient(new ProgressWebChromeClient());
		webView.setWebViewClient(new PayWebViewClient(this));
		// Page scripts see these objects under the names Info and Skip.
		webView.addJavascriptInterface(new InfoJsInterface(), "Info");
		webView.addJavascriptInterface(new SkipJsInterface(), "Skip");
		webView.loadUrl(pageUrl);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The null check covers the early-return path in onCreate, where webView is never
		// assigned.
		if (webView != null) {
			webView.onPause();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}
	/**
	 * 初始化标题栏视图控件，并绑定标题栏视图控件点击事件监听器
	 */
	private void initTitleBar() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		// A missing title shows as an empty heading, not "null".
		titlebar.setTitle(TextUtils.isEmpty(pageTitle)?"":pageTitle);
		titlebar.setRightIcon(R.drawable.btn_colse_n);
		titlebar.setLeftIcon(R.drawable.btn_back_n);
		titlebar.setOnLeftClickListener(new WebLeftClickListener(this));
		titlebar.setOnRightClickListener(new WebRightClickListener(this));
	}
	@Override
	public void onClick(View view) {
		view.getId();
	}
	private class InfoJsInterface {
		
	}
	 private class SkipJsInterface {	
	    }

	
	//网页进度条
	private class ProgressWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			// The bar is hidden once loading reports 100.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
		}
			super.onProgressChanged(view, newProgress);
		}

	}
	/**
	 * Shows a one-button dialog whose text is R.string.webpay_error formatted with the given
	 * error.
	 */
	final void showPayError(String error) {
		SingleButtonDialog confirmDialog = new SingleButtonDialog(getActivity(),getString(R.string.webpay_error,error), false, null);
		confirmDialog.show();
	}
}
