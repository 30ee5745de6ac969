/*
 * Surface callback for the star room's video view. It logs surface changes and destruction. When
 * the surface is created, it fixes the buffer to 640 by 480 in format 2 and hands the surface to
 * the activity's fenberixLive with the same size and format.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.SurfaceHolder;

import com.fenberix.yaya.util.log.Logger;

class StarSurfaceCallback implements SurfaceHolder.Callback {
    final LiveStarRoomActivity1 activity;

    StarSurfaceCallback(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.debug("LiveStarRoomActivity1", "surfaceChanged holder : " + holder + "; format : " + format + "; width : " + width
                + "; height : " + height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.debug("LiveStarRoomActivity1", "surfaceCreated holder : " + holder);
        holder.setFormat(2);
        // This buffer size must match the 640 by 480 passed to setNativeSurface below. Change both
        // together.
        holder.setFixedSize(640, 480);
        // If fenberixLive is still null now, the surface is not passed on later by this callback.
        if (this.activity.fenberixLive != null) {
            this.activity.fenberixLive.setNativeSurface(holder.getSurface(), 640, 480, 2);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.debug("LiveStarRoomActivity1", "surfaceDestroyed holder : " + holder);
    }
}
