/*
 * Opens a group from the search results. Members with role 2, 3 or 4 go to GroupDragActivity;
 * everyone else goes to GroupJoinActivity.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;

class GroupSearchItemClickListener implements AdapterView.OnItemClickListener {

    final GroupSearchActivity activity;

    GroupSearchItemClickListener(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // List positions are one ahead of groupInfos indices: the row at position 1 maps to index
        // 0.
        QueryGroupInfo queryGroupInfo = activity.groupInfos.get(position - 1);
        Intent intent;
        // A null role id, or any role other than 2, 3 or 4, takes the join path.
        if (queryGroupInfo.getRoleId() != null
                && (queryGroupInfo.getRoleId().intValue() == 3
                        || queryGroupInfo.getRoleId().intValue() == 2 || queryGroupInfo
                        .getRoleId().intValue() == 4)) {
            intent = new Intent(activity.getContext(), GroupDragActivity.class);
            intent.putExtra(GroupDragActivity.groupInfoKey, queryGroupInfo);
        } else {
            intent = new Intent(activity.getContext(), GroupJoinActivity.class);
            // Each target activity reads the group under a different extra key.
            intent.putExtra("groupinfo", queryGroupInfo);
        }
        activity.startActivity(intent);
    }
}
