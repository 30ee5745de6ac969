/*
 * Handles the choice made in PhotoMActivity's picture source dialog. Id 0 takes a photo, id 1
 * opens the photo folder list, and any other id just closes the dialog.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.util.StorageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import java.util.List;

/**
 * 拍照选择弹框监听
 */
class PhotoMPickDialogListener implements AdapterView.OnItemClickListener {
    final PhotoMActivity name;
    final List itemList;

    /**
     * 构造
     * @param name 代理
     * @param itemList 数据
     */
    PhotoMPickDialogListener(PhotoMActivity name, List itemList) {
        this.name = name;
        this.itemList = itemList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes the same item list the dialog displays. The action is chosen by
        // each item's id, not by its position.
        ActionItem actionItem = (ActionItem) (this.itemList.get(position));
        switch (actionItem.getId()) {
            case 0:
                this.name.takePhoto();
                this.name.actionDialog.dismiss();
                break;
            case 1:
                // Browsing needs external storage. When it is not mounted, a toast is shown and
                // the dialog is left open.
                if (!StorageUtil.isExternalStorageMounted()) {
                    ToastUtil.showToast(this.name, TextUtil.getString2(R.string.sdcard_no));
                    break;
                } else {
                    this.name.openPhotoFileList();
                    this.name.actionDialog.dismiss();
                }
                break;
            default:
                this.name.actionDialog.dismiss();
                break;
        }
    }
}
