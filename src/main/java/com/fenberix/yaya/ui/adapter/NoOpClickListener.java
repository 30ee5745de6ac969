/*
 * Click handler that ignores every click; the pager adapter sets it on the hidden share button.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final PhotoAlbumPagerAdapter owner;

    NoOpClickListener(PhotoAlbumPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
