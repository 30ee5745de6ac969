/*
 * Click handler that PicGridAdapter attaches to each delete icon. It passes the adapter's whole
 * path list and the stored position to the adapter's listener, and does nothing when no listener
 * is set.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final PicGridAdapter owner;
    final int position;

    DeleteClickListener(PicGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onDeleteClick(owner.paths, position);
        }
    }
}
