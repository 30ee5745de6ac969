/*
 * Opens the friend search screen whenever the bound view is tapped. The search screen is started
 * from the contact activity given at construction.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.im.SearchFriendActivity;

class ContactSearchClickListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactSearchClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, SearchFriendActivity.class));
    }
}
