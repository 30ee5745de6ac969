/*
 * Passes the position of the selected banner page to the fragment's page indicator. The scroll
 * progress and scroll state callbacks are empty, so the indicator changes only when a page is
 * selected.
 */
package com.fenberix.yaya.ui;

import android.support.v4.view.ViewPager;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerFragment host;

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    PagerPageChangeListener(BannerFragment host) {
        this.host = host;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        this.host.pageIndicator.onPageSelected(position);
    }
}
