/*
 * Tracks page swipes in the PhotoAlbumView pager. Any change of scroll state stops audio that is
 * still playing. Selecting a page updates the title and the view's currentIndex.
 */
package com.fenberix.yaya.ui.photo;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * 图片切换监听
 */
class AlbumPageChangeListener implements ViewPager.OnPageChangeListener{

    final PhotoAlbumView name;
    /**
     * 构造
     * @param name 代理
     */
    AlbumPageChangeListener(PhotoAlbumView name){
   this.name=name;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.name.audioPlayer != null && this.name.audioPlayer.isPlaying()) {
            this.name.audioPlayer.stopAudio();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("PhotoAlbumView", "当前位置："+ (position+1));
        // The title is one-based: position 2 of 5 albums shows "3/5".
        this.name.titleBar.setTitle((position + 1) + "/"
                + this.name.albumInfos.size());
        this.name.currentIndex = position;
    }
}
