/*
 * Holds no counts, only the signal that they changed; toString returns a constant.
 */
package com.fenberix.yaya.eventbus.event;

/**
 * 免费礼物数量变化，礼物面板刷新
 */
public class FreeGiftEvent {

    @Override
    public String toString() {
        return "FreeGiftEvent";
    }
}
