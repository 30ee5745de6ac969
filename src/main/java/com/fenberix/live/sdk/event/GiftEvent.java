/*
 * Event that carries the recipient's boxed id and nickname, plus a flag that decides whether
 * special gifts are offered. The id may be null.
 */
package com.fenberix.live.sdk.event;

/**
 * 打开送礼菜单事件：收礼人 id 与昵称，以及是否显示特殊礼物
 */
public class GiftEvent {

    /** 收礼人id */
    private Long id;

    /** 收礼人昵称 */
    private String name;

    /** 是否显示特殊礼物 */
    private boolean isShowSpecial = true;

    /**
     * The two-argument form leaves isShowSpecial at its field default of true.
     */
    public GiftEvent(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public GiftEvent(Long id, String name, boolean isShowSpecial) {
        this.id = id;
        this.name = name;
        this.isShowSpecial = isShowSpecial;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isShowSpecial() {
        return isShowSpecial;
    }
}
