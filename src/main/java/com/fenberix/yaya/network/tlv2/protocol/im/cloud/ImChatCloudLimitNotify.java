/*
 * Notification carrying a user session, a result text, a count, an index id, a send time and a raw
 * offline-message payload under tags 1 to 6. The receiving code fills the object through the
 * setters and then reads it through the getters. Count and indexId are primitive ints that default
 * to 0. Session, source, ptime and packet stay null until they are set.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/**
 * Im云端已读及离线消息数量 通知
 */
@TlvMsg(moduleId = 4, msgCode = 84938754)
public class ImChatCloudLimitNotify extends TlvSignal {
    /**
     * 用户session
     */
    @TlvSignalField(tag = 1)
    private String session;

    /**
     * 返回原因,sucess为正确
     */
    @TlvSignalField(tag = 2)
    private String source;

    /**
     * 文件数
     */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private int count;

    /**
     * 索引id
     */
    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
    private int indexId;

    /**
     * 发送时间
     */
    @TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
    private Long ptime;

    /**
     * 离线消息
     */
    @TlvSignalField(tag = 6)
    private byte[] packet;

    /**
     * Each string field is wrapped in single quotes, so an empty string prints as '' and a missing
     * one prints as null. Arrays.toString lists the payload bytes, for example [1, 2], instead of
     * the array's identity hash, and prints null for a missing array.
     */
    @Override
    public String toString() {
        return "ImChatCloudLimitNotify{" +
                "session='" + session + '\'' +
                ", source='" + source + '\'' +
                ", count=" + count +
                ", indexId=" + indexId +
                ", ptime=" + ptime +
                ", packet=" + Arrays.toString(packet) +
                '}';
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public Long getPtime() {
        return ptime;
    }

    public void setPtime(Long ptime) {
        this.ptime = ptime;
    }

    /**
     * Returns the same array that was stored, with no copy, so changing its bytes changes what
     * this notification holds.
     */
    public byte[] getPacket() {
        return packet;
    }

    public void setPacket(byte[] packet) {
        this.packet = packet;
    }
}
