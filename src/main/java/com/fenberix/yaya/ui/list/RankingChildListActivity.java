/*
 * Shows one ranking category, chosen by the "type" intent extra, as three swipeable tabs for day,
 * week and month. onCreate reads the type and tab titles, then initViews sets the title bar and
 * styles a PagerSlidingTabStrip bound to a ViewPager. The inner adapter builds each
 * RankListFragment lazily, passing the type and a date of DAY, WEEK or MONTH. The first time each
 * tab's fragment is made for the charm or wealth types, it also logs a stats event.
 */
package com.fenberix.yaya.ui.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.PagerSlidingTabStrip;

/**
 * 荣誉列表
 */
public class RankingChildListActivity extends BaseActivity{

	
	private String type;
	
	private ViewPager viewPager;

	private FragmentStatePagerAdapter adapter;

	private PagerSlidingTabStrip tabs;

	private String[] titles = null;
	
	private RankListFragment dayFragment;
	private RankListFragment weekFragment;
	private RankListFragment monthFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mall_tab_activity);
		
		// type is read before initViews, because initTitleBar and the adapter call equals on it.
		type = getIntent().getStringExtra("type");
		// The three titles fix the tab count: getCount returns titles.length, and getItem handles
		// positions 0 to 2 in this order.
		titles = new String[] { getString(R.string.day_list), getString(R.string.weeks_list),
				getString(R.string.month_list)};
		
		initViews();
		
	}

	
	private void initTitleBar(){
		MyTitlebarView titleBarView = (MyTitlebarView)findViewById(R.id.tab_title_view);
		
		// Any type value other than charm or wealth gets the hot list title.
		if(type.equals("charm")){
			titleBarView.setTitleText(getString(R.string.charm_list));
		}else if(type.equals("wealth")){
			titleBarView.setTitleText(getString(R.string.riches_list));
		}else{
			titleBarView.setTitleText(getString(R.string.hot_list));
		}
		
		titleBarView.setLeftImage(R.drawable.btn_back_n);
		titleBarView.setLeftClickListener(new RankingBackListener(this));
	}
	
	private void initViews() {
		
		initTitleBar();
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		
		tabs.setUnderlineHeight(0);
		tabs.setIndicatorColor(getResources().getColor(R.color.live_page_indicator_selected));
		tabs.setDividerPadding(10);
		// Indicator height and text size are given in dp and converted to pixels by DensityUtil,
		// so they scale with screen density.
		tabs.setIndicatorHeight(DensityUtil.dip2px(this, 3.0f));
		tabs.setTextSize(DensityUtil.dip2px(this, 16.0f));
		tabs.setTextColorResource(R.color.live_title_indicator_selector);
		tabs.setShouldExpand(true);

		// A limit of 2 with three pages puts every page within two of any other, so all three stay
		// loaded once created.
		viewPager.setOffscreenPageLimit(2);
		adapter = new RankingPagerAdapter(getSupportFragmentManager());

		viewPager.setAdapter(adapter);
		tabs.setViewPager(viewPager);
	}
	
	/**
	 * The pager calls getItem when it needs a page. The cached fragment fields keep one instance
	 * per tab, so arguments and stats events are set only on first creation.
	 */
	private class RankingPagerAdapter extends FragmentStatePagerAdapter {

		public RankingPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			Fragment result = null;
			switch (position) {
			case 0:
				// For example, with type charm, the first request for position 0 builds
				// dayFragment and logs eventCode29. Later requests reuse it and log nothing.
				if(dayFragment == null){
					dayFragment = new RankListFragment();
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putString("date", "DAY");
					dayFragment.setArguments(bundle);
					
					if(type.equals("charm")){
						StatEvents.logEvent(getContext(), StatEvents.eventCode29);
					}else if(type.equals("wealth")){
						StatEvents.logEvent(getContext(), StatEvents.eventCode33);
					}
				}
				result = dayFragment;
				break;
			case 1:
				if(weekFragment == null){
					weekFragment = new RankListFragment();
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putString("date", "WEEK");
					weekFragment.setArguments(bundle);
					
					if(type.equals("charm")){
						StatEvents.logEvent(getContext(), StatEvents.eventCode30);
					}else if(type.equals("wealth")){
						StatEvents.logEvent(getContext(), StatEvents.eventCode34);
					}
				}
				result = weekFragment;
				break;
			case 2:
				if(monthFragment == null){
					monthFragment = new RankListFragment();
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putString("date", "MONTH");
					monthFragment.setArguments(bundle);
					
					if(type.equals("charm")){
						StatEvents.logEvent(getContext(), StatEvents.eventCode31);
					}else if(type.equals("wealth")){
						StatEvents.logEvent(getContext(), StatEvents.eventCode35);
					}
				}
				result = monthFragment;
				break;
			// Positions outside 0 to 2 return null; getCount keeps the pager within that range.
			default:
				break;
			}

			return result;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// position indexes titles directly, matching the day, week, month order used in
			// getItem.
			return titles[position];
		}
	}
	
}
