/*
 * Registers the parking message classes with a DefaultTlvStore by calling addTypeMetaCache once
 * per class. It registers the parking request, the room-parking query and its reply, and the
 * nested parking entry type. Any exception from a call leaves initProtocol immediately.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.parking;

import com.fenberix.yaya.network.tlv2.DefaultTlvStore;

/**
 * 注册停车信令
 */
public class ParkingProtocol {

    /**
     * 注册停车模块信令
     */
    public static void initProtocol(DefaultTlvStore tlvStore) throws Exception {
        // 停车
        tlvStore.addTypeMetaCache(ParkingCarReq.class);

        // 查询房间的停车信息
        tlvStore.addTypeMetaCache(QueryRoomParkingHotsReq.class);
        // If this call throws, the QueryRoomParkingHot registration after it does not run.
        tlvStore.addTypeMetaCache(QueryRoomParkingHotsResp.class);

        // vo
        tlvStore.addTypeMetaCache(QueryRoomParkingHot.class);
    }
}
