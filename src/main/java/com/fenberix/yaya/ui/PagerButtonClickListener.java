/*
 * Calls the banner fragment's loadBanners on every tap of the bound button, with no checks of its
 * own.
 */
package com.fenberix.yaya.ui;

import android.view.View;

class PagerButtonClickListener implements View.OnClickListener {
    final BannerFragment host;

    PagerButtonClickListener(BannerFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.host.loadBanners();
    }
}
