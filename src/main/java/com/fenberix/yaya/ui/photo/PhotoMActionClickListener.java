/*
 * Runs the album action the user picked from the long-press menu built by
 * PhotoMItemLongClickListener. The tapped position indexes the same action list the menu shows,
 * and each item's id picks the request: 1 sets an album picture as the user's head icon, 2 deletes
 * the album, and 3 sets the album as cover. Each request shows the activity's progress dialog.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

/**
 * 弹出框选择后的监听
 */
class PhotoMActionClickListener implements AdapterView.OnItemClickListener{

    final PhotoMItemLongClickListener parentListener;
    final List albumList;
    final QueryAlbumInfo albumInfo;
    final UserMenuDialog actionDialog;
    /**
     *构造
     */
    PhotoMActionClickListener(PhotoMItemLongClickListener parentListener,
            List albumList,QueryAlbumInfo albumInfo,UserMenuDialog actionDialog){
        this.parentListener=parentListener;
        this.albumList=albumList;
        this.albumInfo=albumInfo;
        this.actionDialog=actionDialog;
    }
    @Override
    public void onItemClick(AdapterView<?> adapter, View view,int position,
            long id) {
        ActionItem actionItem=(ActionItem) this.albumList.get(position);
        switch (actionItem.getId()) {
            case 1:

                String photoUrl="";
                // With neither a small nor a first photo URL there is nothing to use as the icon.
                // A toast is shown and the method returns before the menu is dismissed.
                if(!TextUtil.isNotBlank(this.albumInfo.getSmallPhotoUrl()) &&
                            !TextUtil.isNotBlank(this.albumInfo.getFirstPhotoUrl())){
                    this.parentListener.name.showToast(this.parentListener.name.
                            getString(R.string.have_no_picture_in_this_album));
                    return;
                }
                // The small photo URL is preferred. The first photo URL is used only when the
                // small one is blank.
                if (TextUtil.isNotBlank(this.albumInfo.getSmallPhotoUrl())) {
                    photoUrl = this.albumInfo.getSmallPhotoUrl();
                }else{
                    if (TextUtil.isNotBlank(this.albumInfo.getFirstPhotoUrl())) {
                        photoUrl = this.albumInfo.getFirstPhotoUrl();
                    }
                }
                SetUserInfoGirlReq userInfo=new SetUserInfoGirlReq();
                userInfo.setFenberixId(this.parentListener.name.userSession.getUserInfo().getFenberixId());
                userInfo.setIconUrl(photoUrl);
                // Only the icon URL is given; all other user fields are passed as null.
                GirlLogic.setUserInfoReq(this.parentListener.name.userSession.getUserInfo().getFenberixId(), null, null, photoUrl,
                        null, null, null, null, null, null, null, null, null);
                this.parentListener.name.progressDialog.show();
                break;
            case 2:
                AlbumLogic.deleteAlbumReq(this.albumInfo.getAlbumId(), this.parentListener.name.userSession.getUserId());
                this.parentListener.name.progressDialog.show();
                break;
            case 3:
                AlbumLogic.setAlbumConverReq(this.parentListener.name.userSession.getUserId(), this.albumInfo.getAlbumId());
                this.parentListener.name.progressDialog.show();
                break;
            default:
                break;
        }
        // Reached for ids 2 and 3, for any unknown id, and for id 1 once a URL was found.
        this.actionDialog.dismiss();
    }
}
