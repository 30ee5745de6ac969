/*
 * Request wrapper holding one UpdateDownInfo in the field xUpdateInfo, with a plain getter and
 * setter.
 */
package com.fenberix.yaya.network.http.json;

import com.fenberix.yaya.network.http.update.UpdateDownInfo;

public class UpdateInfoReq {

    private UpdateDownInfo xUpdateInfo;

    public UpdateDownInfo getxUpdateInfo() {
        return xUpdateInfo;
    }

    public void setxUpdateInfo(UpdateDownInfo xUpdateInfo) {
        this.xUpdateInfo = xUpdateInfo;
    }
}
