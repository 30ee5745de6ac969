/*
 * Shared base for recharge screens. onCreate prepares a loading dialog and a preferences helper
 * for subclasses, toasts go straight to Toast, and onDestroy unregisters the activity from
 * EventBus and closes a dialog that is still showing.
 */
package com.fenberix.yaya.ui.recharge;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.AppPreferences;

import de.greenrobot.event.EventBus;

/**
 * 充值中心父页面
 */
public class RechargeBaseActivity extends BaseActivity {

	/**
	 * Created in onCreate, so subclasses can use it only after super.onCreate. Back cancels it,
	 * but a touch outside does not.
	 */
	public ProgressDialog progressDialog;
	public AppPreferences activityHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		activityHelper = new AppPreferences(this);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Subclasses that register with EventBus are unregistered here, so they need no onDestroy
		// of their own for that.
		EventBus.getDefault().unregister(this);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showToastById(Integer msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
