package com.fenberix.yaya.network.tlv2.protocol.room.parking;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 房间停车信息
 */
@TlvVoMsg
public class QueryRoomParkingHot extends TlvSignal {
}
