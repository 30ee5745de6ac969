/*
 * Hosts the friends screen: a two-page ViewPager with a tab indicator, where page 0 is the contact
 * list and page 1 is online recommendations. The activity adds itself to YayaApplication's
 * activity registry on create and removes itself on destroy, and its title bar offers back and
 * add-friend actions.
 */
package com.fenberix.yaya.ui.im;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.TabPageIndicator;

/***
 * 好友界面活动
 * */
public class MyFriendsActivity extends BaseActivity {
	
	private ViewPager viewPager;
	private FriendsPagerAdapter pagerAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_friends);
		
		// Paired with removeActivity in onDestroy so the application-wide activity list does not
		// keep a destroyed screen.
		YayaApplication.addActivity(this);
		
		initTitleBar();
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new FriendsPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		// The indicator is bound after the adapter is set, because it reads page count and titles
		// from the pager's adapter.
		indicator.setViewPager(viewPager);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
	}
	
	private void initTitleBar(){
		MyTitlebarView tabTitleView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		tabTitleView.setTitle(getString(R.string.friend));
		tabTitleView.setLeftIcon(R.drawable.btn_back_n);
		tabTitleView.setRightIcon(R.drawable.btn_playwith_search);
		tabTitleView.setLeftClickListener(new MyFriendsBackListener(this));
		tabTitleView.setRightClickListener(new MyFriendsAddListener(this));
	}
	
	public class FriendsPagerAdapter extends FragmentPagerAdapter {
		public FriendsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
			// for that position. The statistics events are therefore logged when a page's fragment
			// is first created, not on every swipe. A position outside 0 and 1 returns null.
			BaseFragment fragment = null;
			switch (position) {
				case 0:
					fragment = new ContactListFragment();//好友
					StatEvents.logEvent(MyFriendsActivity.this.getContext(), StatEvents.eventCode61);
					break;
				case 1:
					fragment = new FriendRecommendFragment();//线上推荐
					StatEvents.logEvent(MyFriendsActivity.this.getContext(), StatEvents.eventCode62);
					break;
			}
			return fragment;
		}
		
		@Override
		public int getCount() {
			// Must match the cases in getItem and getPageTitle; raising it without adding cases
			// would make getItem return null for the new page.
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String title = null;
			switch (position) {
				case 0:
					title = getString(R.string.friend);
					break;
				case 1:
					title = getString(R.string.online_recommend);
					break;
			}
			return title;
		}
	}
}
