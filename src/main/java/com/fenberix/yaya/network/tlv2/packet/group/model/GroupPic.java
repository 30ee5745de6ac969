package com.fenberix.yaya.network.tlv2.packet.group.model;

/**
 * 群图片
 */
public class GroupPic {
}
