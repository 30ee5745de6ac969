/*
 * Shows the about screen: a title bar with a back icon, the app name, and the installed version
 * with a leading V.
 */
package com.fenberix.yaya.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 关于我们: the app's name and the installed version, opened from the help list.
 */
public class AboutYayaActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_yaya_activity);
		// Runs after setContentView because it finds the title bar in that layout.
		initTitleBar();
		((TextView) findViewById(R.id.tv_app_name)).setText(getString(R.string.app_name));
		((TextView) findViewById(R.id.tv_version)).setText("V" + DeviceInfo.getAppVersion(this));
	}

	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(getString(R.string.about_us));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new AboutYayaLeftClickListener(this));
	}
}
