package com.fenberix.yaya.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 所有界面的父类：提供登录用户的信息、等待对话框和提示方法。
 * The screens read the logged-in user under several field names; they all hold the same
 * AppPreferences, created in onCreate. The waiting dialog is created in onCreate too, so it is
 * null until super.onCreate has run, and is dismissed when the screen is destroyed.
 * progressDialog and loadingDialog name that same dialog, so either name dismisses what the
 * other showed.
 * Screens register with the activity stack and EventBus themselves.
 */
public class BaseActivity extends FragmentActivity {

	public static final String TAG = "BaseActivity";

	protected String tag = getClass().getSimpleName();

	/** 等待对话框，默认提示“加载中”，可按返回键取消 */
	public ProgressDialog progressDialog, loadingDialog;

	/** 当前登录用户 */
	public AppPreferences userManager, userSession, loginSession, session, userConfig,
			preferences, userPreferences, currentUser, application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppPreferences appPreferences = new AppPreferences(this);
		userManager = appPreferences;
		userSession = appPreferences;
		loginSession = appPreferences;
		session = appPreferences;
		userConfig = appPreferences;
		preferences = appPreferences;
		userPreferences = appPreferences;
		currentUser = appPreferences;
		application = appPreferences;

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		loadingDialog = progressDialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Screens that register their on... handlers and don't unregister them rely on this.
		EventBus.getDefault().unregister(this);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public Context getContext() {
		return this;
	}

	public Context getActivityContext() {
		return this;
	}

	public Activity getActivity() {
		return this;
	}

	public void showToast(String msg) {
		ToastUtil.showToast(this, msg);
	}

	public void showToast(Integer resId) {
		ToastUtil.showToast(this, resId);
	}

	public void showToastRes(int resId) {
		showToast(resId);
	}

	public void showToastById(Integer resId) {
		showToast(resId);
	}

	public void showMessage(String msg) {
		showToast(msg);
	}

	public void showMessage(Integer resId) {
		showToast(resId);
	}

	/**
	 * 让控件获得焦点，页面滚动到该控件处（列表刷新后回到顶部）
	 */
	public void focusView(View view) {
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}
}
