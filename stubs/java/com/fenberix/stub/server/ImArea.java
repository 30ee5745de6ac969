/*
 * Stand-in server (local TCP server of the app's protocol): the IM area. Takes an account online
 * (ImChatOnlineReq, with the token of its login) and offline, keeps which client each online
 * account uses, tells the older client when the same account goes online elsewhere
 * (ImChatOtherPlacesLoginNotify), and names each app's secretary account (ImChatSecretaryGetReq).
 * It also keeps the social state of the accounts: friends, friend requests, blacklists, follows
 * and recent contacts, and relays private chat messages (ImChatP2PReq) to the online peer.
 * Every chat message, and every friend notice that carries a cloud id, is kept in the receiver's
 * cloud inbox of its source ("P2P" chat, "SYSTEM" notices) with an index; an inbox remembers how
 * far its owner has read (ImChatCloudMsgReadReq). When an account goes online it gets its friend
 * list, blacklist and recent contacts, and an ImChatCloudOnlineNotify per inbox holding unread
 * messages, which it then pulls with ImChatCloudLimitReq (one ImChatCloudLimitNotify per message,
 * the message inside a CloudMsg). Its online friends are told of its presence
 * (ImChatFriendStatusNotify). Search, hot users, follow lists and follows are ESB requests of the
 * user module. Other areas (groups) can follow presence with addPresenceListener.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserReq;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.im.BasicInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.FriendInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatBlacklistNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatFriendStatusNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOtherPlacesLoginNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatRecentContactsNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetFriendInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetFriendInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.im.TextInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.UserInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.XContacts;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.CloudMsg;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudMsgReadReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudMsgReadResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudOnlineNotify;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendUserFocusReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendUserFocusResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.UserFansCount;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.user.SearchUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.user.SearchUsersResp;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImArea implements Area {

	/** Heartbeat interval the server gives in ImChatOnlineResp, in seconds. */
	static final int HEARTBEAT_SECONDS = 60;

	/** Cloud source of private chat messages (the client reads any other name but PUSH/SYSTEM as chat). */
	public static final String SOURCE_P2P = "P2P";

	/** Cloud source of friend notices (the client decodes them by the CloudMsg's command id). */
	public static final String SOURCE_SYSTEM = "SYSTEM";

	/** Cloud source of JSON pushes (ImChatMessagePush; the client takes the packet as the push's data). */
	public static final String SOURCE_PUSH = "PUSH";

	/** ImChatMessagePush msgType telling an account that someone followed it (PushMessageHandler). */
	static final int MSG_FOLLOWED = 11;

	/** ImChatOperFriendReq acts: put on / take off the blacklist. */
	static final byte ACT_BLACKLIST = 3;
	static final byte ACT_UNBLACKLIST = 4;

	/** TextInfo.property of a text message, and the cmd the app sends (ChatEventHandler). */
	static final byte PROPERTY_TEXT = 2;
	static final int TEXT_CMD = 0x8000;

	/** Told when an account goes online or offline. */
	public interface PresenceListener {
		void presence(long userId, Client client, boolean online);
	}

	/** A friend of an account: the group and note its owner gave it. */
	private static final class Friend {
		String group;
		String note;
	}

	/** One message kept in an inbox. */
	private static final class Stored {
		final TlvSignal signal;
		final long senderId;
		final long time;

		Stored(TlvSignal signal, long senderId, long time) {
			this.signal = signal;
			this.senderId = senderId;
			this.time = time;
		}
	}

	/** An account's cloud inbox of one source: messages by index (1..size), read up to read. */
	private static final class Inbox {
		final List<Stored> messages = new ArrayList<Stored>();
		int read;
	}

	private final Accounts accounts;

	private TcpServer server;

	private final Map<Long, Client> online = new HashMap<Long, Client>();

	private final List<PresenceListener> listeners = new CopyOnWriteArrayList<PresenceListener>();

	private final Map<Long, Map<Long, Friend>> friends = new HashMap<Long, Map<Long, Friend>>();

	/** Friend requests waiting for an answer: receiver -> requester -> greeting. */
	private final Map<Long, Map<Long, String>> requests = new HashMap<Long, Map<Long, String>>();

	private final Map<Long, Set<Long>> blacklists = new HashMap<Long, Set<Long>>();

	/** Who follows whom ({follower, followed}), oldest first. */
	private final List<long[]> follows = new ArrayList<long[]>();

	/** Whom an account chatted with last and when (seconds). */
	private final Map<Long, Map<Long, Integer>> recent = new HashMap<Long, Map<Long, Integer>>();

	/** Inboxes by account id and source. */
	private final Map<Long, Map<String, Inbox>> inboxes = new HashMap<Long, Map<String, Inbox>>();

	public ImArea(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(ImChatOnlineReq.class, this::online);
		server.on(ImChatOfflineReq.class, this::offline);
		server.on(ImChatSecretaryGetReq.class, this::secretary);
		server.on(ImChatP2PReq.class, this::p2p);
		server.on(ImChatCloudLimitReq.class, this::cloudLimit);
		server.on(ImChatCloudMsgReadReq.class, this::cloudRead);
		server.on(ImChatAddFriendReq.class, this::addFriend);
		server.on(ImChatAddFriendAffirmReq.class, this::affirmFriend);
		server.on(ImChatDelFriendReq.class, this::deleteFriend);
		server.on(ImChatOperFriendReq.class, this::operFriend);
		server.on(ImChatSetFriendInfoReq.class, this::setFriendInfo);
		server.on(SearchUsersReq.class, this::searchUsers);
		server.on(QueryHotUsersReq.class, this::hotUsers);
		server.on(QueryFocusUsersReq.class, this::focusUsers);
		server.on(FocusUserReq.class, this::focusUser);
		server.on(BatchFocusUserReq.class, this::batchFocus);
		server.on(RecommendUserFocusReq.class, this::recommendFocus);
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

	// ---- reads and a peer's own actions, for other areas and for tests (plain types) ----

	public synchronized boolean areFriends(long a, long b) {
		return friendsOf(a).containsKey(b);
	}

	public synchronized boolean isBlacklisted(long owner, long other) {
		return blacklistOf(owner).contains(other);
	}

	/** Whether a friend request from requester to receiver waits for an answer. */
	public synchronized boolean hasRequest(long requester, long receiver) {
		Map<Long, String> waiting = requests.get(receiver);
		return waiting != null && waiting.containsKey(requester);
	}

	public synchronized boolean follows(long follower, long followed) {
		return followsOf(follower).contains(followed);
	}

	/** The accounts an account follows, the first followed first. */
	public synchronized List<Long> followeesOf(long userId) {
		return followsOf(userId);
	}

	/** The accounts following an account, newest first. */
	public synchronized List<Long> followersOf(long userId) {
		List<Long> followers = new ArrayList<Long>();
		for (long[] pair : follows) {
			if (pair[1] == userId) {
				followers.add(0, pair[0]);
			}
		}
		return followers;
	}

	/** The texts of the chat messages an account received, oldest first (from:text). */
	public synchronized List<String> chatTextsTo(long userId) {
		List<String> texts = new ArrayList<String>();
		for (Stored stored : inbox(userId, SOURCE_P2P).messages) {
			texts.add(stored.senderId + ":" + ((ImChatP2PNotify) stored.signal).getData().getText());
		}
		return texts;
	}

	/** How many kept messages (all sources) an account has not read yet. */
	public synchronized int unreadCount(long userId) {
		int count = 0;
		Map<String, Inbox> boxes = inboxes.get(userId);
		if (boxes != null) {
			for (Inbox box : boxes.values()) {
				count += box.messages.size() - box.read;
			}
		}
		return count;
	}

	/** A peer's app sends a text message, as ChatEventHandler builds it. */
	public void sendText(long fromId, long toId, String text) {
		Accounts.Account from = accounts.byId(fromId);
		BasicInfo source = Signals.set(new BasicInfo(), "userId", from.id, "nickname", from.nickName, "sex",
				String.valueOf(from.sex), "head_ico", from.iconUrl, "terminal", (byte) 1, "send_time",
				System.currentTimeMillis());
		TextInfo data = Signals.set(new TextInfo(), "source", source, "targetId", toId, "property", PROPERTY_TEXT,
				"text", text, "type", (byte) 0, "cmd", TEXT_CMD);
		relay(fromId, toId, data);
	}

	/** A peer's app asks an account to be its friend. */
	public void requestFriend(long fromId, long toId, String greet) {
		request(fromId, toId, greet);
	}

	/** A peer's app answers the friend request of requester (accept or refuse). */
	public void answerFriend(long receiverId, long requesterId, boolean accept) {
		answer(receiverId, requesterId, (byte) (accept ? 2 : 0), "");
	}

	/** Makes two accounts friends, as an accepted request does. */
	public synchronized void makeFriends(long a, long b) {
		friendsOf(a).put(b, new Friend());
		friendsOf(b).put(a, new Friend());
	}

	/** An account follows (or unfollows) another; a new follower is told to the followed account. */
	public void follow(long follower, long followed, boolean on) {
		boolean was;
		synchronized (this) {
			was = follows(follower, followed);
			for (int i = follows.size() - 1; i >= 0; i--) {
				if (follows.get(i)[0] == follower && follows.get(i)[1] == followed) {
					follows.remove(i);
				}
			}
			if (on) {
				follows.add(new long[] { follower, followed });
			}
		}
		if (on && !was) {
			tellFollowed(follower, followed);
		}
	}

	// ---- presence ----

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
		for (TlvSignal signal : onlineState(account.id)) {
			client.push(signal);
		}
		tellFriends(account.id, true, req.getAppid());
		ImChatOnlineResp resp = new ImChatOnlineResp();
		resp.setUserId(account.id);
		resp.setHeartBeat(HEARTBEAT_SECONDS);
		return resp;
	}

	/** What an account gets on going online: friends, blacklist, recent contacts, unread inboxes. */
	private synchronized List<TlvSignal> onlineState(long userId) {
		List<TlvSignal> signals = new ArrayList<TlvSignal>();
		if (!friendsOf(userId).isEmpty()) {
			List<FriendInfo> list = new ArrayList<FriendInfo>();
			for (Map.Entry<Long, Friend> entry : friendsOf(userId).entrySet()) {
				list.add(Signals.set(new FriendInfo(), "userId", entry.getKey(), "group", entry.getValue().group, "note",
						entry.getValue().note, "online", (byte) (online.containsKey(entry.getKey()) ? 1 : 0)));
			}
			signals.add(Signals.set(new ImChatFriendNotify(), "xfriend", list));
		}
		if (!blacklistOf(userId).isEmpty()) {
			signals.add(Signals.set(new ImChatBlacklistNotify(), "blacklistId", new ArrayList<Long>(blacklistOf(userId))));
		}
		Map<Long, Integer> contacts = recent.get(userId);
		if (contacts != null && !contacts.isEmpty()) {
			List<XContacts> list = new ArrayList<XContacts>();
			for (Map.Entry<Long, Integer> entry : contacts.entrySet()) {
				list.add(Signals.set(new XContacts(), "userId", entry.getKey(), "lasttime", entry.getValue()));
			}
			signals.add(Signals.set(new ImChatRecentContactsNotify(), "userId", userId, "xContacts", list));
		}
		Map<String, Inbox> boxes = inboxes.get(userId);
		if (boxes != null) {
			for (Map.Entry<String, Inbox> entry : boxes.entrySet()) {
				Inbox box = entry.getValue();
				if (box.messages.size() > box.read) {
					signals.add(Signals.set(new ImChatCloudOnlineNotify(), "source", entry.getKey(), "beginId", box.read,
							"endId", box.messages.size()));
				}
			}
		}
		return signals;
	}

	/** Tells an account's online friends that it came online or went offline. */
	private void tellFriends(long userId, boolean isOnline, int appId) {
		List<Long> ids;
		synchronized (this) {
			ids = new ArrayList<Long>(friendsOf(userId).keySet());
		}
		for (Long friend : ids) {
			server.pushTo(friend, Signals.set(new ImChatFriendStatusNotify(), "friendid", userId, "state",
					(byte) (isOnline ? 1 : 0), "appid", appId));
		}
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
			tellFriends(id, false, 0);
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

	// ---- private chat and the cloud ----

	/**
	 * A chat message: kept in the target's chat inbox and pushed to the target when online. A
	 * target that blacklisted the sender gets nothing, and the sender no reply (its send times out).
	 */
	private TlvSignal p2p(ImChatP2PReq req, Client client) {
		Long from = client.userId();
		Long to = Signals.get(req, "targetId");
		TextInfo data = Signals.get(req, "data");
		if (from == null || to == null || data == null || accounts.byId(to) == null || !relay(from, to, data)) {
			return null;
		}
		return Signals.set(new ImChatP2PResp(), "targetId", to, "unique", Signals.get(req, "unique"));
	}

	/** Delivers a chat message from one account to another; false when the receiver blocks the sender. */
	private boolean relay(long from, long to, TextInfo data) {
		synchronized (this) {
			if (isBlacklisted(to, from)) {
				return false;
			}
			int now = (int) (System.currentTimeMillis() / 1000);
			recentOf(from).put(to, now);
			recentOf(to).put(from, now);
		}
		ImChatP2PNotify notify = Signals.set(new ImChatP2PNotify(), "sourceId", from, "targetId", to, "data", data,
				"mtime", System.currentTimeMillis() / 1000);
		deliver(to, from, SOURCE_P2P, notify);
		return true;
	}

	/**
	 * Delivers a signal to an account: a signal with a cloud id is kept in the account's inbox of
	 * the source and pushed when the account is online; one without is pushed when online, else kept.
	 */
	private void deliver(long to, long from, String source, TlvSignal signal) {
		boolean cloud = hasField(signal, "cloudId");
		synchronized (this) {
			if (cloud || !online.containsKey(to)) {
				Inbox box = inbox(to, source);
				box.messages.add(new Stored(signal, from, System.currentTimeMillis()));
				if (cloud) {
					Signals.set(signal, "cloudId", box.messages.size());
					if (hasField(signal, "source")) {
						Signals.set(signal, "source", source);
					}
				}
			}
		}
		if (cloud || isOnline(to)) {
			server.pushTo(to, signal);
		}
	}

	private static boolean hasField(Object target, String name) {
		try {
			Signals.get(target, name);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/** Pulling an inbox: one ImChatCloudLimitNotify per kept message from index, at most limit. */
	private TlvSignal cloudLimit(ImChatCloudLimitReq req, Client client) throws Exception {
		Long me = client.userId();
		String source = Signals.get(req, "source");
		int index = ((Integer) Signals.get(req, "index")).intValue();
		int limit = ((Integer) Signals.get(req, "limit")).intValue();
		if (me == null || source == null) {
			return null;
		}
		List<TlvSignal> notifies = new ArrayList<TlvSignal>();
		synchronized (this) {
			Inbox box = inbox(me, source);
			for (int i = Math.max(1, index); i < index + limit && i <= box.messages.size(); i++) {
				Stored stored = box.messages.get(i - 1);
				byte[] packet;
				if (SOURCE_PUSH.equals(source)) {
					packet = Signals.get(stored.signal, "data");
				} else {
					packet = body(Signals.set(new CloudMsg(), "cmdId", Signals.msg(stored.signal.getClass()).msgCode(), "object",
							body(stored.signal), "mtime", (int) (stored.time / 1000), "userId", stored.senderId));
				}
				notifies.add(Signals.set(new ImChatCloudLimitNotify(), "session", Signals.get(req, "session"), "source",
						source, "count", box.messages.size(), "indexId", i, "ptime", stored.time / 1000, "packet", packet));
			}
		}
		for (TlvSignal notify : notifies) {
			client.push(notify);
		}
		return new ImChatCloudLimitResp();
	}

	private byte[] body(TlvSignal signal) throws Exception {
		return TlvCodecUtil.encodeTlvSignal(signal, server.store().getTlvFieldMeta(signal.getClass()), server.store());
	}

	private TlvSignal cloudRead(ImChatCloudMsgReadReq req, Client client) {
		Long me = client.userId();
		String source = Signals.get(req, "source");
		int index = ((Integer) Signals.get(req, "index")).intValue();
		if (me != null && source != null) {
			synchronized (this) {
				Inbox box = inbox(me, source);
				box.read = Math.max(box.read, Math.min(index, box.messages.size()));
			}
		}
		return Signals.set(new ImChatCloudMsgReadResp(), "source", source, "index", index);
	}

	// ---- friends ----

	private TlvSignal addFriend(ImChatAddFriendReq req, Client client) {
		Long me = client.userId();
		Long other = Signals.get(req, "opuserid");
		if (me != null && other != null && accounts.byId(other) != null) {
			request(me, other, (String) Signals.get(req, "greet"));
		}
		return new ImChatAddFriendResp();
	}

	/**
	 * A friend request: the receiver is told (ImChatAddFriendNotify), unless the two are friends
	 * already, it is the requester itself, or the receiver blacklisted the requester.
	 */
	private void request(long from, long to, String greet) {
		synchronized (this) {
			if (from == to || areFriends(from, to) || isBlacklisted(to, from)) {
				return;
			}
			Map<Long, String> waiting = requests.get(to);
			if (waiting == null) {
				waiting = new LinkedHashMap<Long, String>();
				requests.put(to, waiting);
			}
			waiting.put(from, greet);
		}
		deliver(to, from, SOURCE_SYSTEM, Signals.set(new ImChatAddFriendNotify(), "user", userInfo(from), "greet", greet));
	}

	private TlvSignal affirmFriend(ImChatAddFriendAffirmReq req, Client client) {
		Long me = client.userId();
		Long requester = Signals.get(req, "op_userId");
		Byte affirm = Signals.get(req, "affirm");
		byte answered = me == null || requester == null ? 0
				: answer(me, requester, affirm == null ? 0 : affirm.byteValue(), (String) Signals.get(req, "greet"));
		return Signals.set(new ImChatAddFriendAffirmResp(), "op_userId", requester, "affirm", answered, "greet",
				Signals.get(req, "greet"), "unique", Signals.get(req, "unique"));
	}

	/**
	 * Answers a waiting friend request (affirm 0 refuses, any other value accepts): accepted, the
	 * two become friends; the requester is told either way. Returns the answer that took effect:
	 * 0 when no request from the requester was waiting.
	 */
	private byte answer(long me, long requester, byte affirm, String greet) {
		synchronized (this) {
			Map<Long, String> waiting = requests.get(me);
			if (waiting == null || !waiting.containsKey(requester)) {
				return 0;
			}
			waiting.remove(requester);
			if (affirm != 0) {
				makeFriends(me, requester);
			}
		}
		deliver(requester, me, SOURCE_SYSTEM, Signals.set(new ImChatAddFriendAffirmNotify(), "user", userInfo(me), "affirm",
				affirm, "greet", greet));
		return affirm;
	}

	private TlvSignal deleteFriend(ImChatDelFriendReq req, Client client) {
		Long me = client.userId();
		Long other = Signals.get(req, "del_friend");
		Byte tag = Signals.get(req, "tag");
		boolean were = false;
		if (me != null && other != null) {
			synchronized (this) {
				were = friendsOf(me).remove(other) != null;
				friendsOf(other).remove(me);
			}
		}
		if (were) {
			deliver(other, me, SOURCE_SYSTEM, Signals.set(new ImChatDelFriendNotify(), "userInfo", userInfo(me), "tag", tag));
		}
		return Signals.set(new ImChatDelFriendResp(), "del_friend", other, "tag", tag);
	}

	/** Blacklisting (act 3) also ends a friendship; act 4 takes the account off the blacklist. */
	private TlvSignal operFriend(ImChatOperFriendReq req, Client client) {
		Long me = client.userId();
		Long other = Signals.get(req, "operId");
		Byte act = Signals.get(req, "act");
		byte state = 0;
		if (me != null && other != null && act != null) {
			synchronized (this) {
				if (act.byteValue() == ACT_BLACKLIST) {
					blacklistOf(me).add(other);
					friendsOf(me).remove(other);
					friendsOf(other).remove(me);
					state = 1;
				} else if (act.byteValue() == ACT_UNBLACKLIST) {
					state = (byte) (blacklistOf(me).remove(other) ? 1 : 0);
				}
			}
		}
		return Signals.set(new ImChatOperFriendResp(), "userId", me, "operId", other, "act", act, "oper_state", state,
				"unique", Signals.get(req, "unique"));
	}

	private TlvSignal setFriendInfo(ImChatSetFriendInfoReq req, Client client) {
		Long me = client.userId();
		Long other = Signals.get(req, "friendId");
		if (me != null && other != null) {
			synchronized (this) {
				Friend friend = friendsOf(me).get(other);
				if (friend != null) {
					friend.group = Signals.get(req, "group");
					friend.note = Signals.get(req, "note");
				}
			}
		}
		return new ImChatSetFriendInfoResp();
	}

	// ---- search, hot users and follows (ESB) ----

	/** Users whose id is the keyword or whose nickname holds it (any case), a page of them. */
	private TlvSignal searchUsers(SearchUsersReq req, Client client) {
		String keyword = req.getKeyword() == null ? "" : req.getKeyword().trim().toLowerCase(Locale.ROOT);
		List<Accounts.Account> found = new ArrayList<Accounts.Account>();
		for (Accounts.Account account : people()) {
			if (keyword.length() > 0 && (String.valueOf(account.id).equals(keyword)
					|| (account.nickName != null && account.nickName.toLowerCase(Locale.ROOT).contains(keyword)))) {
				found.add(account);
			}
		}
		List<QueryUserInfo> page = infos(req.getFenberixId(), page(found, (Integer) Signals.get(req, "userPage"),
				(Integer) Signals.get(req, "userPageSize")));
		return Signals.set(new SearchUsersResp(), "result", 0L, "msg", "", "queryUserInfos", page.isEmpty() ? null : page);
	}

	/** Hot users: the most followed first, the asking user left out. */
	private TlvSignal hotUsers(QueryHotUsersReq req, Client client) {
		Long me = Signals.get(req, "fenberixId");
		List<QueryUserInfo> page = infos(me, page(popular(me, false), (Integer) Signals.get(req, "userPage"),
				(Integer) Signals.get(req, "userPageSize")));
		return Signals.set(new QueryHotUsersResp(), "result", 0L, "msg", "", "queryUserInfos",
				page.isEmpty() ? null : new ArrayList<QueryUserInfo>(page));
	}

	/** The users an account follows, the latest followed first. */
	private TlvSignal focusUsers(QueryFocusUsersReq req, Client client) {
		Long me = Signals.get(req, "fenberixId");
		List<Accounts.Account> followed = new ArrayList<Accounts.Account>();
		synchronized (this) {
			List<Long> ids = new ArrayList<Long>(followsOf(me == null ? 0 : me));
			Collections.reverse(ids);
			for (Long id : ids) {
				Accounts.Account account = accounts.byId(id);
				if (account != null) {
					followed.add(account);
				}
			}
		}
		List<QueryUserInfo> page = infos(me, page(followed, (Integer) Signals.get(req, "userPage"),
				(Integer) Signals.get(req, "userPageSize")));
		return Signals.set(new QueryFocusUsersResp(), "result", 0L, "msg", "", "queryUserInfos", page.isEmpty() ? null : page);
	}

	/** Follow ("1") or unfollow ("0"); the reply carries the followed account's fan count. */
	private TlvSignal focusUser(FocusUserReq req, Client client) {
		Long me = Signals.get(req, "fenberixId");
		Long other = Signals.get(req, "toFenberixId");
		String focus = Signals.get(req, "focus");
		if (me == null || other == null || accounts.byId(other) == null || me.equals(other)) {
			return Signals.set(new FocusUserResp(), "result", 1L, "msg", "no such user", "focus", focus);
		}
		follow(me, other, "1".equals(focus));
		return Signals.set(new FocusUserResp(), "result", 0L, "msg", "", "focus", focus, "fansCount",
				followersOf(other).size());
	}

	/** Follow or unfollow several accounts; focusType 1 answers a single account, 2 several. */
	private TlvSignal batchFocus(BatchFocusUserReq req, Client client) {
		Long me = Signals.get(req, "fenberixId");
		String focus = Signals.get(req, "focus");
		List<Long> ids = Signals.get(req, "toFenberixIds");
		List<UserFansCount> counts = new ArrayList<UserFansCount>();
		if (me != null && ids != null) {
			for (Long id : ids) {
				if (accounts.byId(id) != null && !id.equals(me)) {
					follow(me, id, "1".equals(focus));
					counts.add(Signals.set(new UserFansCount(), "fenberixId", id, "fansCount", followersOf(id).size()));
				}
			}
		}
		return Signals.set(new BatchFocusUserResp(), "result", 0L, "msg", "", "focus", focus, "userFansCount", counts,
				"focusType", ids != null && ids.size() == 1 ? 1 : 2);
	}

	/** Tells an account that another one followed it (a JSON push, kept for it when offline). */
	private void tellFollowed(long follower, long followed) {
		Accounts.Account fan = accounts.byId(follower);
		Map<String, Object> message = new LinkedHashMap<String, Object>();
		message.put("fenberixId", fan.id);
		message.put("nickname", fan.nickName);
		message.put("iconUrl", fan.iconUrl);
		message.put("content", fan.nickName + " followed you");
		Map<String, Object> push = new LinkedHashMap<String, Object>();
		push.put("msgType", MSG_FOLLOWED);
		push.put("msgObject", message);
		deliver(followed, follower, SOURCE_PUSH, server.area(UserArea.class).imPush(null, new Gson().toJson(push)));
	}

	/** Users to follow: the most followed the account doesn't follow yet. */
	private TlvSignal recommendFocus(RecommendUserFocusReq req, Client client) {
		Long me = Signals.get(req, "fenberixId");
		List<RecommendUserFocusInfo> infos = new ArrayList<RecommendUserFocusInfo>();
		for (Accounts.Account account : page(popular(me, true), (Integer) Signals.get(req, "pageIndex"),
				(Integer) Signals.get(req, "pageSize"))) {
			infos.add(Signals.set(new RecommendUserFocusInfo(), "fenberixId", account.id, "nickName", account.nickName,
					"sex", Integer.valueOf(account.sex), "headUrl", account.iconUrl, "brief", account.signature,
					"content", account.signature, "focusState", "0"));
		}
		return Signals.set(new RecommendUserFocusResp(), "result", 0L, "recommendUserFocusInfos", infos.isEmpty() ? null : infos);
	}

	/** The people of the server: every account but the apps' secretaries. */
	private List<Accounts.Account> people() {
		List<Accounts.Account> people = new ArrayList<Accounts.Account>();
		for (Accounts.Account account : accounts.all()) {
			if (account.secretaryOfApp == null) {
				people.add(account);
			}
		}
		return people;
	}

	/** People other than me by fan count (most first, then newest id), optionally only unfollowed. */
	private List<Accounts.Account> popular(Long me, boolean unfollowedOnly) {
		List<Accounts.Account> people = new ArrayList<Accounts.Account>();
		final Map<Long, Integer> fans = new HashMap<Long, Integer>();
		for (Accounts.Account account : people()) {
			if (me != null && (account.id == me.longValue() || (unfollowedOnly && follows(me, account.id)))) {
				continue;
			}
			people.add(account);
			fans.put(account.id, followersOf(account.id).size());
		}
		Collections.sort(people, new Comparator<Accounts.Account>() {
			@Override
			public int compare(Accounts.Account a, Accounts.Account b) {
				int byFans = fans.get(b.id).compareTo(fans.get(a.id));
				return byFans != 0 ? byFans : Long.valueOf(b.id).compareTo(Long.valueOf(a.id));
			}
		});
		return people;
	}

	private static <T> List<T> page(List<T> all, Integer page, Integer size) {
		int n = size == null || size.intValue() <= 0 ? all.size() : size.intValue();
		int from = (page == null ? 0 : page.intValue()) * n;
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + n)));
	}

	/** The user infos of accounts as the asking account sees them (focus "1" for those it follows). */
	private List<QueryUserInfo> infos(Long me, List<Accounts.Account> list) {
		UserArea users = server.area(UserArea.class);
		List<QueryUserInfo> infos = new ArrayList<QueryUserInfo>();
		for (Accounts.Account account : list) {
			QueryUserInfo info = users.info(account);
			info.setFocus(me != null && follows(me, account.id) ? "1" : "0");
			infos.add(info);
		}
		return infos;
	}

	private UserInfo userInfo(long userId) {
		Accounts.Account account = accounts.byId(userId);
		return Signals.set(new UserInfo(), "userId", account.id, "nickname", account.nickName, "sex", account.sex,
				"head_icon", account.iconUrl, "signature", account.signature, "os", (byte) 1);
	}

	// ---- state helpers (call with the lock held) ----

	private Map<Long, Friend> friendsOf(long userId) {
		Map<Long, Friend> map = friends.get(userId);
		if (map == null) {
			map = new LinkedHashMap<Long, Friend>();
			friends.put(userId, map);
		}
		return map;
	}

	private Set<Long> blacklistOf(long userId) {
		Set<Long> set = blacklists.get(userId);
		if (set == null) {
			set = new LinkedHashSet<Long>();
			blacklists.put(userId, set);
		}
		return set;
	}

	/** Whom an account follows, oldest first. */
	private List<Long> followsOf(long userId) {
		List<Long> list = new ArrayList<Long>();
		for (long[] pair : follows) {
			if (pair[0] == userId) {
				list.add(pair[1]);
			}
		}
		return list;
	}

	private Map<Long, Integer> recentOf(long userId) {
		Map<Long, Integer> map = recent.get(userId);
		if (map == null) {
			map = new LinkedHashMap<Long, Integer>();
			recent.put(userId, map);
		}
		return map;
	}

	private Inbox inbox(long userId, String source) {
		Map<String, Inbox> boxes = inboxes.get(userId);
		if (boxes == null) {
			boxes = new LinkedHashMap<String, Inbox>();
			inboxes.put(userId, boxes);
		}
		Inbox box = boxes.get(source);
		if (box == null) {
			box = new Inbox();
			boxes.put(source, box);
		}
		return box;
	}
}
