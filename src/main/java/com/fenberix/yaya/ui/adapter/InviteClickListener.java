/*
 * Click handler for one member row's invite button: it keeps the row position and user captured at
 * bind time and forwards them to the owning MemberListAdapter's OnInviteListener.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;

class InviteClickListener implements View.OnClickListener
{
    final int position;

    final QueryUserInfo user;

    final MemberListAdapter adapter;

    InviteClickListener(MemberListAdapter adapter, int position, QueryUserInfo user)
    {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View v)
    {
        // The listener is read at click time, so one set after binding still fires; with none set,
        // the click does nothing.
        if (adapter.listener != null)
        {
            adapter.listener.onInvite(position, user.getFenberixId());
        }
    }
}
