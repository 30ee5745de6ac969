/*
 * Opens GroupDragActivity for the tapped group, passing that group's id.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyGroupItemClickListener implements AdapterView.OnItemClickListener {

    final MyGroupActivity activity;

    MyGroupItemClickListener(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(activity, GroupDragActivity.class);
        // Here the position indexes groups directly, with no header offset.
        intent.putExtra(GroupDragActivity.groupIdKey,
                activity.groups.get(position).getGroupId());
        activity.startActivity(intent);
    }
}
