/*
 * Runs QQ login through the Tencent SDK and reports the outcome to a Handler supplied by the
 * caller. The constructor creates the SDK instance, and login() starts authorization with this
 * object as the listener. The hosting Activity must forward onActivityResult here so the SDK can
 * deliver the result to the callbacks. Each callback gives the Handler a Message with what 10 and
 * arg1 set to 1, 2 or 3.
 */
package com.fenberix.yaya.third.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

public class TencentClient implements IUiListener {

	private final String TAG = TencentClient.class.getSimpleName();

	/**
	 * This field is static, so each new TencentClient replaces the instance that every other
	 * client sees.
	 */
	public static Tencent tencent;

	private Activity context;

	private Handler handler;

	public TencentClient(Activity context, Handler handler) {
		this.context = context;
		this.handler = handler;
		tencent = Tencent.createInstance(TencentConstant.APP_ID,
				context.getApplicationContext());
		Log.d(TAG, "tencent:" + tencent);
	}

	public void login() {
		if (tencent != null) {
			if (!tencent.isSessionValid()) {
				Log.d(TAG, "QQ已安装........");
				tencent.login(context, "all", this);
			} else {
				logout();
				tencent.login(context, "all", this);
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "requestCode:" + requestCode + "--resultCode:" + resultCode);
		// Only this request code is passed on to the SDK; all other codes are ignored. If
		// onActivityResultData does not consume the result, handleResultData reads the Intent
		// directly.
		if (requestCode == 11101) {
			if (!Tencent.onActivityResultData(requestCode, resultCode, data, this)) {
				Tencent.handleResultData(data, this);
			}
		}
	}

	private boolean isAvilible(Context context, String packageName) {
		List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);
	}

	private void logout() {
		Log.d(TAG, "logout");
		tencent.logout(context);
	}

	private Message getMessage(int what, int arg1, Object obj) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = arg1;
		msg.obj = obj;
		return msg;
	}

	@Override
	public void onComplete(Object response) {
		Log.d(TAG, "onComplete");
		// arg1 1 carries the SDK response as obj. handleMessage is called directly, so it runs on
		// the callback thread instead of being queued; arg1 2 carries the error message, and arg1
		// 3 carries no object.
		handler.handleMessage(getMessage(10, 1,
				response));
	}

	@Override
	public void onError(UiError e) {
		Log.d(TAG, "onError:" + e.errorDetail);
		handler.handleMessage(getMessage(10, 2,
				e.errorMessage));
	}

	@Override
	public void onCancel() {
		Log.d(TAG, "onCancel");
		handler.handleMessage(getMessage(10, 3,
				null));
	}

}
