/*
 * Clears the PhotoAlbumView's isResumed flag while a finger is down or moving on the view. It sets
 * the flag again on release and on any other action.
 */
package com.fenberix.yaya.ui.photo;

import android.view.MotionEvent;
import android.view.View;

/**
 * 图片展示触摸监听
 */
class AlbumTouchListener implements View.OnTouchListener{
    final PhotoAlbumView name;
    /**
     * 构造
     * @param name 代理
     */
    AlbumTouchListener(PhotoAlbumView name){
        this.name=name;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
        	this.name.isResumed = true;
            break;
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
        	this.name.isResumed = false;
            break;
        default:
        	this.name.isResumed = true;
            break;

        }

        // Returning false does not consume the event, so the view still receives it.
        return false;
    }
}
