/*
 * Page-change listener given to the mall's tab strip; all three callbacks are empty, so it has no
 * effect.
 */
package com.fenberix.yaya.ui.vip;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MallActivity activity;

    PageChangeListener(MallActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int position) {

    }
}
