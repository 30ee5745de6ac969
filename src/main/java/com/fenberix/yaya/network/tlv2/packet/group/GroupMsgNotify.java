/*
 * Carries a group message notification under module 0x0b and message code 0x30200. It holds a
 * MsgData payload in tag 0x01, a session string in tag 0x02, and ctime and serial as UINT32 values
 * in tags 0x03 and 0x04. The accessors are plain, with toString placed among them.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 消息通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30200)
public class GroupMsgNotify extends TlvSignal {

    @TlvSignalField(tag = 0x01)
    private MsgData data;

    @TlvSignalField(tag = 0x02)
    private String session;

    @TlvSignalField(tag = 0x03, unsigned = Unsigned.UINT32)
    private Long ctime;

    /**
     * serial is a primitive int and reads 0 until set, while ctime is a Long and stays null.
     */
    @TlvSignalField(tag = 0x04, unsigned = Unsigned.UINT32)
    private int serial;

    public int getSerial() {
        return serial;
    }

    /**
     * Wraps session in single quotes and prints data through MsgData's own toString, or as null
     * when data is unset.
     */
    @Override
    public String toString() {
        return "GroupMsgNotify{" + "data=" + data + ", session='"
                + session + '\'' + ", ctime=" + ctime + ", serial=" + serial + '}';
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public MsgData getData() {
        return data;
    }

    public void setData(MsgData data) {
        this.data = data;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }
}
