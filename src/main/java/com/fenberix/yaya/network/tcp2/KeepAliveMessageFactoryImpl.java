/*
 * Supplies MINA's KeepAliveFilter with heartbeats. On idle it builds a HeartBeatReq, using the
 * time from TimeProvider as its sequence number, and encodes it with the session key. Any decoded
 * HeartBeatResp counts as the answer, and no incoming message is treated as a server ping.
 */
package com.fenberix.yaya.network.tcp2;

import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

/**
 * KeepAlive消息工厂的实现类.
 * 
 */
public class KeepAliveMessageFactoryImpl implements KeepAliveMessageFactory {

	@Override
	public Object getRequest(IoSession session) {
		Log.d("TcpConnection", "getRequest");

		HeartBeatReq req = new HeartBeatReq();
		Long seqNo = TimeProvider.getTime();
		req.setSeqNo(seqNo);
		req.setHeader(TlvUtil.buildHeader(seqNo, TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));

		// Returns encoded bytes rather than the signal because ProxyEncoder, once the handshake is
		// over, casts every outgoing message to byte[].
		return TlvCodecUtil.encodeSignal(TcpConnection.secretKey.getBytes(), req, YayaService.tlvStore);
	}
	
	@Override
	public Object getResponse(IoSession session, Object request) {
		return null;
	}

	@Override
	public boolean isRequest(IoSession session, Object message) {
		return false;
	}
	
	@Override
	public boolean isResponse(IoSession session, Object message) {
		// A match resets the filter's pending timeout, and the filter keeps the response from
		// reaching ProxyIoHanderAdapter.
		return message instanceof HeartBeatResp;
	}
}
