/*
 * Stand-in server (local TCP server of the app's protocol): the IM presence area. Takes an account
 * online (ImChatOnlineReq, with the token of its login) and offline, keeps which client each online
 * account uses, tells the older client when the same account goes online elsewhere
 * (ImChatOtherPlacesLoginNotify), and names each app's secretary account (ImChatSecretaryGetReq).
 * Other areas (friends, groups) can follow presence with addPresenceListener.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOtherPlacesLoginNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImArea implements Area {

	/** Heartbeat interval the server gives in ImChatOnlineResp, in seconds. */
	static final int HEARTBEAT_SECONDS = 60;

	/** Told when an account goes online or offline. */
	public interface PresenceListener {
		void presence(long userId, Client client, boolean online);
	}

	private final Accounts accounts;

	private final Map<Long, Client> online = new HashMap<Long, Client>();

	private final List<PresenceListener> listeners = new CopyOnWriteArrayList<PresenceListener>();

	public ImArea(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void register(TcpServer server) {
		server.on(ImChatOnlineReq.class, this::online);
		server.on(ImChatOfflineReq.class, this::offline);
		server.on(ImChatSecretaryGetReq.class, this::secretary);
	}

	public void addPresenceListener(PresenceListener listener) {
		listeners.add(listener);
	}

	public synchronized boolean isOnline(long userId) {
		return online.containsKey(userId);
	}

	/** The client an account is online with, or null. */
	public synchronized Client clientOf(long userId) {
		return online.get(userId);
	}

	public synchronized List<Long> onlineUsers() {
		return new ArrayList<Long>(online.keySet());
	}

	/**
	 * Online with the token of the account's login; a token that doesn't name the account gets no
	 * reply (the client then reconnects and logs in again).
	 */
	private TlvSignal online(ImChatOnlineReq req, Client client) {
		Accounts.Account account = accounts.byToken(req.getToken());
		if (account == null || req.getUserId() == null || account.id != req.getUserId().longValue()) {
			System.err.println("[stub-tcp] online refused for " + req.getUserId() + ": token not valid");
			return null;
		}
		client.login(account.id, req.getToken());
		Client previous;
		synchronized (this) {
			previous = online.put(account.id, client);
		}
		if (previous != null && previous != client) {
			previous.push(Signals.set(new ImChatOtherPlacesLoginNotify(), "appId", Long.valueOf(req.getAppid()), "ipaddr",
					client.remoteIp(), "loginTime", System.currentTimeMillis() / 1000));
			previous.login(null, null);
			fire(account.id, previous, false);
		}
		if (previous != client) {
			fire(account.id, client, true);
		}
		ImChatOnlineResp resp = new ImChatOnlineResp();
		resp.setUserId(account.id);
		resp.setHeartBeat(HEARTBEAT_SECONDS);
		return resp;
	}

	private TlvSignal offline(ImChatOfflineReq req, Client client) {
		offline(client);
		return new ImChatOfflineResp();
	}

	/** Takes the client's account offline if it is online with this client. */
	void offline(Client client) {
		Long id = client.userId();
		if (id == null) {
			return;
		}
		boolean removed;
		synchronized (this) {
			removed = online.get(id) == client;
			if (removed) {
				online.remove(id);
			}
		}
		if (removed) {
			fire(id, client, false);
		}
	}

	private TlvSignal secretary(ImChatSecretaryGetReq req, Client client) {
		Long appId = req.getAppID();
		Accounts.Account secretary = accounts.secretaryOf(String.valueOf(appId));
		List<Long> ids = new ArrayList<Long>();
		ids.add(secretary.id);
		return Signals.set(new ImChatSecretaryGetResp(), "appID", appId, "account", ids);
	}

	@Override
	public void closed(Client client) {
		offline(client);
	}

	private void fire(long userId, Client client, boolean isOnline) {
		for (PresenceListener listener : listeners) {
			listener.presence(userId, client, isOnline);
		}
	}
}
