/*
 * Opens the add-friend screen whenever the bound view is tapped. It starts that screen from the
 * contact activity passed in at construction.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.im.AddFriendActivity;

class ContactAddClickListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactAddClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, AddFriendActivity.class));
    }
}
