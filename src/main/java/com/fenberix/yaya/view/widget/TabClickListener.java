/*
 * Moves the strip's pager to the tab position captured when the listener was created.
 */
package com.fenberix.yaya.view.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
    final int position;

    TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.strip.pager.setCurrentItem(this.position);
    }
}
