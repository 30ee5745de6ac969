/*
 * Shows download progress for a picture page in ShowPicActivity by writing
 * TextUtil.formatPercent(current, total) into the page's progress text on each image-loader
 * update.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.fenberix.yaya.util.TextUtil;

class ShowPicProgressListener implements ImageLoadingProgressListener {

    ShowPicProgressListener(ShowPicActivity.PicPagerAdapter holder, TextView progressText) {
        this.holder = holder;
        this.progressText = progressText;
    }

    final ShowPicActivity.PicPagerAdapter holder;
    final TextView progressText;

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // The empty-string prefix turns whatever formatPercent returns into a String for setText.
        progressText.setText("" + TextUtil.formatPercent(current, total));
    }

}
