/*
 * Bottom-anchored, full-width dialog that loads a URL in a WebView half the screen tall, showing a
 * progress bar until the page reports 100 percent; an unusable URL closes it with a toast, and
 * dismissing it destroys the WebView.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 自定义WebView弹窗
 */
public class WebViewDialog extends Dialog {
	private static final String TAG = WebViewDialog.class.toString();
	private Window window = null;
	private Context context;
	private WebView webView;
	private String url;
	private ProgressBar progressBar;

	public WebViewDialog(Context context,String url) {
		super(context, R.style.dialog);
		this.context=context;
		this.url=url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		this.setCanceledOnTouchOutside(true);
		this.setCancelable(true);
		applyWindowSettings();
		// Fewer than four characters cannot pass the four-character prefix check below, so such
		// URLs are rejected before substring runs.
		if (url == null || url.length() < 4) {
            ToastUtil.showToast(context, context.getString(R.string.url_error));
            dismiss();
            return;
        }

        String prefix = url.substring(0, 4);
        if(!"http".equals(prefix) ) {
            url = "http://" + url;
        }
		progressBar = (ProgressBar) findViewById(R.id.pb);
		progressBar.setMax(100);
		webView = (WebView) findViewById(R.id.webView);
		// Height is half of the screen height from DensityUtil, so a value of 1920 gives 960, and
		// width fills the dialog.
		android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(context)/2);
		webView.setLayoutParams(layoutParams);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ProgressChromeClient());
		webView.setWebViewClient(new DialogWebViewClient(this));
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.loadUrl(url);
	}

	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			// At 100 the bar is hidden, and nothing in this dialog shows it again for later loads.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}

	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (webView != null) {
			// webView stays null when onCreate returned early for a bad URL, hence the check.
			webView.destroy();
		}
	}

	public void applyWindowSettings() {
    	window = getWindow();
    	window.setWindowAnimations(R.style.anim_popup_dir);
        //把该窗口的背景色变成透明
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM|Gravity.CENTER;
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Width is the raw display width, so the dialog spans the whole screen horizontally.
        lp.width = defaultDisplay.getWidth();//宽度为手机设备的宽度
        window.setAttributes(lp);
	}
}
