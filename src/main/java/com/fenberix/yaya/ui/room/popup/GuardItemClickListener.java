/*
 * Opens a GuardDetailDialog for the tapped grid cell, taking the entry at the same position in the
 * dialog's guardList along with its room and anchor ids; the list dialog stays open underneath.
 */
package com.fenberix.yaya.ui.room.popup;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardDetailInfo;

/**
 * 点击骑士信息转到购买骑士界面
 * 
 */
class GuardItemClickListener implements AdapterView.OnItemClickListener {
    final GuardDialog guardDialog;

    GuardItemClickListener(GuardDialog guardDialog) {
        this.guardDialog = guardDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QueryGuardDetailInfo item = guardDialog.guardList.get(position);//获取当前骑士信息
        GuardDetailDialog detailDialog = new GuardDetailDialog(guardDialog.getContext(), item, guardDialog.roomId, guardDialog.anchorId);
        detailDialog.show();
    }
}
