/*
 * Handles a choice in the shared save-picture dialog for one captured bitmap. The clicked position
 * picks an ActionItem from the pager adapter's list, reached through the long-click listener, and
 * the item's id chooses the action.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.util.BitmapSaver;
import com.fenberix.yaya.util.ToastUtil;

class SaveImageMenuItemClickListener implements AdapterView.OnItemClickListener {

    final SaveImageLongClickListener owner;

    final Bitmap bitmap;

    SaveImageMenuItemClickListener(SaveImageLongClickListener owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionItem action = owner.owner.actionItems.get(position);
        switch (action.getId()) {
            case 1: {
                // Id 1 saves the bitmap to the device album and shows a success or failure toast;
                // either way the dialog closes.
                if (BitmapSaver.saveToAlbum(owner.owner.context, bitmap)) {
                    ToastUtil.showToast(owner.owner.context, owner.owner.context
                            .getString(R.string.save_success));
                } else {
                    ToastUtil.showToast(owner.owner.context, owner.owner.context
                            .getString(R.string.save_fail));
                }
                owner.owner.actionDialog.dismiss();
                break;
            }
            case 2: {
                owner.owner.actionDialog.dismiss();
                break;
            }
            // Unknown ids do nothing and leave the dialog open.
            default:
                break;
        }
    }

}
