/*
 * Stand-in server (local TCP server of the app's protocol): one connected client. Holds what the
 * server knows of the connection: the device id it sent, its session key, the account it logged in
 * as and that login's token. push() sends a signal to this client; a push made while one of this
 * client's requests is being handled goes out after that request's reply.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.network.tlv2.TlvSignal;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.mina.core.session.IoSession;

public final class Client {

	private final IoSession session;

	private final String key;

	private volatile String deviceId;

	/** True once the client's first frame arrived: before that the client reads only the key. */
	private volatile boolean ready;

	private volatile Long userId;

	private volatile String token;

	private List<TlvSignal> deferred;

	Client(IoSession session, String key) {
		this.session = session;
		this.key = key;
	}

	/** The 32-byte session key, as sent to the client. */
	public String key() {
		return key;
	}

	public String deviceId() {
		return deviceId;
	}

	void deviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public boolean ready() {
		return ready;
	}

	void markReady() {
		ready = true;
	}

	/** The account this connection logged in as, or null. */
	public Long userId() {
		return userId;
	}

	public String token() {
		return token;
	}

	/** Binds this connection to an account and the token of that login (null, null unbinds it). */
	public void login(Long userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String remoteIp() {
		SocketAddress address = session.getRemoteAddress();
		return address instanceof InetSocketAddress ? ((InetSocketAddress) address).getAddress().getHostAddress() : "";
	}

	public boolean connected() {
		return session.isConnected();
	}

	/**
	 * Sends a signal to this client. Nothing may go out before the client's first frame (the client
	 * still reads the key then), so such a push is dropped and false returned.
	 */
	public boolean push(TlvSignal signal) {
		synchronized (this) {
			if (deferred != null) {
				deferred.add(signal);
				return true;
			}
		}
		if (!ready || !session.isConnected()) {
			return false;
		}
		session.write(signal);
		return true;
	}

	/** Called by the server around the handling of one request: pushes wait for the reply. */
	synchronized void beginRequest() {
		deferred = new ArrayList<TlvSignal>();
	}

	void endRequest(TlvSignal reply) {
		List<TlvSignal> pending;
		synchronized (this) {
			pending = deferred;
			deferred = null;
		}
		if (reply != null) {
			session.write(reply);
		}
		for (TlvSignal signal : pending) {
			push(signal);
		}
	}

	void close() {
		session.closeNow();
	}

	@Override
	public String toString() {
		return "Client[" + session.getId() + ", device=" + deviceId + ", user=" + userId + "]";
	}
}
