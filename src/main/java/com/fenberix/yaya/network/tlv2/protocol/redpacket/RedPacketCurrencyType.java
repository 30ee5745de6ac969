/*
 * String codes naming the currency a red packet is paid in.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

/**
 * 红包货币类型
 */
public class RedPacketCurrencyType {

    public static final String TYPE_DOUYA = "1";
    public static final String TYPE_JIFEN = "31";
}
