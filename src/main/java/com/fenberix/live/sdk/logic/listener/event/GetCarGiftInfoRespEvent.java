/*
 * Carries a list of car GiftInfo entries. The getter returns that same list reference, or null if
 * none was set.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.live.sdk.lib.gift.GiftInfo;

import java.util.List;

public class GetCarGiftInfoRespEvent {
    private List<GiftInfo> carInfos;

    public List<GiftInfo> getCarInfos() {
        return carInfos;
    }

    public void setCarInfos(List<GiftInfo> carInfos) {
        this.carInfos = carInfos;
    }
}
