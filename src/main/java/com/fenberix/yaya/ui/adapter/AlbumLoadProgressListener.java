/*
 * Writes the image loader's download progress into a page's loading text, formatting current over
 * total bytes with TextUtil.formatPercent.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.fenberix.yaya.util.TextUtil;

class AlbumLoadProgressListener implements ImageLoadingProgressListener {

    final PhotoAlbumPagerAdapter owner;

    final TextView progressText;

    AlbumLoadProgressListener(PhotoAlbumPagerAdapter owner, TextView progressText) {
        this.owner = owner;
        this.progressText = progressText;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {

        // Appending an empty string turns whatever formatPercent returns into a String for
        // setText.
        progressText.setText(TextUtil.formatPercent(current, total) + "");
    }

}
