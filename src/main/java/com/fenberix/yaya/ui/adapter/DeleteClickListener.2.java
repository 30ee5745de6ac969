package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.UserBaseInfo;

/**
 * Holds the user bound when the row was drawn and passes that user to the adapter's listener when
 * clicked.
 */
class DeleteClickListener implements View.OnClickListener
{
    final UserBaseInfo user;

    final LoginUserAdapter adapter;

    DeleteClickListener(LoginUserAdapter adapter, UserBaseInfo user)
    {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.listener != null)
        {
            adapter.listener.onClickDelete(user);
        }
    }
}
