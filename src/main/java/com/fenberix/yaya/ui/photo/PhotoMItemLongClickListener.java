/*
 * Builds the long-press menu for an album in the grid. The creator of a type "1" album gets the
 * head-icon option (id 1) and the cover option (id 3). Anyone that canManageAlbum allows gets
 * delete (id 2). The menu is shown only if at least one item was added, with a
 * PhotoMActionClickListener that runs the choice.
 */
package com.fenberix.yaya.ui.photo;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册子项长按监听
 */
class PhotoMItemLongClickListener implements AdapterView.OnItemLongClickListener{
    final PhotoMActivity name;

    /**
     * 构造
     * @param name 代理
     */
    PhotoMItemLongClickListener(PhotoMActivity name){
        this.name=name;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        Log.d("TEST", "position:" + position);
        QueryAlbumInfo albumInfo = (QueryAlbumInfo) this.name.albumList.get(position);

        UserMenuDialog menuDialog = new UserMenuDialog(this.name.getContext());
        List<ActionItem> actionItems = new ArrayList<ActionItem>();
        // An album with no creator gets no menu at all, not even delete.
        if (albumInfo.getCreator() != null) {
            if (PhotoMActivity.albumType.equals("1") && albumInfo.getCreator().equals(this.name.userSession.getUserId())) {
                // 添加设置为默认头像和设置展台背景选项
                actionItems.add(new ActionItem(this.name.getString(R.string.set_the_picture_as_head_icon), 1));
                actionItems.add(new ActionItem(this.name.getString(R.string.set_the_picture_as_star_cover), 3));
            }
            if (this.name.canManageAlbum(PhotoMActivity.albumType,PhotoMActivity.belongId,albumInfo)) {
                actionItems.add(new ActionItem(this.name.getString(R.string.deleting), 2));
            }

            if (actionItems.size() != 0) {
                // selectedPosition is recorded only when a menu actually opens.
                this.name.selectedPosition = position;
                menuDialog.setItems(actionItems);
                menuDialog.setOnItemClickListener(new PhotoMActionClickListener(this, actionItems, albumInfo, menuDialog));
                menuDialog.show();
            }
        }
        // Always returns true, so the long press is consumed and no ordinary click follows.
        return true;
    }
}
