/*
 * Carries a group's properties under module 0x0b and message code 0x30000, in tags 0x01 to 0x0b.
 * Name, icon and announcement are strings. Level, verification mode, message setting, offline
 * message count and role are UINT8 bytes. The member limit and owner id are UINT32 ints, and the
 * member count is a UINT16 short. The accessors are one-line getters and setters whose names keep
 * the fields' underscores.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 群属性通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30000)
public class GroupPropertyNotify extends TlvSignal {

    @TlvSignalField(tag = 0x01)
    private String name; //群名

    @TlvSignalField(tag = 0x02)
    private String icon; //群头像

    @TlvSignalField(tag = 0x03)
    private String announcement; //群公告

    /**
     * The Java type of each numeric field matches the width its tag declares: Byte is 8 bits for
     * UINT8, Short is 16 bits for user_count's UINT16, and int is 32 bits for number_limit and
     * owner.
     */
    @TlvSignalField(tag = 0x04, unsigned = Unsigned.UINT8)
    private Byte level; //群级别

    @TlvSignalField(tag = 0x05, unsigned = Unsigned.UINT8)
    private Byte verify; //验证方式

    /**
     * number_limit and owner are primitive ints and read 0 until set, while the Byte and Short
     * fields start as null.
     */
    @TlvSignalField(tag = 0x06, unsigned = Unsigned.UINT32)
    private int number_limit; //群成员上限

    @TlvSignalField(tag = 0x07, unsigned = Unsigned.UINT32)
    private int owner; //群主的user_id

    @TlvSignalField(tag = 0x08, unsigned = Unsigned.UINT8)
    private Byte msg_set;   //消息设置；
    
    @TlvSignalField(tag = 0x09, unsigned = Unsigned.UINT8)
    private Byte msg_offline; //离线消息数；
    
    @TlvSignalField(tag = 0x0a, unsigned = Unsigned.UINT16)
    private Short user_count; //成员人数

    @TlvSignalField(tag = 0x0b, unsigned = Unsigned.UINT8)
    private Byte role; //群使用角色

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getAnnouncement() { return announcement; }

    public void setAnnouncement(String announcement) { this.announcement = announcement; }

    public Byte getLevel() { return level; }

    public void setLevel(Byte level) { this.level = level; }

    public Byte getVerify() { return verify; }

    public void setVerify(Byte verify) { this.verify = verify; }

    public int getNumber_limit() { return number_limit; }

    public void setNumber_limit(int number_limit) { this.number_limit = number_limit; }

    public int getOwner() { return owner; }

    public void setOwner(int owner) { this.owner = owner; }

    public Byte getMsg_set() { return msg_set; }

    public void setMsg_set(Byte msg_set) { this.msg_set = msg_set; }

    public Byte getMsg_offline() { return msg_offline; }

    public void setMsg_offline(Byte msg_offline) { this.msg_offline = msg_offline; }

    public Short getUser_count() { return user_count; }

    public void setUser_count(Short user_count) { this.user_count = user_count; }

    public Byte getRole() { return role; }

    public void setRole(Byte role) { this.role = role; }

    /**
     * Concatenates all eleven fields in declaration order. Unset Byte, Short and String fields
     * print as null, while the two int fields print 0.
     */
    @Override
	public String toString() {
		return "GroupPropertyNotify [name=" + name + ", icon=" + icon + ", announcement=" + announcement + ", level="
				+ level + ", verify=" + verify + ", number_limit=" + number_limit + ", owner=" + owner + ", msg_set="
				+ msg_set + ", msg_offline=" + msg_offline + ", user_count=" + user_count + ", role=" + role + "]";
	}
}
