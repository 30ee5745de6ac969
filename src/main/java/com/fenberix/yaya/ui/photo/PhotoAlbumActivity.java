/*
 * Hosts a TabHost with one tab, which runs PhotoMActivity with the extra "type" set to "photo". A
 * back button finishes the activity. The activity adds itself to YayaApplication's list in
 * onCreate and removes itself in onDestroy, so the two calls stay paired.
 */
package com.fenberix.yaya.ui.photo;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

public class PhotoAlbumActivity extends TabActivity implements
		View.OnClickListener {
	
	private TabHost	tabHost;
	private Button	backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_album_layout);
		YayaApplication.addActivity(this);
		initViews();
		bindListeners();
		// 配置Tab标签
		this.tabHost = getTabHost();
		// The tab tag and indicator are both "photo". Tab 0 is selected below because it is the
		// only tab added.
		TabHost.TabSpec alerInfo = tabHost.newTabSpec("photo").setIndicator("photo");
		Intent textTip = new Intent().setClass(this, PhotoMActivity.class);
		textTip.putExtra("type", "photo");
		alerInfo.setContent(textTip);
		tabHost.addTab(alerInfo);
		tabHost.setCurrentTab(0);
	}

	/**
	 * 功能：初始化UI控件 return void
	 */
	private void initViews() {
		this.backButton = (Button) this.findViewById(R.id.btn_photoalbum_back);
	}

	/**
	 * 功能：给控件绑定监听器 return void
	 */
	private void bindListeners() {
		// The activity itself is the listener, so onClick dispatches on the view id.
		this.backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
			/**
			 * 返回键响应
			 */
			case R.id.btn_photoalbum_back:
				PhotoAlbumActivity.this.finish();
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate, so a destroyed instance does not stay in the
		// application's list.
		YayaApplication.removeActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
