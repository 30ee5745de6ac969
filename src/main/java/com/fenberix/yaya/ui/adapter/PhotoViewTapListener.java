/*
 * Tap listener the pager adapter sets on each page's zoomable photo; it keeps a reference to the
 * adapter but takes no action on a tap.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.view.widget.photoview.PhotoViewAttacher.OnViewTapListener;

class PhotoViewTapListener implements OnViewTapListener {

    final PhotoAlbumPagerAdapter owner;

    PhotoViewTapListener(PhotoAlbumPagerAdapter owner) {
        this.owner = owner;

    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // tapping the photo does nothing
    }
}
