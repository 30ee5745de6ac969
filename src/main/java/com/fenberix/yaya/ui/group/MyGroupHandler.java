/*
 * Handler for the user's group list: for what == 3 it replaces the activity's groups with the list
 * in obj and passes them to the adapter.
 */
package com.fenberix.yaya.ui.group;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.logic.model.serializable.GroupInfo;

import java.util.List;

class MyGroupHandler extends Handler {

    final MyGroupActivity activity;

    MyGroupHandler(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 3:
            List<GroupInfo> infos = (List<GroupInfo>) msg.obj;
            // The list is cleared and then refilled, so a new result replaces the old one rather
            // than adding to it; an empty list clears it.
            activity.groups.clear();
            activity.groups.addAll(infos);
            activity.adapter.setGroups(activity.groups);
            break;
        }
    }
}
