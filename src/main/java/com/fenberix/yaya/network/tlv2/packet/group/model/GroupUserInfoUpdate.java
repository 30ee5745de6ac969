package com.fenberix.yaya.network.tlv2.packet.group.model;

/**
 * 群成员信息更新
 */
public class GroupUserInfoUpdate {
}
