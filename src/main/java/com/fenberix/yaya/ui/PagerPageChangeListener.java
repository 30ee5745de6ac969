package com.fenberix.yaya.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps the banner page indicator in step with the pager.
 */
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerFragment host;

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int arg0) {
    }

    PagerPageChangeListener(BannerFragment host) {
        this.host = host;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int arg0) {
        // Only selection is forwarded; scroll progress and state changes are ignored.
        this.host.pageIndicator.onPageSelected(arg0);
    }
}
