/*
 * Handles the comment and praise taps from the album pager on behalf of a PhotoAlbumView. Both
 * record the tapped position in the view's selectedIndex first. A comment tap then opens the
 * all-comments screen for that album, and a praise tap sends a praise request and shows the view's
 * progress dialog.
 */
package com.fenberix.yaya.ui.photo;

import android.content.Intent;

import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.ui.adapter.PhotoAlbumPagerAdapter;

/**
 * 图片展示动作事件 监听
 */
class AlbumActionListener implements PhotoAlbumPagerAdapter.AlbumActionListener{
    final PhotoAlbumView name;
    /**
     * 构造
     * @param name 代理
     */
    AlbumActionListener(PhotoAlbumView name){
      this.name=name;
    }
    @Override
    public void onCommentClick(QueryAlbumInfo info, int position) {
        this.name.selectedIndex = position;
        Intent intent = new Intent(this.name,PhotoAlbumAllComments.class);
        intent.putExtra("ALBUM_ID", info.getAlbumId());
        intent.putExtra("type", this.name.type);
        intent.putExtra("belongId", this.name.belongId);
        // The role id comes from the intent that started the viewer, and is -1 when that intent
        // has none.
        intent.putExtra("roleId",this.name.getIntent().getIntExtra(PhotoAlbumView.roleIdKey,-1));
        this.name.startActivity(intent);
    }

    @Override
    public void onPraiseClick(QueryAlbumInfo info, int position) {
        this.name.selectedIndex = position;
        AlbumLogic.praiseAlbum(this.name.appPreferences.getUserId(), info.getAlbumId());
        this.name.progressDialog.show();
    }

}
