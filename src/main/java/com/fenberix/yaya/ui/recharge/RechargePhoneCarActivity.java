/*
 * A phone card recharge screen whose onCreate runs only the base activity setup and sets no
 * content view.
 */
package com.fenberix.yaya.ui.recharge;

import android.os.Bundle;

import com.fenberix.yaya.ui.BaseActivity;

/**
 * 手机卡的充值页面
 */
public class RechargePhoneCarActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
}
