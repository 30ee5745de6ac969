/*
 * Lists the user's gifts in two tabs, recently received and highest value, each a MyGiftFragment
 * given a "type" argument. initTabs styles a PagerSlidingTabStrip and binds it to the ViewPager
 * after the adapter is set. A missing network only shows a toast; the pages are still created.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.PagerSlidingTabStrip;

/**
 * 我的礼物
 */
public class MyGiftActivity extends BaseActivity{
	private ViewPager 							viewPager;
	private FragmentStatePagerAdapter 			pagerAdapter;
	/**
	 * Drives both the page count and the tab labels, so its order must match the cases in getItem:
	 * index 0 is "lately", index 1 is "values".
	 */
	private String[]							tabTitles = new String[]{"最近收到的","价值最高的"};
	private PagerSlidingTabStrip 				tabStrip;
	private AppPreferences 						appPreferences; 		//配置
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_gift_activity);
		YayaApplication.addActivity(this);
		this.appPreferences = new AppPreferences(this);
		initViews();

		// Checked after the views are built, so the tabs appear either way and only a toast
		// reports the missing network.
		if(!NetworkUtil2.isNetworkAvailable(this)){
			ToastUtil.showToast(this, getString(R.string.network_error_promt));
		}

	}

	private void initViews(){
		initTitleBar();
		initTabs();
	}

	private void initTitleBar(){
		MyTitlebarView titleView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleView.setTitle(getString(R.string.my_gift)); 		// 我的礼物
		titleView.setLeftIcon(R.drawable.btn_back_n);
		titleView.setOnLeftClickListener(new MyGiftTitleListener(this));
	}

	private void initTabs(){
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		// No underline under the strip; the indicator is 3 dip tall and the text size is 16 dip
		// converted to pixels.
		tabStrip.setUnderlineHeight(0);
		tabStrip.setIndicatorColor(getResources().getColor(R.color.live_page_indicator_selected));
		tabStrip.setDividerPadding(10);
		tabStrip.setIndicatorHeight(DensityUtil.dip2px(this, 3));
		tabStrip.setTextSize(DensityUtil.dip2px(this, 16));
		tabStrip.setTextColorResource(R.color.my_indicator_selector_textcolor);
		tabStrip.setShouldExpand(true);
		
		// One page on each side is kept, so with two tabs both stay alive while swiping.
		viewPager.setOffscreenPageLimit(1);
		pagerAdapter = new GiftPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Bound after setAdapter, since the strip reads titles and count from the pager's adapter.
		tabStrip.setViewPager(viewPager);	// pageIndicator 与 pagerViewer 绑定
	}


	/**
	 * FragmentStatePagerAdapter destroys pages that leave the offscreen range and rebuilds them
	 * through getItem plus their saved state.
	 */
	class GiftPagerAdapter extends FragmentStatePagerAdapter {
		public GiftPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new MyGiftFragment();
			Bundle b = new Bundle();
			switch(position){
			case 0:
				b.putString("type", "lately");
				break;
			case 1:
				b.putString("type", "values");
				break;
			}
			fragment.setArguments(b);
			return fragment;
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

	}
}
