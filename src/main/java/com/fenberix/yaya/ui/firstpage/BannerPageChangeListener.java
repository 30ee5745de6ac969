/*
 * Forwards each page selection of the banner pager to the fragment's indicator so it tracks the
 * current page; scroll and scroll-state callbacks are ignored.
 */
package com.fenberix.yaya.ui.firstpage;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerFragment fragment;
    BannerPageChangeListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.indicator.onPageSelected(position);
    }
}
