/*
 * Click handler bound to each avatar in GiftDynamicAdapter. On click it reads the record at its
 * stored position from the adapter's current list and passes it, with that position, to the
 * adapter's listener if one is set.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class GiftAvatarClickListener implements View.OnClickListener {

    final GiftDynamicAdapter owner;
    final int position;

    GiftAvatarClickListener(GiftDynamicAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != owner.listener) {
            owner.listener.onAvatarClick(owner.records.get(position), position);
        }
    }
}
