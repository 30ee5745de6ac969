/*
 * Item listener for the pay-type menu dialog. It reads the ActionItem at the tapped position and
 * maps its id 0 to 3 onto handler messages 80 to 83, which show the matching gameUserTypes entry.
 * It closes the menu in every case.
 */
package com.fenberix.yaya.ui.recharge;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;

import java.util.List;

class RechargeRebateTypeItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeRebateActivity activity;
    final List items;
    final UserMenuDialog dialog;

    RechargeRebateTypeItemClickListener(RechargeRebateActivity activity, List items, UserMenuDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items is a raw List, so the cast depends on every entry being an ActionItem. The switch
        // uses the item's id, not the tapped position.
        ActionItem selectItem = (ActionItem) items.get(position);
        Message m = new Message();
        switch (selectItem.getId()) {
            case 0:
                m.what = 80;
                activity.handler.sendMessage(m);
                dialog.dismiss();
                break;
            case 1:
                m.what = 81;
                activity.handler.sendMessage(m);
                dialog.dismiss();
                break;
            case 2:
                m.what = 82;
                activity.handler.sendMessage(m);
                dialog.dismiss();
                break;
            case 3:
                m.what = 83;
                activity.handler.sendMessage(m);
                dialog.dismiss();
                break;
            // Any other id only closes the menu, leaving the pay-type label unchanged.
            default:
                dialog.dismiss();
                break;
        }

    }

}
