/*
 * Dismiss listener for a dialog in LiveStarRoomActivity1 whose onDismiss does nothing, so closing
 * that dialog has no extra effect.
 */
package com.fenberix.yaya.ui.room.star;

import android.content.DialogInterface;

final class StarDismissListener implements DialogInterface.OnDismissListener {
    final LiveStarRoomActivity1 activity;

    StarDismissListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
