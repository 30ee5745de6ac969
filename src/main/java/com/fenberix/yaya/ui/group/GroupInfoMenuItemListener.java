/*
 * Routes a tap in the action sheet to the matching photo action on the group info screen, looking
 * the tapped item up in the list given at construction and switching on its id. Every branch
 * dismisses the action sheet.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.ActionItem;

import java.util.List;

class GroupInfoMenuItemListener implements AdapterView.OnItemClickListener {

    private final GroupInfoActivity activity;
    /**
     * Raw list expected to hold ActionItem entries in the same order as the adapter rows; any
     * other type fails the cast.
     */
    private final List list;
    
    GroupInfoMenuItemListener(GroupInfoActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long cId) {
        ActionItem actionItem = (ActionItem) list.get(position);
        // Id 0 takes a photo, id 1 picks from the gallery, and any other id only closes the sheet.
        switch (actionItem.getId()) {
            case 0:// 照　　相
                activity.takePhoto();
                activity.actionSheetDialog.dismiss();
                break;
            case 1:// 相 册 选 择
                activity.selectPicture();
                activity.actionSheetDialog.dismiss();
                break;
            default:
                activity.actionSheetDialog.dismiss();
                break;
        }
    }
}
