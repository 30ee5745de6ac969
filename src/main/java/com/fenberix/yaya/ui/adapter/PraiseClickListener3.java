/*
 * Praise click handler for one pager page. It acts only while its gating icon is visible; the
 * adapter passes praisePress as that icon, so a page without praise state ignores clicks. With an
 * action listener set, it just delegates. Otherwise it checks the network, sends the praise
 * through AlbumLogic and updates the icons and the count text locally.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.log.Logger;

class PraiseClickListener3 implements View.OnClickListener {

    final PhotoAlbumPagerAdapter owner;

    final ImageView praiseNormalIcon;

    final int position;

    final ImageView praisedIcon;

    final TextView praiseCountView;

    PraiseClickListener3(PhotoAlbumPagerAdapter owner, ImageView praiseNormalIcon, int position,
                         ImageView praisedIcon, TextView praiseCountView) {
        this.owner = owner;
        this.praiseNormalIcon = praiseNormalIcon;
        this.position = position;
        this.praisedIcon = praisedIcon;
        this.praiseCountView = praiseCountView;

    }

    @Override
    public void onClick(View v) {
        // 点击点赞如果为已点赞则不能再点击点赞
        if (praiseNormalIcon.getVisibility() == View.VISIBLE) {
            if (owner.actionListener != null) {
                owner.actionListener.onPraiseClick(owner.albums.get(position), position);
            } else {
                // 查看网络状态
                if (!NetworkUtil2.isNetworkAvailable(owner.context)) {
                    ToastUtil.showToast(owner.context, R.string.network_error);
                    return;
                }
                AlbumLogic.praiseAlbum(owner.userInfo.getFenberixId(),
                        owner.albums.get(position).getAlbumId());
                // Swapping the icons hides the gating one, so further clicks on this page do
                // nothing.
                praiseNormalIcon.setVisibility(View.GONE);
                praisedIcon.setVisibility(View.VISIBLE);
                // Only the label moves to the count plus one, or to 1 when the count is null; the
                // album object's count stays as it was.
                if (owner.albums.get(position).getPraiseCount() != null) {
                    praiseCountView
                            .setText((owner.albums.get(position).getPraiseCount() + 1) + "");
                } else {

                    praiseCountView.setText(1 + "");
                }
                Logger.debug("ImagePagerAdapter", "点赞");
            }
        }
    }

}
