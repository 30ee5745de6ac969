/*
 * Carries the GiftInfo list from a PwPs gift request; the getter returns the reference last set,
 * or null before any set.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.live.sdk.lib.gift.GiftInfo;

import java.util.List;

/**
 * 获取个人礼物列表的结果事件；列表按原样保存，不复制
 */
public class GetPwPsGiftInfosRespEvent {
    private List<GiftInfo> giftInfos;

    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    public void setGiftInfos(List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
    }
}
