/*
 * Shows the user's follow lists as two swipeable tabs over one ViewPager, both backed by
 * UserListFragment and told apart only by the "type" argument. AttentionPagerAdapter builds a new
 * fragment per position, and the TabPageIndicator takes its labels from getPageTitle.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.TabPageIndicator;

/**
 * 我的关注界面
 */
public class MyAttentionActivity extends BaseActivity{

	private ViewPager 				viewPager;
	private AttentionPagerAdapter 	pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attention_main_tab_activity);

		initTitleBar();		// 加载标题栏

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new AttentionPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
	}

	private void initTitleBar() {
		MyTitlebarView titleView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleView.setTitle(getString(R.string.attention)); 		// 关注
		titleView.setLeftIcon(R.drawable.btn_back_n); 			// 返回
		titleView.setOnLeftClickListener(new MyAttentionTitleListener(this));
	}

	public class AttentionPagerAdapter extends FragmentPagerAdapter { 	//关注适配器

		public AttentionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new UserListFragment();
			Bundle args = new Bundle();
			switch (position){
			case 0:
				args.putString("type", "user");
				break;
			case 1:
				StatEvents.logEvent(MyAttentionActivity.this, StatEvents.eventCode68);
				args.putString("type", "recommend");
				break;
			}
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			// Must stay in step with the cases in getItem and getPageTitle; a third position would
			// get an empty argument bundle and a null title.
			return 2; 		 // 返回关注页面数量
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String title = null;

			switch (position) {
			case 0:
				title = getString(R.string.attention); 	// 关注
				break;
			case 1:
				title = getString(R.string.choose_attention); 	// 推荐关注
				break;
			}

			return title;
		}
	}
}
