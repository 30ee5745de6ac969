/*
 * Takes the reason typed into the report dialog. A reason that is not blank sends a report request
 * for the album fixed when the dialog was opened, closes the dialog and shows the owner's progress
 * dialog. A blank reason shows a toast and leaves the dialog open.
 */
package com.fenberix.yaya.ui.photo;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 举报弹框 触摸监听
 */
class AlbumReportDialogListener implements GuildInputDialog.InputConfirmListener{
    /**
     * The PhotoAlbumView is reached through this listener's owner field.
     */
    final AlbumRightClickListener reportListener;
    final QueryAlbumInfo albumInfo;
    /**
     * 构造
     * @param name 代理
     * @param albumInfo 专辑信息
     */
    AlbumReportDialogListener(AlbumRightClickListener name, QueryAlbumInfo albumInfo){
        this.reportListener=name;
        this.albumInfo=albumInfo;
    }

    @Override
    public void onConfirm(View v, String reText, Dialog dialog) {
        if (TextUtil.isNotBlank(reText)) {
            AlbumLogic.reportAlbumReq(this.reportListener.owner.appPreferences.getUserId(), this.albumInfo.getAlbumId(), reText);
            dialog.dismiss();
            this.reportListener.owner.progressDialog.show();
        } else {
            ToastUtil.showToast(this.reportListener.owner, this.reportListener.owner.getString(R.string.content_is_null));
        }
    }
}
