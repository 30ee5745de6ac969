/*
 * Handles a tap on a user row's attention button. It shows a toast for the user's own row or for a
 * missing network, and otherwise passes the row's user, its position and the list size to the
 * adapter's listener.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;

class AttentionClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final int position;

    AttentionClickListener(UserListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The user's fenberixId must be non-null.
        if (adapter.getUser(position).getFenberixId().equals(adapter.session.getFenberixId())) {
            ToastUtil.showToast(adapter.context, adapter.context.getString(R.string.can_not_attention_self));
        } else if (!NetworkUtil2.isNetworkAvailable(adapter.context)) {
            ToastUtil.showToast(adapter.context, R.string.network_error);
        } else if (adapter.listener != null) {
            adapter.listener.onAttentionClick(adapter.users.get(position), position, adapter.users.size());
        }
    }
}
