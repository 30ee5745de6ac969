/*
 * One-shot layout listener that sizes the video area after layout. It reads videoLayout's measured
 * height, sets the width to 4:3 of that height and keeps the height matching the parent. It then
 * loads the background picture if the room has video and bgPicUrl is set.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class LiveStarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveStarRoomActivity1 activity;

    LiveStarLayoutListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // The listener is removed from sendMsgButton's observer, so it has to be registered there
        // to run only once.
        activity.sendMsgButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.videoHeight = activity.videoLayout.getMeasuredHeight();
        // For example, a height of 480 gives 480 * 4 / 3.0 = 640. The int cast drops any fraction.
        activity.videoWidth = (int) (activity.videoHeight * 4 / 3.0);
        activity.videoLayout.getLayoutParams().width = activity.videoWidth;
        activity.videoLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.videoLayout.invalidate();
        activity.videoLayout.requestLayout();
        if (activity.hasVideo && activity.bgPicUrl != null) {
            activity.loadBackgroundImage(activity.bgPicUrl);
        }
    }
}
