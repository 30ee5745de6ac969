/*
 * String codes for who owns a claimed red packet: a room, a group, or a live-room phone number.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

/**
 * 领取红包，所属者类型
 * 1房间 2群组 5:直播间手机号
 */
public class RedPacketBelongType {

    public static final String TYPE_ROOM = "1";
    public static final String TYPE_GROUP = "2";
    public static final String TYPE_LIVE_PHONE = "5";
}
