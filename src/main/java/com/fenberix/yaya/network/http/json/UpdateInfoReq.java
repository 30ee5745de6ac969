package com.fenberix.yaya.network.http.json;

public class UpdateInfoReq {

    /**
     * Wraps the update request payload under the xUpdateInfo field name.
     */
    private UpdateDownInfo xUpdateInfo;

    public UpdateDownInfo getxUpdateInfo() {
        return xUpdateInfo;
    }

    public void setxUpdateInfo(UpdateDownInfo xUpdateInfo) {
        this.xUpdateInfo = xUpdateInfo;
    }
}
