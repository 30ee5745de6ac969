/*
 * Hosts a recharge web page in a WebView and runs third-party payment from it. The page calls the
 * androidwebview JavaScript bridge, which either closes the view or passes an encoded "type|json"
 * string. After decoding, type 1 goes to a_2.a and type 2 goes to the Alipay SDK, which runs on a
 * worker thread and reports back through mHandler; onActivityResult reads results that come back
 * with code 4128. Most outcomes either post a DealCallBack on the default EventBus and finish, or
 * go through finishActivity, whose dialog may start ThirdPollingUtils polling. The launching
 * intent must carry the URL, MERCHANTID and CPPAYPOINT extras, and setView must be called before
 * launch to show a header view.
 */
package com.my.pay.interfaces.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alipay.android.app.lib.PayResult;
import com.alipay.android.app.lib.SignUtils;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.heepay.plugin.b.a_2;
import de.greenrobot.event.EventBus;
import com.my.pay.interfaces.codec.ResponseDecoder;
import com.my.pay.interfaces.dialog.PayResultDialog;
import com.my.pay.interfaces.http.protocol.DealCallBack;
import com.my.pay.interfaces.http.protocol.RechargeOrderResp;
import com.my.pay.interfaces.http.protocol.ShowResultDialogEvent;
import com.my.pay.interfaces.http.protocol.WeiXinCallBackObj;
import com.my.pay.interfaces.lib.Res;
import com.my.pay.interfaces.logic.listener.OnDialogClickListener;
import com.my.pay.interfaces.util.LoggerUtil;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.yaya.util.AppUtil;
import com.my.pay.interfaces.util.ThirdPollingUtils;

import java.net.URLEncoder;

/**
 * web form submit(only alipay and weixin pay)
 */
public class MyThirdRechargeActivity extends Activity {

	/**
	 * btn_back steps back through the page history before closing; btn_colse always closes through
	 * the result dialog.
	 */
	private Button btn_back, btn_colse;
	private LinearLayout llView;
	private String URL = null;
	String TAG = MyThirdRechargeActivity.class.getSimpleName();
	/**
	 * A non-empty value lets the result dialog start polling for the payment result.
	 */
	String cpMerchantId = null;
	// 支付宝处理过程中标识
	private final static int SDK_PAY_FLAG = 1;
	/**
	 * Sent to a_2.a as the fourth comma-separated field.
	 */
	private String _payType = "";
	/**
	 * Static, so it is shared by every instance and stays set after the activity finishes until
	 * setView replaces it.
	 */
	private static View mView;
	Gson gson = new Gson();
	private PayResultDialog payResultDialog = null;
	
	/**
	 * Passed together with cpMerchantId to the polling call.
	 */
	String cpPayPoint;
	/**
	 * While false, closing the dialog may start polling; each path that reports a failure or
	 * cancel itself sets it to true first.
	 */
	Boolean isWeiXinExit=false;

	/**
	 * Fallback message for Alipay failures whose memo is empty.
	 */
	String lostMsg="";//lost order
	/**
	 * Forwarded to the result dialog and to the ShowResultDialogEvent.
	 */
	Boolean isTypePhone;
	
