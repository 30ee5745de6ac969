/*
 * Request for a page of play gifts for a user in a room, sent as a TLV value object whose module
 * and message codes sit in public fields. Paging starts at page 0 with a page size of 8. A new
 * object that only has its ids set therefore asks for the first 8 gifts.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 语玩/语伴礼物信息请求信令
 */
@TlvVoMsg
@SuppressWarnings(value="all")
public class QueryPlayGiftsReq extends TlvSignal {

    public int     moduleId = 0xA500;
    public int     msgCode  = 0x15;

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long    fenberixId;                              // 用户唯一编号

    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long    roomId;                               // 房间ID                
          
    /**
     * Both paging fields are preset, so they are null only if a setter passes null. For example,
     * setPlayPage(1) alone keeps the size at 8.
     */
    @TlvSignalField(tag = 3)
    private Integer playPage = 0;                         // 获取礼物的页数(从0开始)
    @TlvSignalField(tag = 4)
    private Integer playPageSize = 8;                     // 获取礼物的页数大小
    
    @Override
    public String toString() {
        return "QueryPlayGiftsReq:{fenberixId:" + fenberixId + "|roomId:" + roomId
                + "|playPage:" + playPage + "|playPageSize:" + playPageSize + "}";
    }

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Integer getPlayPage() {
		return playPage;
	}

	public void setPlayPage(Integer playPage) {
		this.playPage = playPage;
	}

	public Integer getPlayPageSize() {
		return playPageSize;
	}

	public void setPlayPageSize(Integer playPageSize) {
		this.playPageSize = playPageSize;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
}
