/*
 * Response wrapper holding one UpdateDownReturnInfo in the field xUpdateDown. The field has no
 * checks and is null until set.
 */
package com.fenberix.yaya.network.http.json;

import com.fenberix.yaya.network.http.update.UpdateDownReturnInfo;

public class UpdateInfoResp {

    private UpdateDownReturnInfo xUpdateDown;

    public UpdateDownReturnInfo getxUpdateDown() {
        return xUpdateDown;
    }

    public void setxUpdateDown(UpdateDownReturnInfo xUpdateDown) {
        this.xUpdateDown = xUpdateDown;
    }

}
