/*
 * Stand-in server (local TCP server of the app's protocol): one area of the server (accounts, IM,
 * rooms, gifts, groups, ...). An area keeps its own state and registers the requests it answers
 * with TcpServer.on(...). To add an area: write a class implementing this, keep its state in its
 * fields, and add it in LocalServers.areas(); other areas are found with TcpServer.area(Class).
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccReq;

public interface Area {

	/** Registers this area's handlers (TcpServer.on / onScc). */
	void register(TcpServer server);

	/** Called when a client's connection closes. */
	void closed(Client client);

	/**
	 * Answers one request. The returned signal is the reply: it goes back inside a ProxyEsbResp
	 * when the request came inside a ProxyEsbReq, else as it is. Null sends no reply. An exception
	 * is answered with a ProxyErrorNotify, which the client turns into a failed reply.
	 */
	interface Handler<Q extends TlvSignal> {
		TlvSignal handle(Q request, Client client) throws Exception;
	}

	/** Answers one ProxySccReq: returns the reply packet (JSON or TLV bytes, as the caller reads). */
	interface SccHandler {
		byte[] handle(ProxySccReq request, Client client) throws Exception;
	}
}
