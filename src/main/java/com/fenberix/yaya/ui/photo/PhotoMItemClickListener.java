/*
 * Handles taps on the album grid. The placeholder item whose first photo URL is "addPic" opens the
 * picture source dialog. Any other item opens PhotoAlbumView with the whole album list and the
 * tapped position.
 */
package com.fenberix.yaya.ui.photo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.serializable.AlbumData;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;

/**
 *  相册子项点击监听
 */
class PhotoMItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoMActivity name;

    /**
     * 构造
     * @param name 代理
     */
    PhotoMItemClickListener(PhotoMActivity name) {
        this.name = name;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        QueryAlbumInfo albumInfo = (QueryAlbumInfo) this.name.albumList.get(position);
        // The null check comes first, so items without a first photo URL go to the viewer instead
        // of throwing.
        if (albumInfo.getFirstPhotoUrl() != null && albumInfo.getFirstPhotoUrl().equals("addPic")) {
            this.name.showPickDialog();

        } else {
            Intent intent = new Intent(this.name.getContext(),PhotoAlbumView.class);
            intent.putExtra(PhotoAlbumView.albumDataKey, new AlbumData(
                    this.name.albumList, position));
            intent.putExtra("type", PhotoMActivity.albumType);
            intent.putExtra("belongId", PhotoMActivity.belongId);
            // The role id from this activity's intent (-1 if absent) is forwarded under roleIdKey
            // for the viewer.
            intent.putExtra(PhotoAlbumView.roleIdKey, this.name.getIntent().getIntExtra("roldId", -1));
            this.name.startActivity(intent);
        }
    }
}