	public static void setView(View vv){
		mView=vv;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden at start and resizes the layout when it opens, so form fields
		// in the page stay visible.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(Res.layout.live_sdk_webview);
		Bundle bundle = getIntent().getExtras();
		cpMerchantId = bundle.getString("MERCHANTID");
		cpPayPoint = bundle.getString("CPPAYPOINT");
		isWeiXinExit=false;
		// Read again from the extras; if the URL is null or shorter than 4 characters, the else
		// branch finishes without building any views.
		URL = getIntent().getExtras().getString("URL");
		isTypePhone=getIntent().getBooleanExtra("isTypePhone", false);
		Log.d(TAG, "url:" + URL);
		if (URL != null && URL.length() >= 4) {
			String h = URL.substring(0, 4);
			if (!"http".equals(h)) {
				URL = "http://" + URL;
			}
			pb = (ProgressBar) findViewById(Res.id.pb);
			pb.setMax(100);
			webview = (WebView) findViewById(Res.id.webview);
			llView = (LinearLayout) findViewById(Res.id.ll_parent);
			// Clears the container so the static mView is not added twice; mView is attached only
			// when it has been set, and otherwise the panel is hidden.
			if(llView!=null){
				llView.removeAllViews();
			}
			if(mView!=null){
				llView.setVisibility(View.VISIBLE);
				llView.addView(mView);
			}else{
				llView.setVisibility(View.GONE);
			}
			
			WebSettings webSettings = webview.getSettings();
			// JavaScript must be on for the page to reach the androidwebview bridge registered on
			// the next line.
			webSettings.setJavaScriptEnabled(true);
			webview.addJavascriptInterface(new YayaPayJavaScriptInterface(),
					"androidwebview");
			webview.setWebChromeClient(new MWebViewClient());
			webview.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Links that contain "weixin" are handed to the system through ACTION_VIEW so
					// another app can open them; all other links stay inside this WebView.
					if (!url.contains("weixin")) {
						webview.loadUrl(url);
					} else {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					}
					return true;
				}
			});
			webview.loadUrl(URL);
			btn_back = (Button) findViewById(Res.id.btn_back);
			btn_colse = (Button) findViewById(Res.id.btn_colse);
			btn_colse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finishActivity();
				}
			});

			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (webview.canGoBack()) {
						webview.goBack();
					} else {
						finishActivity();
					}
				}
			});
		} else {
			finish();
		}
	}

	/**
	 * Every close path that does not report a result itself ends here. The dialog's callback posts
	 * a ShowResultDialogEvent only when the user confirms. It then polls if cpMerchantId is set
	 * and isWeiXinExit is false, and finishes in every case.
	 */
	final void finishActivity(){
		payResultDialog = new PayResultDialog(MyThirdRechargeActivity.this,isTypePhone, new OnDialogClickListener() {

					@Override
					public void onDialogClick(Dialog dialogInterface,
							boolean isSure) {
						if(isSure){
							ShowResultDialogEvent event = new ShowResultDialogEvent();
							event.setIsTypePhone(isTypePhone);
							EventBus.getDefault().post(event);
						}
						if (StringUtils.isNotEmpty(cpMerchantId)&&!isWeiXinExit) {
							LoggerUtil.d(TAG, "Web轮询-start");
							ThirdPollingUtils.getInstance().pollingThirdPayResult(cpMerchantId,cpPayPoint);
						}
						dialogInterface.dismiss();
						MyThirdRechargeActivity.this.finish();
					}
				});
		payResultDialog.show();
	}

	WebView webview;
	ProgressBar pb;

	/**
	 * Despite its name, this is a chrome client; it only drives the progress bar and hides it once
	 * loading reaches 100.
	 */
	class MWebViewClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			pb.setProgress(newProgress);
			if (newProgress == 100) {
				pb.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back navigates the page history while it can; at the first page it opens the result
		// dialog instead of closing the activity directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webview.canGoBack()) {
				webview.goBack();
				return false;
			} else {
				finishActivity();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Session cookies are removed before the given cookie string is set for the URL, so only that
	 * string and persistent cookies remain; sync then writes them out at once.
	 */
	public void synCookies(Context context, String url, String cookies) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();// 移除
		cookieManager.setCookie(url, cookies);// 指定要修改的cookies
		CookieSyncManager.getInstance().sync(); // 立即执行此同步任务
	}

	protected void onResume() {
		super.onResume();
	}

	/**
	 * The key passed in is the merchant certificate taken from the order response.
	 */
	public String sign(String content, String key) {
		return SignUtils.sign(content, key);
	}

	protected void onDestroy() {
		if(webview!=null){
			// Child views are removed before destroy so the WebView is released with nothing still
			// attached.
			webview.removeAllViews();  
			webview.destroy();  
		}
		super.onDestroy();
		
	}

	/**
	 * Handles the result returned by the Alipay payment thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			Log.d(TAG, "" + msg.what);
			// msg.obj carries the raw result string from PayTask.pay, and only SDK_PAY_FLAG
			// messages are handled.
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// Statuses "9000" and "8000" both go to the dialog with polling allowed. "6001"
				// posts result 2 with the cancel message. Any other status posts result 1 with the
				// memo, or lostMsg when the memo is empty.
				if (TextUtils.equals(resultStatus, "9000")) {
					LoggerUtil.d(TAG, "");
					isWeiXinExit = false;
					finishActivity();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					isWeiXinExit = false;
					finishActivity();
				} else  if(TextUtils.equals(resultStatus, "6001")) {
					LoggerUtil.d(TAG, "");
					isWeiXinExit = true;
					DealCallBack callBack=new DealCallBack();
					callBack.setMsg("您已经取消支付.");
					callBack.setResult(2);
					EventBus
					.getDefault().post(callBack);
					MyThirdRechargeActivity.this.finish();
				}else{
					isWeiXinExit = true;
					LoggerUtil.d(TAG, ""+lostMsg);
					DealCallBack callBack=new DealCallBack();
					String tmp = payResult.getMemo();
					callBack.setMsg(StringUtils.isEmpty(tmp)?lostMsg:tmp);
					callBack.setResult(1);
					EventBus
					.getDefault().post(callBack);
					MyThirdRechargeActivity.this.finish();
				}
			}

			}
		}

	};
	class YayaPayJavaScriptInterface {
		@JavascriptInterface
		public void closeRechargeView(String paraType) {
			LoggerUtil.d(TAG, ""+paraType);
			if(paraType==null||!paraType.equals("1")){
				DealCallBack callBack=new DealCallBack();
				isWeiXinExit = true;
				callBack.setResult(2);
				callBack.setMsg("您已经取消支付.");
				EventBus
				.getDefault().post(callBack);
				MyThirdRechargeActivity.this.finish();
			}
		}
		@JavascriptInterface
		public void weiXinCallBack(String js_web) {
			String js_phone=null;
			try {
				js_phone = ResponseDecoder.decode(js_web);
				LoggerUtil.d(TAG, "js_web=" + js_phone);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			if(StringUtils.isNotEmpty(js_phone)){
				int returnIndex=js_phone.indexOf("|");
				if(returnIndex!=-1){
					String returnType=js_phone.substring(0, returnIndex);
					String returnValue=js_phone.substring(returnIndex+1);
					LoggerUtil.d(TAG, "type=" + returnType+",value="+returnValue);
					if(StringUtils.isNotEmpty(returnType)&&returnType.equals("1")&&StringUtils.isNotEmpty(returnValue)){
						//微信支付
						try{
							// Without the app for the package checked here, the page posts result
							// 5 and finishes before parsing anything.
							if (!AppUtil.isAppInstalled(MyThirdRechargeActivity.this,
									"com.tencent.mm")) {
								DealCallBack callBack=new DealCallBack();
								isWeiXinExit = true;
								callBack.setResult(5);
								callBack.setMsg("");
								EventBus.getDefault()
								.post(callBack);
								MyThirdRechargeActivity.this.finish();
								return;
							}
							WeiXinCallBackObj weiXinCallBackObj = gson.fromJson(
									returnValue, WeiXinCallBackObj.class);
							if (weiXinCallBackObj != null) {
								LoggerUtil.d(TAG,
										"解析后：微信weiXinCallBackObj="
												+ weiXinCallBackObj.toString());
								final String agentId=weiXinCallBackObj.getAgentId();
								final String transactionId=weiXinCallBackObj.getTransactionId();
								final String token=weiXinCallBackObj.getToken();
								// Bridge methods run off the main thread, so the plugin call is
								// posted to mHandler to run on the UI thread.
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										startHeepayServiceJar(token,agentId,transactionId);
									}
								});
							} else {
								// Gson returned null for the value, so the page posts result 1 and
								// finishes.
								DealCallBack callBack=new DealCallBack();
								isWeiXinExit = true;
								callBack.setResult(1);
								callBack.setMsg("");
								EventBus.getDefault().post(callBack);
								MyThirdRechargeActivity.this.finish();
							}

						}catch(Exception e){
							DealCallBack callBack=new DealCallBack();
							isWeiXinExit = true;
							callBack.setResult(1);
							callBack.setMsg("");
							EventBus.getDefault().post(callBack);
							MyThirdRechargeActivity.this.finish();
						}
					}else if(StringUtils.isNotEmpty(returnType)&&returnType.equals("2")&&StringUtils.isNotEmpty(returnValue)){
						//支付宝支付
						try{
							final RechargeOrderResp rechargeOrderResp=gson.fromJson(returnValue, RechargeOrderResp.class);
							if(rechargeOrderResp!=null){
								
									LoggerUtil.d(TAG, "解析后：支付宝rechargeOrder Resp="
											+ rechargeOrderResp.toString());
									// Only response results 0 and 1 go on to Alipay, and they are
									// posted to the main thread; any other value posts result 1.
									Long result = rechargeOrderResp.getResult();
									rechargeOrderResp.getMsg();

									if (result!=null&&result.equals(0L)||result.equals(1L)) {
										mHandler.post(new Runnable() {
											@Override
											public void run() {
												rechargeByAlipay(rechargeOrderResp);
												return;
											}
										});
									} else {
										DealCallBack callBack=new DealCallBack();
										isWeiXinExit = true;
										callBack.setResult(1);
										callBack.setMsg("");
										EventBus.getDefault().post(callBack);
										MyThirdRechargeActivity.this.finish();
									}
								
							}else{
								DealCallBack callBack=new DealCallBack();
								isWeiXinExit = true;
								callBack.setResult(1);
								callBack.setMsg("");
								EventBus.getDefault().post(callBack);
								MyThirdRechargeActivity.this.finish();
							}
						}catch(Exception ee){
							DealCallBack callBack=new DealCallBack();
							isWeiXinExit = true;
							callBack.setResult(1);
							callBack.setMsg("");
							EventBus.getDefault().post(callBack);
							MyThirdRechargeActivity.this.finish();
						}
						
						
					}
				}else{
					// A decoded string with no '|' cannot be split into type and value, so it is
					// reported as result 1.
					DealCallBack callBack=new DealCallBack();
					isWeiXinExit = true;
					callBack.setResult(1);
					callBack.setMsg("");
					EventBus.getDefault().post(callBack);
					MyThirdRechargeActivity.this.finish();
				}
			}
			
		}
	}

	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LoggerUtil.e(TAG, "微信="+"requestCode="+requestCode+"resultCode="+resultCode);
		// Only result code 4128 is handled; any other code leaves the activity open.
		if(resultCode == 4128){
			setPayResultInfo(data);
		}
	}

	/**
	 * call back merchant data with the pay result carried by the intent
	 */
	private void setPayResultInfo(Intent data) {
		// "01" with a non-empty cpMerchantId opens the dialog with polling allowed. "00" and "-1"
		// post result 1. Anything else, including null or "01" without a merchant id, posts result
		// 3.
		DealCallBack returnBack = new DealCallBack();
		String respCode = data.getExtras().getString("respCode");
		LoggerUtil.d(TAG, "respCode:" + respCode);
		if (StringUtils.isNotEmpty(respCode)&&respCode.equals("01")&&StringUtils.isNotEmpty(cpMerchantId)) {
			LoggerUtil.d(TAG, "");
			isWeiXinExit=false;
			finishActivity();
		} else if ("00".equals(respCode)) {
			isWeiXinExit = true;
			returnBack.setResult(1);
			returnBack.setMsg("");
			EventBus.getDefault().post(returnBack);
			MyThirdRechargeActivity.this.finish();// 需要把activity finish掉
		} else if (StringUtils.isNotEmpty(respCode)&&respCode.equals("-1")) {
			isWeiXinExit = true;
			returnBack.setResult(1);
			returnBack.setMsg("");
			EventBus.getDefault().post(returnBack);
			MyThirdRechargeActivity.this.finish();// 需要把activity finish掉
		}  else {
			isWeiXinExit = true;
			returnBack.setResult(3);
			returnBack.setMsg("");
			EventBus.getDefault().post(returnBack);
			MyThirdRechargeActivity.this.finish();// 需要把activity finish掉
		}
	}
	
	/**
	 * alipay pay: signs the order info and starts the payment on a background thread
	 */
	final void rechargeByAlipay(RechargeOrderResp rechargeOrderResp) {
		// The signature covers orderInfo exactly as built, so the sign and sign_type pairs are
		// appended only after signing. The result looks like
		// partner="P"&...&it_b_pay="T"&sign="<url-encoded>"&sign_type="RSA".
		try {
			String orderInfo = getAlipayOrderInfo(rechargeOrderResp);
			String sign = sign(orderInfo,
					rechargeOrderResp.getMerchantPublicCert());
			Log.v("sign:", sign);
			sign = URLEncoder.encode(sign);

			orderInfo += "&sign=" + "\"" + sign + "\"" + "&" + getSignType();
			Log.v("orderInfo:", orderInfo);
			final String payInfo = orderInfo;
			

			// PayTask.pay blocks until the payment ends, so it runs on its own thread, and the
			// result comes back to mHandler as an SDK_PAY_FLAG message.
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					String result = new PayTask(
							MyThirdRechargeActivity.this).pay(payInfo);
					LoggerUtil.d(TAG, "" + result);
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};

			// 异步调用
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			LoggerUtil.d(TAG, "");
			isWeiXinExit = true;
			DealCallBack callBack=new DealCallBack();
			callBack.setMsg("");
			callBack.setResult(3);
			EventBus
			.getDefault().post(callBack);
			MyThirdRechargeActivity.this.finish();
		}
	}
	
	/**
	 * Builds the Alipay order information from the recharge order.
	 */
	private String getAlipayOrderInfo(RechargeOrderResp rechargeOrderResp) {
		// Builds key="value" pairs joined by '&' in a fixed order. subject and body both use the
		// order description, and only the two URL values are URL-encoded. Any change here changes
		// the signed string.
		StringBuilder orderInfo = new StringBuilder();
		// signature partner of key with ""
		orderInfo.append("partner=" + "\"" + rechargeOrderResp.getMerchantId() + "\"");
		// Order number of key with ""
		orderInfo.append("&out_trade_no=" + "\""
				+ rechargeOrderResp.getTransactionId() + "\"");

		// merchant name of key with ""
		orderInfo.append("&subject=" + "\""
				+ rechargeOrderResp.getMerchantOrderDesc() + "\"");
		// merchant stock Description of key with ""
		orderInfo.append("&body=" + "\"" + rechargeOrderResp.getMerchantOrderDesc()
				+ "\"");
		// order price of key with ""
		orderInfo.append("&total_fee=" + "\"" + rechargeOrderResp.getMerchantOrderAmt()
				+ "\"");

		// call back url key with ""
		orderInfo.append("&notify_url=" + "\""
				+ URLEncoder.encode(rechargeOrderResp.getNotifyUrl()) + "\"");

		// interface name key with ""
		orderInfo.append("&service=" + "\"mobile.securitypay.pay" + "\"");

		// input charset of key with ""
		orderInfo.append("&_input_charset=" + "\"UTF-8" + "\"");

		// return URL key with ""
		orderInfo.append("&return_url=" + "\""
				+ URLEncoder.encode("http://m.alipay.com") + "\"");

		// payment type key with ""
		orderInfo.append("&payment_type=" + "\"1" + "\"");

		// payment platform provides id[the alipay side] key with ""
		orderInfo.append("&seller_id=" + "\"" + rechargeOrderResp.getSellerId() + "\"");

		// timeout period of payment to close key with ""
		orderInfo.append("&it_b_pay="
				+ "\"" + rechargeOrderResp.getTransTimeout() + "\"");

		return new String(orderInfo);
	}

	/**
	 * get the sign_type
	 */
	String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * get the charset
	 */
	String getCharset() {
		return "charset=\"utf-8\"";
	}
	
	/**
	 * heepay sdk for android: starts the payment plugin with
	 * "tokenId,agentId,transactionId,payType", or reports a failure
	 * when one of the values is missing.
	 */
	final void startHeepayServiceJar(String tokenId, String agentId,
			String transactionId) {
		LoggerUtil.d(TAG, "tokenid="+tokenId);
		LoggerUtil.d(TAG, "agentId="+agentId);
		LoggerUtil.d(TAG, "billNo="+transactionId);
		// Runs the plugin only when all three values are non-empty. For example, tokenId "T",
		// agentId "A" and transactionId "X" give "T,A,X," followed by _payType. Otherwise the page
		// posts result 1 and finishes.
		if (StringUtils.isNotEmpty(tokenId) && StringUtils.isNotEmpty(agentId) && StringUtils.isNotEmpty(transactionId)) { 
			StringBuilder sb = new StringBuilder()
					.append(tokenId).append(",")
					.append(agentId).append(",").append(transactionId)
					.append(",").append(_payType);
			a_2.a(MyThirdRechargeActivity.this, sb.toString());
		} else {
			DealCallBack callBack=new DealCallBack();
			isWeiXinExit = true;
			callBack.setResult(1);
			callBack.setMsg("");
			EventBus.getDefault().post(callBack);
			MyThirdRechargeActivity.this.finish();
		}
	}
}
