/*
 * Four string state codes for a red packet; unlike the sibling constant classes, these fields are
 * not declared final.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

/**
 * 红包状态 0: 未领取 1: 已领取 2: 抢完 3:删除
 */
public class RedPacketState {

    public static String STATE_BEFORE = "0";
    public static String STATE_AFTER = "1";
    public static String STATE_OVER = "2";
    public static String STATE_DELETE = "3";
}
