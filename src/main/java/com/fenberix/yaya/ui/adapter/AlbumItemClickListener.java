/*
 * Click handler for a page's comment button. It hands the album at its fixed position to the
 * adapter's action listener when one is set, and otherwise opens the all-comments screen itself.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.photo.PhotoAlbumAllComments;

class AlbumItemClickListener implements View.OnClickListener {

    final PhotoAlbumPagerAdapter owner;

    final int position;

    AlbumItemClickListener(PhotoAlbumPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // 跳到查看全部该回复的页面
        if (owner.actionListener != null) {
            owner.actionListener.onCommentClick(owner.albums.get(position), position);
        } else {
            // The extras carry the album id plus the adapter's album type, belongId and roleId as
            // they were passed to its constructor.
            Intent intent = new Intent(owner.context, PhotoAlbumAllComments.class);
            intent.putExtra("ALBUM_ID", owner.albums.get(position).getAlbumId());
            intent.putExtra("type", owner.albumType);
            intent.putExtra("belongId", owner.belongId);
            intent.putExtra("roleId", owner.roleId);
            owner.context.startActivity(intent);
        }
    }
}
