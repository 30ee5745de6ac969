/*
 * Handles the right title-bar button of the crowdfunding before page by asking that page to open
 * its detail screen.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class BeforePageRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
    final YayaCrowdfundingBeforePage page;

    BeforePageRightClickListener(YayaCrowdfundingBeforePage page) {
        this.page = page;
    }

    @Override
    public void onRightClick(View v) {
        page.openDetailPage();
    }
}
