/*
 * Carries a list of sofa GiftInfo entries. The getter returns the stored reference, or null if it
 * was never set.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.live.sdk.lib.gift.GiftInfo;

import java.util.List;

public class GetSofaGiftInfoRespEvent {
    private List<GiftInfo> sofaInfos;

    public List<GiftInfo> getSofaInfos() {
        return sofaInfos;
    }

    public void setSofaInfos(List<GiftInfo> sofaInfos) {
        this.sofaInfos = sofaInfos;
    }
}
