/*
 * Shows two swipeable pages of group lists under a title bar that has back, create and search
 * actions. onCreate inflates the layout and sets up the title bar. It then gives the ViewPager a
 * FragmentPagerAdapter and binds the TabPageIndicator to that pager so the tabs and pages stay in
 * step. Each page is a GroupListFragment whose "type" argument picks either the user's own groups
 * or the hot groups.
 */
package com.fenberix.yaya.ui.group;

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
 * 族群顶部Tab页
 */
public class GroupMainTabActivity extends BaseActivity {

	private final String TAG = GroupMainTabActivity.class.getSimpleName();
	private TabPagerAdapter pagerAdapter;
	private ViewPager viewPager;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_main_tab_activity);

		initTitleBar();
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// The adapter works through the support fragment manager, so the fragments it creates are
		// kept by this activity's manager.
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
	}

	/**
	 * 标题栏
	 */
	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(R.string.group_my);
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new GroupMainTabLeftClickListener(this));
		titleBar.setRightText(R.string.group_create);
		titleBar.setOnRightClickListener(new GroupMainTabRightClickListener(this));
		titleBar.setRightIcon(R.drawable.btn_playwith_search, new GroupMainTabRight2ClickListener(this));
	}

	/**
	 * Page order is fixed by position: 0 is the user's groups and 1 is the hot groups.
	 * getPageTitle, getItem and getCount must stay in agreement.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter {
		public TabPagerAdapter(final FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(final int position) {
			// Any position other than 0 or 1 returns a null title. getCount keeps the pager within
			// those two positions.
			String title = null;
			switch (position) {
			case 0:
				title = getString(R.string.group_my);
				break;
			case 1:
				title = getString(R.string.group_hot);
				break;
			default:
				break;
			}
			return title;
		}

		@Override
		public Fragment getItem(final int position) {
			// FragmentPagerAdapter calls getItem only when the manager has no fragment yet for a
			// position. The stat event below is therefore logged when a page's fragment is
			// created, not each time the page is viewed.
			final GroupListFragment fragment = new GroupListFragment();
			final Bundle bundle = new Bundle();
			switch (position) {
			case 0:
				bundle.putString("type", "user");
				StatEvents.logEvent(getContext(), StatEvents.eventCode56);
				break;
			case 1:
				bundle.putString("type", "hot");
				StatEvents.logEvent(getContext(), StatEvents.eventCode57);
				break;
			// A position outside 0 to 1 would give the fragment a bundle with no "type" key.
			default:
				break;
			}
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() {
			// This count must match the cases handled in getPageTitle and getItem.
			return 2;
		}
	}

}
