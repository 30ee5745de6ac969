package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：用户推送消息
 */
public class UserPushMsg {
}
