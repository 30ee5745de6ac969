/*
 * Shows a fixed list of four help topics in a pull-to-refresh list with refreshing turned off,
 * reusing the department-member list layout. initData must run before initView, because the
 * adapter is built over the items list at that point. Row clicks and the back button go to
 * HelpItemClickListener and HelpTitlebarListener, each of which is given this activity.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {
	private PullToRefreshListView listView; //下拉刷新列表

	/**
	 * 显示的列表项目
	 */
	List<HelpItem> items = new ArrayList<HelpItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_member_list_activity);
		
		initData();
		initView();
	}

	private void initData() {
		// The ids 1 to 4 tell the topics apart; the titles come from string resources.
		items.add(new HelpItem(1, getString(R.string.common_problems)));
		items.add(new HelpItem(2, getString(R.string.point_back)));
		items.add(new HelpItem(3, getString(R.string.user_using_item)));
		items.add(new HelpItem(4, getString(R.string.about_us)));
	}
	
	private void initTitleBar() {
		MyTitlebarView titlebarView=(MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitleText(getString(R.string.help));
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		// The back button's behaviour lives in HelpTitlebarListener, which is given this activity.
		titlebarView.setOnLeftClickListener(new HelpTitlebarListener(this));
	}
	
	/**
	 * 初始化页面控件
	 */
	private void initView() {
		initTitleBar();
		//隐藏无数据view
		findViewById(R.id.txt_no_data).setVisibility(View.GONE);
		//查找下拉刷新的listview控件
		listView = (PullToRefreshListView) findViewById(R.id.listview_department_member);
		//设置listview缓存背景颜色透明
		((ListView)listView.getRefreshableView()).setCacheColorHint(0);
		//设置下拉刷新模式为DISABLED，表示下拉/上拉都无效
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		//设置listview分割线
		((ListView)listView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.line_1));
		//设置listview点击时的背景
		((ListView)listView.getRefreshableView()).setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		
		// Each row uses the help_item layout, and only the title is bound into it.
		HelpItemAdapter adapter = new HelpItemAdapter(getContext(), items, R.layout.help_item);
		listView.setAdapter(adapter);
		
		// The listener gets the activity, so it can reach items to map a clicked row to a topic
		// id.
		listView.setOnItemClickListener(new HelpItemClickListener(this));
	}
	
	/**
	 * 自定义adapter
	 */
	private class HelpItemAdapter extends CommonAdapter{

		public HelpItemAdapter(Context context, List<HelpItem> mDatas, int itemLayoutId) {
			super(context, mDatas, itemLayoutId);
		}

		@Override
		public void convert(ViewHolder holder, Object item) {
			// The cast holds because the adapter's data is only the items list of HelpItem.
			HelpItem helpItem = (HelpItem) item;
			bindItem(holder, helpItem);
		}

		public void bindItem(ViewHolder holder, HelpItem helpItem) {
			// The id is not shown; only tv_name is set for each row.
			holder.setText(R.id.tv_name, helpItem.getTitle());
		}

	}
	
	/**
	 * 问题帮助选项
	 *
	 */
	class HelpItem {
		/**
		 * 问题id
		 */
		int id;
		/**
		 * 问题标题
		 */
		String title;
		
		public int getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Both fields are set only here, and the class exposes only getters.
		 */
		public HelpItem(int id, String title) {
			this.id = id;
			this.title = title;
		}
	}
}
