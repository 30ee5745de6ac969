/*
 * Sends the two room-parking requests. Each fills a typed request, logs it, TLV-encodes it with
 * YayaService.tlvStore into a ProxyEsbReq with a fresh UUID, reply ids and a timestamped header,
 * then posts it on the default EventBus. No state is shared between calls, and no timeout is
 * registered.
 */
package com.fenberix.yaya.logic;

import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryChairClassInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.parking.ParkingCarReq;
import com.fenberix.yaya.network.tlv2.protocol.room.parking.QueryRoomParkingHotsReq;
import com.fenberix.yaya.network.tlv2.protocol.room.parking.QueryRoomParkingHotsResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

public class ParkingLogic {

	private static final String TAG = ParkingLogic.class.getSimpleName();
	
	/**
	 * 查询房间的停车信息
	 * @param pageIndex
	 * @param pageSize
	 */
	public static void queryRoomParkingInfo(Long fenberixId, Long roomId, int pageIndex, int pageSize) {
		// The boxed Long ids are handed to the setters unchecked.
		QueryRoomParkingHotsReq req = new QueryRoomParkingHotsReq();
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		// pageIndex and pageSize select one page of parking entries. No bounds are enforced here.
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		Log.d(TAG, String.format("QueryRoomParkingHotsReq=%s", req));
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setUuid(UuidUtil.generateUuid());

		try {
			// An encoding failure is only printed. The wrapper is still posted without its data
			// set.
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The reply is routed by QueryRoomParkingHotsResp's module and message ids. Changing this
		// class changes which response handler receives the reply.
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryRoomParkingHotsResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryRoomParkingHotsResp.class));

		// The header uses the wrapper's own ids and the time captured before the wrapper was
		// built.
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}
	
	
    /**
     * 停车消息
     * @param type
     */
	public static void parkingCar(Long fenberixId, Long roomId, String type) {
		ParkingCarReq req = new ParkingCarReq();
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		// type is sent as the raw string given. No set of allowed values is checked here.
		req.setType(type);
		Log.d(TAG, String.format("parkingCarReq=%s", req));
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setUuid(UuidUtil.generateUuid());

		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Routed by QueryChairClassInfoResp's module and message ids.
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryChairClassInfoResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryChairClassInfoResp.class));

		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}
}
