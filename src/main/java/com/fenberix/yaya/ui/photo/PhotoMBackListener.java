/*
 * When the title bar's left button is tapped, sets the shared static PhotoMActivity.isBusy flag
 * and then finishes the activity.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 返回上个Activity监听
 */
class PhotoMBackListener implements MyTitlebarView.TitlebarLeftClickListener{
    final PhotoMActivity name;
    /**
     * 构造
     * @param name 代理对象
     */
    PhotoMBackListener(PhotoMActivity name){
        this.name=name;
    }
    @Override
    public void onLeftClick(View v) {
        PhotoMActivity.isBusy=true;
        this.name.finish();
    }
}
