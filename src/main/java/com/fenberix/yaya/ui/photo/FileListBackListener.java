/*
 * Closes the PhotoFileListActivity when the title bar's left button is tapped, by calling finish
 * on it.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 文件夹列表返回监听
 *
 */
class FileListBackListener implements MyTitlebarView.TitlebarLeftClickListener{
    final PhotoFileListActivity name;
    /**
     * 构造
     * @param name 代理
     */
    FileListBackListener(PhotoFileListActivity name){
        this.name=name;
    }
    @Override
    public void onLeftClick(View v) {
        this.name.finish();
    }
}
