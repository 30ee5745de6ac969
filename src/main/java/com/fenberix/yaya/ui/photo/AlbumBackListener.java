/*
 * Closes the owning PhotoAlbumView when the title bar's left button is tapped, by calling finish
 * on it.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 返回按钮监听 
 */
class AlbumBackListener implements MyTitlebarView.TitlebarLeftClickListener {

    final PhotoAlbumView name;
    /**
     *  构造
     * @param name 代理
     */
    AlbumBackListener(PhotoAlbumView name) {
        this.name = name;
    }

    @Override
    public void onLeftClick(View v) {
        this.name.finish();
    }
}
