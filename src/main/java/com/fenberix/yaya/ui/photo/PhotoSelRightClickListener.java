/*
 * When the title bar's right button is tapped, sends the photos selected in PhotoSelActivity by
 * calling its sendSelectedPhoto.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 右边按钮监听
 */
class PhotoSelRightClickListener implements MyTitlebarView.TitlebarRightClickListener {

    /**
     * PhotoSelActivity
     */
    final PhotoSelActivity owner;

    /**
     * 构造
     */
    PhotoSelRightClickListener(PhotoSelActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRightClick(View v) {
        this.owner.sendSelectedPhoto();
    }

}
