/*
 * On a click, logs statistics event 72 and asks UserLogic to set the user's mat, using the user's
 * id, the device id and the value "-1".
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.StatEvents;

class MatResetClickListener implements View.OnClickListener{
    
    final MyCarsActivity.CarAdapter holder;

    MatResetClickListener(MyCarsActivity.CarAdapter cardHolder){
        this.holder = cardHolder;
    }

    @Override
    public void onClick(View v) {
        StatEvents.logEvent(holder.activity, StatEvents.eventCode72);
        // Unlike MatSelectClickListener, which sends a chosen MatInfo's id, this always sends the
        // fixed value "-1".
        UserLogic.setUserMat(holder.activity.userManager.getUserInfo().getFenberixId(), 
            DeviceInfo.getDeviceId(), "-1");
    }
}
