/*
 * Holds one MatInfo per listener instance. On a click, it logs statistics event 73 and asks
 * UserLogic to set that mat's id for the current user on this device.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.StatEvents;

class MatSelectClickListener implements View.OnClickListener{
    
    final MyCarsActivity.CarAdapter holder;
    final MatInfo matInfo;
    
    MatSelectClickListener(MyCarsActivity.CarAdapter cardHolder, MatInfo matInfo){
        this.holder = cardHolder;
        this.matInfo = matInfo;
    }

    @Override
    public void onClick(View v) {
        StatEvents.logEvent(holder.activity, StatEvents.eventCode73);
        // The user id is read from the adapter's activity at click time, not when the listener is
        // created.
        UserLogic.setUserMat(holder.activity.userManager.getUserInfo().getFenberixId(), 
            DeviceInfo.getDeviceId(), matInfo.getMatId());
    }

}
