/*
 * Routes the app at launch. On the first start it clears the first-start flag and opens login at
 * once. Otherwise it waits for an AuthResp event, with a StartLoginRunnable posted to run after
 * 5000 ms. onAuthRespMainThread opens login when the result is 4 and the main tab otherwise,
 * finishing this screen in both cases.
 */
package com.fenberix.yaya.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class StartActivity extends BaseActivity {
	AppPreferences userSettings;
	StartActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The MainThread suffix makes onAuthRespMainThread run on the UI thread.
		EventBus.getDefault().register(this, "onAuthResp");
		instance = this;
		userSettings = new AppPreferences(this);
		if (userSettings.isFirstStart()) {
			userSettings.markNotFirstStart();
			IntentLauncher.openLogin(instance, true);
			finish();
		} else {
			Handler handler = new Handler();
			handler.postDelayed(new StartLoginRunnable(instance), 5000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}


	public void onAuthRespMainThread(AuthResp resp) {
		Log.d("LoginActivity", resp.toString());
		// A result of 4 shows the server message and opens login with false; any other result goes
		// to the main tab.
		if (resp.getResult()==4) {
			ToastUtil.showToast(instance,resp.getMsg());
			IntentLauncher.openLogin(instance, false);
			finish();
		} else {
			IntentLauncher.openMainTab(instance);
			finish();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key it returns false without calling super, so the default back handling
		// does not run and the screen stays open.
		return keyCode == KeyEvent.KEYCODE_BACK?false:super.onKeyDown(keyCode, event);
	}
	
}
