/*
 * Hosts three child activities as tabs: MyGroupActivity under "create", GetGroupActivity with
 * group_role 3 under "manager", and RecommendActivity under "join". Tab 0 opens first. Three
 * buttons act as the tab indicators, and the selected tab's button is disabled. The activity
 * registers itself with YayaApplication in onCreate and removes itself in onDestroy.
 */
package com.fenberix.yaya.ui.group;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

/**
 * 群组主页面.
 */
public class GroupActivity extends TabActivity implements View.OnClickListener {
	private final String TAG = GroupActivity.class.getSimpleName();
	Button createButton ;
	Button managerButton ;
	Button joinButton ;
	TabHost tabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_main_page);
		YayaApplication.addActivity(this);
		initTabs();
	}

	private void initTabs() {
		createButton = (Button) findViewById(R.id.btn_tab_create);
		managerButton = (Button) findViewById(R.id.btn_tab_manager);
		joinButton = (Button) findViewById(R.id.btn_tab_join);
		tabHost = getTabHost();
		Intent intent1 = new Intent().setClass(this, MyGroupActivity.class);
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("create").setIndicator("create").setContent(intent1);
		tabHost.addTab(tabSpec);
		Intent intent2 = new Intent().setClass(this, GetGroupActivity.class);
		// 3 is not 2, so GetGroupActivity lists this user's groups whose role differs from 2.
		intent2.putExtra("group_role", 3);
		TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("manager").setIndicator("manager").setContent(intent2);
		tabHost.addTab(tabSpec2);
		Intent intent3 = new Intent().setClass(this, RecommendActivity.class);
		TabHost.TabSpec tabSpec3 = tabHost.newTabSpec("join").setIndicator("join").setContent(intent3);
		tabHost.addTab(tabSpec3);
		tabHost.setCurrentTab(0);
		// 设置Button状态
		createButton.setEnabled(false);
		managerButton.setEnabled(true);
		joinButton.setEnabled(true);
		// 设置Button监听
		createButton.setOnClickListener(new GroupTabClickListener(this));
		managerButton.setOnClickListener(new GroupTabClickListener2(this));
		joinButton.setOnClickListener(new GroupJoinTabClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Maps three button ids to back, create-group and search-group actions; any other id does
		// nothing.
		switch (v.getId()) {
			case R.id.btn_group_back:
				finish();
				break;
			case R.id.btn_group_create:
				startActivity(new Intent(this, GroupCreateActivity.class));
				break;
			case R.id.btn_group_search:
				startActivity(new Intent(this, GroupSearchActivity.class));
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate so the application's list drops this instance.
		YayaApplication.removeActivity(this);
	}
}
