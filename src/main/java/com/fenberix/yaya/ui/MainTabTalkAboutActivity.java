package com.fenberix.yaya.ui;

import android.os.Bundle;

public class MainTabTalkAboutActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
