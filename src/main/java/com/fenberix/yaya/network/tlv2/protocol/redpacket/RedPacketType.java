/*
 * String codes that tell a common red packet from a random-split one.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

/**
 * 红包类型 1:普通模式 2:随机模式
 */
public class RedPacketType {

    public static final String TYPE_COMMON = "1";
    public static final String TYPE_RANDOM = "2";
}
