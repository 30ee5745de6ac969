/*
 * Click handler for a picture cell of PicGridAdapter. If the tapped entry is the "addFeedbackPic"
 * placeholder, it calls onAddClick. Otherwise it first removes placeholder entries from the
 * adapter's path list, changing the shared data in place, and then calls onPicClick with that list
 * and the stored position.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class PicClickListener implements View.OnClickListener {

    final PicGridAdapter owner;
    final int position;

    PicClickListener(PicGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null or empty path list makes the click do nothing.
        if (owner.paths != null && owner.paths.size() > 0) {
            if (owner.paths.get(position).equals("addFeedbackPic")) {
                if (owner.listener != null) {
                    owner.listener.onAddClick(owner.paths, position);
                }
            } else {
                for (int i = 0; i < owner.paths.size(); i++) {
                    if (owner.paths.get(i).equals("addFeedbackPic")) {
                        owner.paths.remove(i);
                    }
                }

                if (owner.listener != null) {
                    owner.listener.onPicClick(owner.paths, position);
                }
            }
        }
    }
}
