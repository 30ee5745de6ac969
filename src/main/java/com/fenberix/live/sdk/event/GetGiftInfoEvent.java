/*
 * Event that carries one item id, which may be changed later through setId. Nothing here checks
 * the id, so it may be null.
 */
package com.fenberix.live.sdk.event;

/**
 * 送礼成功后刷新礼物信息事件，携带所送物品的 id
 */
public class GetGiftInfoEvent {

    /** 物品id */
    private String id;

    public GetGiftInfoEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
