/*
 * Long-press handler on a page's photo that offers to save the image shown.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.fenberix.yaya.util.BitmapSaver;
import com.fenberix.yaya.view.widget.photoview.PhotoView;

class SaveImageLongClickListener implements View.OnLongClickListener {

    final PhotoAlbumPagerAdapter owner;

    final String imageUrl;

    final PhotoView photoView;

    SaveImageLongClickListener(PhotoAlbumPagerAdapter owner, String imageUrl, PhotoView photoView) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.photoView = photoView;

    }

    @Override
    public boolean onLongClick(View v) {

        if (!imageUrl.startsWith("file://")) {
            Bitmap picBitmap = BitmapSaver.drawableToBitmap(photoView.getDrawable());
            // When conversion returns null, no dialog opens.
            if (null != picBitmap) {
                owner.actionDialog.setOnItemClickListener(new SaveImageMenuItemClickListener(this,
                        picBitmap));
                owner.actionDialog.show();
            }
        }
        // Returning false reports the long press to the view as not consumed.
        return false;
    }
}
