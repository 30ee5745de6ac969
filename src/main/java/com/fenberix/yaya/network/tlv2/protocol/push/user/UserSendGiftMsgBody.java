package com.fenberix.yaya.network.tlv2.protocol.push.user;

/**
 * 功能：送礼推送内容
 */
public class UserSendGiftMsgBody {
}
