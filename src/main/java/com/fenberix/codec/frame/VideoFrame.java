/*
 * Rebuilds one video frame from numbered packets. addPacket checks each packet against the state
 * left by the previous one and stores it. assemble joins the stored packets, and reset empties the
 * state. The receive queues reset it after a complete frame or a rejection, because a rejected
 * packet leaves earlier packets in the list.
 */
package com.fenberix.codec.frame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class VideoFrame {
	public int sequence = 0;
    public int kind = 0;
    public int packetCount = 0;
    public int packetIndex = 0;
    public int firstPacketSize =0; 
    public long timestamp =0;
    public ArrayList<byte[]> packets = new ArrayList<byte[]>();
    private final String tag = "VedioFrameBean";
    /**
     * 添加视频包,并根据结果返回是否可以进行组包
     * @param sequence
     * @param kind
     * @param packetCount
     * @param packetIndex
     * @param packet
     * @return -1 :表示当前的视频包不符合规则 -2:表示当前视频包的时间戳跟之前的视频包时间戳不一致    0:表示不需要组包   1 :表示可以进行组包了
     */
    public synchronized int addPacket(int dataKind, int sequence, int kind, int packetCount, int packetIndex, byte[] packet,
            long timestamp) {
       // Certain stream kinds, and certain dataKind and kind pairs, are refused before any state
       // changes. For example, dataKind 3 is refused for every kind, while dataKind 0x0A is
       // refused only with kind 4.
       if (dataKind == 0x06 || dataKind <= 3 || (dataKind == 0x0A && kind == 4) || ((dataKind == 0x05 || dataKind == 0x09) && kind == 4) ||
    		   ((dataKind == 0x07 || dataKind == 0x04 || dataKind == 0x08) && kind == 5)) {
        	return -1;
		}
        
        // packetCount 0 means no frame is in progress, so only a packet with index 0 may start
        // one.
        if (this.packetCount == 0) {
            if (packetIndex != 0) {
                return -1;
            }
        } else {
            // Every later packet must carry the sequence, kind and packet count of the frame in
            // progress.
            if (sequence != this.sequence || kind != this.kind || packetCount != this.packetCount) {
                return -1;
            }

            // The index must grow and stay below the count. Together with the next check, after
            // index 2 only index 3 is accepted.
            if (packetIndex <= this.packetIndex || packetIndex >= packetCount) {
                return -1;
            }

            if (packetIndex != 0 && packetIndex != this.packetIndex + 1) {
                return -1;
            }
            
            // firstPacketSize is overwritten below on every accepted packet, so each packet may be
            // no longer than the one accepted before it.
            if (packetIndex != 0 && packet.length > this.firstPacketSize) {
                return -1;
            }
            
            // A timestamp mismatch returns -2 rather than -1; in both cases the packet is not
            // stored.
            if (this.timestamp != timestamp) {
                return -2;
            }
        }
        
        this.sequence = sequence;
        this.kind = kind;
        this.packetCount = packetCount;
        this.packetIndex = packetIndex;
        this.firstPacketSize = packet.length;
        this.timestamp = timestamp;

        this.packets.add(packet);
        // The last index completes the frame; with a count of 3, indexes 0, 1 and 2 return 0, 0,
        // then 1.
        if (packetIndex == (packetCount - 1)) {
            return 1;
        }

        return 0;
    }

    /**
     * Concatenates the packets in stored order without resetting. An IOException is printed and
     * any other Throwable is swallowed, and what was written so far is returned.
     */
    public byte[] assemble() {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            try {
                for (int i = 0; i < this.packets.size(); ++i) {
                	byteStream.write(this.packets.get(i));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // 出错时返回已写入的数据
        }
        
        return  byteStream.toByteArray();
    }
    
    /**
     * After this, the next accepted packet must have index 0.
     */
    public void reset() {
        this.sequence = 0;
        this.kind = 0;
        this.packetCount = 0;
        this.packetIndex = 0;
        this.firstPacketSize = 0;
        this.timestamp = 0;
        this.packets.clear();
    }
}
