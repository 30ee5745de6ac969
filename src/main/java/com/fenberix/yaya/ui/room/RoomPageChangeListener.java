/*
 * Reacts to ViewPager page selection in the live room and stores the selected index in the
 * activity's floatMode. Page 0 shows the bottom input bar, the float list and the paopao view. Any
 * other page sets all three to GONE. Selecting page 0 or 1 also logs a statistics event; higher
 * indexes change visibility but log nothing.
 */
package com.fenberix.yaya.ui.room;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenberix.yaya.util.StatEvents;

class RoomPageChangeListener implements ViewPager.OnPageChangeListener {
    final LiveRoomActivity activity;

    RoomPageChangeListener(LiveRoomActivity liveroomactivity) {
    	activity = liveroomactivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        // floatMode holds the raw page index, so for example selecting page 2 stores 2.
        activity.floatMode = i;
        if (i == 0) {
        	activity.bottomInputLayout.setVisibility(View.VISIBLE);
        	activity.floatList.setVisibility(View.VISIBLE);
        	activity.paopaoView.setVisibility(View.VISIBLE);
        } else {
        	activity.floatList.setVisibility(View.GONE);
        	activity.bottomInputLayout.setVisibility(View.GONE);
        	activity.paopaoView.setVisibility(View.GONE);
        }
        switch (i) {
            case 0:
                StatEvents.logEvent(activity.getContext(),StatEvents.eventCode17);
                break;
            case 1:
                StatEvents.logEvent(activity.getContext(),StatEvents.eventCode19);
                break;
        }
    }
}
