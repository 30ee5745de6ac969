package com.fenberix.yaya.network.tlv2.protocol.push.phonelive;

/**
 * 设置房间信息推送
 */
public class SetRoomInfoMsg {
}
