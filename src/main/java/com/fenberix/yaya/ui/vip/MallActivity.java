/*
 * Hosts the mall screen: a title bar with a back icon, and a tab strip over a ViewPager holding
 * two pages. MallPagerAdapter creates the pages lazily and caches them in the activity's fields:
 * position 0 is VipFragment and position 1 is CarMallFragment. The starting tab comes from the
 * intent's "page" extra, applied after the adapter is attached.
 */
package com.fenberix.yaya.ui.vip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.PagerSlidingTabStrip;

public class MallActivity extends BaseActivity {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private String[] titles = null;
    private FragmentStatePagerAdapter pagerAdapter;
    private int initialPage;

    private VipFragment vipFragment = null;
    private CarMallFragment carFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_tab_activity);

        // Two titles fix getCount at 2, so getItem is asked only for positions 0 and 1, and
        // getPageTitle takes its labels from here.
        titles = new String[]{getString(R.string.vip), getString(R.string.gift_cz_mat)};

        // Defaults to 0, so an intent without the extra, such as the one from OpenMallListener,
        // opens on the VIP tab.
        this.initialPage = getIntent().getIntExtra("page", 0);
        initViews();
    }

    private void initTitlebar() {
        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitle(getString(R.string.integral_mall));
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setOnLeftClickListener(new BackClickListener(this));
    }

    private void initViews() {
        initTitlebar();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.live_page_indicator_selected));
        tabStrip.setDividerPadding(10);
        tabStrip.setIndicatorHeight(DensityUtil.dip2px(this, 3.0F));
        tabStrip.setTextSize(DensityUtil.dip2px(this, 16.0F));
        tabStrip.setTextColorResource(R.color.live_title_indicator_selector);
        tabStrip.setShouldExpand(true);

        // Keeps one page on each side alive; with only two pages, both stay created.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new MallPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);

        // PageChangeListener has empty callbacks, so page changes trigger nothing extra here.
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
        // Must follow setAdapter, since the pager can only move to a page once it has pages.
        viewPager.setCurrentItem(initialPage);
    }

    private class MallPagerAdapter extends FragmentStatePagerAdapter {
        public MallPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached fragment for the position, creating it on first request.
            // Positions other than 0 and 1 return null.
            BaseFragment result = null;
            switch (position) {
                case 0:
                    if (vipFragment == null) {
                        vipFragment = new VipFragment();
                    }
                    result = vipFragment;
                    break;
                case 1:
                    if (carFragment == null) {
                        carFragment = new CarMallFragment();
                    }
                    result = carFragment;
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
            return titles[position];
        }

    }
}
