/*
 * Carries a list of property GiftInfo entries. The getter returns the stored reference as is, or
 * null if it was never set.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.live.sdk.lib.gift.GiftInfo;

import java.util.List;

public class GetPropertyDataRespEvent {
    private List<GiftInfo> propertyInfos;

    public List<GiftInfo> getPropertyInfos() {
        return propertyInfos;
    }

    public void setPropertyInfos(List<GiftInfo> propertyInfos) {
        this.propertyInfos = propertyInfos;
    }
}
