/*
 * Table of int push-message codes, one public static final constant per kind of event, with no
 * methods or state beyond them. These values are compile-time constants, so the number is inlined
 * into any code that reads them. A changed value therefore only takes effect where that code is
 * recompiled.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 消息类型号
 */
public class PushMsgType {

    /**
     * All 40 codes in this class are distinct. Give any new constant a number not already in the
     * table, so that each number still names one event.
     */
    public static final int USER_FIRST_LOGIN = 1031; // 用户首次登录
    public static final int USER_GRADE_UPGRADE = 1032; // ç”¨æˆ·ç­‰çº§å‡çº§
    public static final int USER_REWARD_LOGIN_PACKAGE = 1033; // 奖励登录礼包类型
    public static final int USER_PIN_GIFT_PACKAGE = 1034; // è´­ä¹°ç¤¼åŒ…ç»™å¥½å‹
    /**
     * Declared after 1031–1034 even though it is the lowest value in that block.
     */
    public static final int USER_INVITE_REWARD = 1030; // 用户被邀请奖励

    public static final int YAYA_PUSH = 502; // YAYAé€šçŸ¥æŽ¨é€
    public static final int VOTE_USER_CANCEL = 44; // æŠ•ç¥¨ç”¨æˆ·åˆ é™¤
    public static final int ALBUM_REPLY = 21; // 专辑评论
    public static final int ALBUM_PRAISE = 22; // 专辑赞
    public static final int FOCUS_USER_ADD_ALBUM = 23; // å…³æ³¨çš„äººå‘æ–°ä¸“è¾‘
    public static final int FRIEND_ADD_ALBUM = 24; // å¥½å‹æ–°å¢žä¸“è¾‘
    public static final int BEG_ADD_ALBUM = 25; // 求新增专辑
    public static final int ADCOLUMNSMSG = 705; // å¹¿å‘Šæ 
    /**
     * The 701–705 block is declared out of numeric order, with 705 and 704 first.
     */
    public static final int FLOATMSG = 704; // 悬浮框，APP更新
    public static final int NOTIFITIONBAR = 701; // é€šçŸ¥æ 
    public static final int RICHMULTIMSG = 702;
    public static final int RICHSINGLEMSG = 703; // å¯Œåª’ä½“å•æ¡æ¶ˆæ¯

    public static final int HOST_MIC_ACTIVE = 1000; // ä¸»æ’­åŠ¨æ€é¢‘é“åœ¨çº¿
    public static final int WEALTH_LEVEL_CHANGE = 1003; // è´¢å¯Œç­‰çº§å¤šåª’ä½“é¢‘é“æ”¹å˜ æµ·épush
                                                       // DCSpush
    public static final int PLAY_PUNCH = 1001; // çŽ©æ³•æ‰“å¡

    public static final int PLAY_USER_NO_MONEY = 916;// ç”¨æˆ·é’±ä¸å¤Ÿ
    public static final int SERVICE_CHANGE_VEDIO_STATE = 918; // å®¢æœçŠ¶æ€å˜åŒ–

    public static final int APP_UPGRADE = 501; // APPå‡çº§æŽ¨é€

    public static final int USER_FOCUS = 11; // 关注用户

    public static final int USER_INFO_VIEW = 31; // æŸ¥çœ‹ä¸ªäººä¿¡æ¯
    public static final int USER_GET_GIFT = 32; // 接收礼物
    public static final int USER_AUTH_ABOLISH = 33; // ç”±è´¢å¯Œç­‰çº§å¯¼è‡´æ”¶å›žå®žåè®¤è¯

    public static final int BUY_GIFT_SUCCESS_OWNER = 923; // å”®å–ç¤¼ç‰©æˆåŠŸæ¶ˆæ¯ æµ·é¡GIFT
    public static final int BUY_GIFT_NULL = 924; // ä¹°ä¸åˆ°ç¤¼ç‰©æ¶ˆæ¯

    public static final int GROUP_NAME_CHANGE = 307; // ç¾¤ç»„åç§°ä¿®æ”¹æˆåŠŸæ¶ˆæ¯
    public static final int GROUP_ICON_CHANGE = 308; // ç¾¤ç»„å¤´åƒä¿®æ”¹æˆåŠŸæ¶ˆæ¯
    public static final int INVITE_JOIN_PLAY = 922; // æŽ¨é€ï¼Œåˆ›å»ºæˆ¿é—´ï¼Œå¼‚æ­¥çº¿ç¨‹é€šçŸ¥é™„è¿‘çš„äºº
    public static final int USER_PUSH_PICTURE = 503;

    public static final int CIRCLE_DYNAMIC = 51;
    public static final int CIRCLE_NOTIFY = 52;
    public static final int MIC_STATE_TRANSMIT = 1026; // ä¸Šéº¦ï¼Œä¸¾æŠ¥ï¼Œéº¦ä½è½¬â¾ª
    /**
     * At 10086, this is by far the largest code here, outside the bands 11–52, 307–308, 501–503,
     * 701–705, 916–925 and 1000–1034 that hold every other constant.
     */
    public static final int HANDLER_OFFLINE_MESSAGE = 10086; // APPæœªè¿žæŽ¥ï¼ŒæŽ¨é€ç¦»çº¿æ¶ˆæ¯

    public static final int WITHDRAW_REFUND = 1023; // æçŽ°å¤±è´¥é€€æ¬¾
    public static final int WITHDRAW_SUCC = 1024; // æçŽ°æˆåŠŸæŽ¨é€

    public static final int RED_PACKET_REFUND = 925; // çº¢åŒ…é€€æ¬¾æ¶ˆæ¯
}
