/*
 * Lists the groups the user belongs to, with groups as the adapter's backing list. A
 * GroupInfoObserver, given this activity and a MyGroupHandler, is registered on the group content
 * URI. It is also fired once by hand right after registration and again on each group kick
 * notification from EventBus.
 */
package com.fenberix.yaya.ui.group;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.observer.GroupInfoObserver;
import com.fenberix.yaya.provider.GroupColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.MyGroupAdapter;
import com.fenberix.yaya.util.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 组群页面
 */
public class MyGroupActivity extends BaseActivity{
	
	private ListView groupListView;
	MyGroupAdapter adapter;
	private AppPreferences loader;
	private GroupInfoObserver changeObserver;
	private TextView emptyView;

	//从其他页面添加/退出群后，本页面要动态刷新
	public static boolean needRefresh = false;
	
	List<GroupInfo> groups = new ArrayList<GroupInfo>();
	private Handler handler = new MyGroupHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		needRefresh = false;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_get_page);
		EventBus.getDefault().register(this, "onGroupKickNotify");
		loader = new AppPreferences(this);

		initViews();
	}


	private void initViews(){
		emptyView = (TextView) findViewById(R.id.empty);
		groupListView = (ListView) findViewById(R.id.group_listview);
		adapter = new MyGroupAdapter(groups , this);
		groupListView.setEmptyView(emptyView);
		groupListView.setAdapter(adapter);
		groupListView.setOnItemClickListener(new MyGroupItemClickListener( this));
	
		changeObserver = new GroupInfoObserver(this, handler);
		// Passing true for descendants makes changes to any URI under CONTENT_URI, not only the
		// base URI, fire the observer.
		this.getContentResolver().registerContentObserver(GroupColumns.CONTENT_URI,true, changeObserver);
		changeObserver.onChange(true);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		// The observer is unregistered before super.onDestroy, so the content resolver stops
		// calling into this activity.
		this.getContentResolver().unregisterContentObserver(changeObserver);
		super.onDestroy();
	}
	/**
	 * 被踢
	 * @param response
	 */
	public void onGroupKickNotifyMainThread(GroupKickNotify response){
		changeObserver.onChange(true);
	}
	
}
