/*
 * Stand-in server (local TCP server of the app's protocol): the red-packet area. A user puts up a
 * packet (AddRedPacketReq) in a room (belongType "1"), a group ("2") or a phone live ("5"): its
 * amount is taken from the sender's balance of the packet's currency (kept by MoneyArea) and split
 * into packageCount shares, equal (packageType "1", the request's price being one share) or random
 * (packageType "2", the price being the total; every share at least 1). The request's price is in
 * hundredths of the currency unit, which the balances keep in whole units. Each user may take one
 * share (ReceiveRedPacketReq), which is credited to that user; an empty packet answers 20029. A
 * packet lasts a day; what is left then goes back to the sender. A group packet is announced in
 * the group as a message of type "02" ("02|packetId|content", the form the app reads) to the
 * other members. Also answers the detail, receiver, by-place and my-packets queries.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfo;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketReceiversReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketReceiversResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketsByTypeReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketsByTypeResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryUserRedPacketInfo;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.ReceiveRedPacketReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.ReceiveRedPacketResp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RedPacketArea implements Area {

	/** Reply result: the sender's balance is short (AddRedPacketActivity shows RedPacketNoMoneyDialog). */
	static final long BALANCE_SHORT = 9L;

	/** Reply result: nothing left to take (the screens then show the packet as over). */
	static final long EMPTY = 20029L;

	/** How long a packet can be taken, in seconds. */
	static final long LIFETIME = 24 * 3600L;

	static final String STATE_BEFORE = "0";
	static final String STATE_AFTER = "1";
	static final String STATE_OVER = "2";
	static final String STATE_DELETE = "3";

	static final class Grab {
		final long userId;
		final int amount;
		final long time = GroupArea.now();

		Grab(long userId, int amount) {
			this.userId = userId;
			this.amount = amount;
		}
	}

	static final class Packet {
		long id;
		long senderId;
		String belongType;
		Long belongId;
		String packageType;
		String currencyType;
		String content;
		int total;
		int count;
		final long sendTime = GroupArea.now();
		long overTime;
		boolean refunded;
		/** The shares not taken yet. */
		final List<Integer> shares = new ArrayList<Integer>();
		final Map<Long, Grab> grabs = new LinkedHashMap<Long, Grab>();
	}

	private final Accounts accounts;

	private final Map<Long, Packet> packets = new LinkedHashMap<Long, Packet>();

	private final SecureRandom random = new SecureRandom();

	private long nextId = 1L;

	private TcpServer server;

	public RedPacketArea(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(AddRedPacketReq.class, this::add);
		server.on(ReceiveRedPacketReq.class, this::receive);
		server.on(QueryRedPacketDetailReq.class, this::detail);
		server.on(QueryRedPacketReceiversReq.class, this::receivers);
		server.on(QueryRedPacketInfosReq.class, this::mine);
		server.on(QueryRedPacketsByTypeReq.class, this::byPlace);
	}

	@Override
	public void closed(Client client) {
	}

	/** The amounts taken from a packet so far, by user (tests read the split here). */
	public synchronized Map<Long, Integer> taken(long packetId) {
		Map<Long, Integer> taken = new LinkedHashMap<Long, Integer>();
		Packet packet = packets.get(packetId);
		if (packet != null) {
			for (Grab grab : packet.grabs.values()) {
				taken.put(grab.userId, grab.amount);
			}
		}
		return taken;
	}

	/** The ids of the packets a user put up, oldest first. */
	public synchronized List<Long> packetsOf(long senderId) {
		List<Long> ids = new ArrayList<Long>();
		for (Packet packet : packets.values()) {
			if (packet.senderId == senderId) {
				ids.add(packet.id);
			}
		}
		return ids;
	}

	private MoneyArea money() {
		return server.area(MoneyArea.class);
	}

	private static <T extends TlvSignal> T failed(T reply, long result, String msg) {
		return Signals.set(reply, "result", result, "msg", msg);
	}

	private QueryUserInfo userInfo(long userId) {
		Accounts.Account account = accounts.byId(userId);
		if (account == null) {
			return Signals.set(new QueryUserInfo(), "fenberixId", userId);
		}
		return server.area(UserArea.class).info(account);
	}

	/** Splits total into count random shares of at least 1 each. */
	private List<Integer> randomShares(int total, int count) {
		List<Integer> shares = new ArrayList<Integer>();
		int left = total;
		for (int i = count; i > 1; i--) {
			// at least 1, at most twice the mean of what is left, leaving 1 for each other share
			int max = Math.min(left - (i - 1), Math.max(1, 2 * left / i));
			int share = 1 + random.nextInt(max);
			shares.add(share);
			left -= share;
		}
		shares.add(left);
		Collections.shuffle(shares, random);
		return shares;
	}

	private TlvSignal add(AddRedPacketReq req, Client client) {
		Long sender = Signals.get(req, "fenberixId");
		Long belongId = Signals.get(req, "belongId");
		String belongType = Signals.get(req, "belongType");
		String packageType = Signals.get(req, "packageType");
		Integer count = Signals.get(req, "packageCount");
		Integer price = Signals.get(req, "price");
		String currency = Signals.get(req, "currencyType");
		if (sender == null || !sender.equals(client.userId())) {
			return failed(new AddRedPacketResp(), 1L, "not your account");
		}
		if (count == null || count.intValue() <= 0 || price == null || price.intValue() <= 0 || currency == null) {
			return failed(new AddRedPacketResp(), 2L, "a packet needs shares and an amount");
		}
		if (price.intValue() % 100 != 0) {
			return failed(new AddRedPacketResp(), 3L, "amounts are in whole units");
		}
		int unit = price.intValue() / 100;
		int total = "1".equals(packageType) ? unit * count.intValue() : unit;
		if (total < count.intValue()) {
			return failed(new AddRedPacketResp(), 4L, "every share needs at least 1");
		}
		long id = putUp(sender, belongType, belongId, packageType, count.intValue(), total, currency,
				(String) Signals.get(req, "content"));
		if (id == -BALANCE_SHORT) {
			return failed(new AddRedPacketResp(), BALANCE_SHORT, "balance short");
		}
		if (id < 0) {
			return failed(new AddRedPacketResp(), -id, "only members put up packets in a group");
		}
		return Signals.set(new AddRedPacketResp(), "result", 0L, "msg", "", "packetId", id);
	}

	/**
	 * Puts up a packet of total whole units in count shares (packageType "1" equal, else random),
	 * taking the total from the sender's balance and announcing a group packet in the group.
	 * Returns its id, -9 when the balance is short, -5 when the sender is not in the group.
	 */
	public long putUp(long sender, String belongType, Long belongId, String packageType, int count, int total,
			String currency, String content) {
		GroupArea groups = server.area(GroupArea.class);
		boolean group = "2".equals(belongType);
		if (group && (belongId == null || groups == null || !groups.isMember(belongId, sender))) {
			return -5L;
		}
		if (!money().debit(sender, currency, total)) {
			return -BALANCE_SHORT;
		}
		Packet packet = new Packet();
		packet.senderId = sender;
		packet.belongType = belongType;
		packet.belongId = belongId;
		packet.packageType = packageType;
		packet.currencyType = currency;
		packet.content = content;
		packet.total = total;
		packet.count = count;
		packet.overTime = packet.sendTime + LIFETIME;
		if ("1".equals(packageType)) {
			for (int i = 0; i < count; i++) {
				packet.shares.add(total / count);
			}
		} else {
			packet.shares.addAll(randomShares(total, count));
		}
		synchronized (this) {
			packet.id = nextId++;
			packets.put(packet.id, packet);
		}
		if (group) {
			groups.say(belongId, sender, "02|" + packet.id + "|" + content, "02");
		}
		return packet.id;
	}

	/** A packet past its time gives what is left back to its sender, once. */
	private void expire(Packet packet) {
		int left = 0;
		synchronized (this) {
			if (packet.refunded || GroupArea.now() <= packet.overTime) {
				return;
			}
			packet.refunded = true;
			for (Integer share : packet.shares) {
				left += share;
			}
			packet.shares.clear();
		}
		if (left > 0) {
			money().credit(packet.senderId, packet.currencyType, left);
		}
	}

	private synchronized Packet packet(Long id) {
		return id == null ? null : packets.get(id);
	}

	private TlvSignal receive(ReceiveRedPacketReq req, Client client) {
		Long user = Signals.get(req, "fenberixId");
		Packet packet = packet((Long) Signals.get(req, "packetId"));
		if (user == null || !user.equals(client.userId())) {
			return failed(new ReceiveRedPacketResp(), 1L, "not your account");
		}
		if (packet == null) {
			return failed(new ReceiveRedPacketResp(), 2L, "no such red packet");
		}
		expire(packet);
		if ("2".equals(packet.belongType) && !server.area(GroupArea.class).isMember(packet.belongId, user)) {
			return failed(new ReceiveRedPacketResp(), 3L, "only members of the group take this packet");
		}
		int amount = take(packet.id, user);
		if (amount == -4) {
			return failed(new ReceiveRedPacketResp(), 4L, "you already took a share");
		}
		if (amount < 0) {
			return failed(new ReceiveRedPacketResp(), EMPTY, "nothing left");
		}
		return Signals.set(new ReceiveRedPacketResp(), "result", 0L, "msg", "", "price", amount);
	}

	/**
	 * A user takes a share of a packet, which is credited to the user. Returns the amount, -4 when
	 * the user already took one, -1 when nothing is left.
	 */
	public int take(long packetId, long user) {
		Packet packet = packet(packetId);
		int amount;
		synchronized (this) {
			if (packet.grabs.containsKey(user)) {
				return -4;
			}
			if (packet.shares.isEmpty()) {
				return -1;
			}
			amount = packet.shares.remove(packet.shares.size() - 1);
			packet.grabs.put(user, new Grab(user, amount));
		}
		money().credit(user, packet.currencyType, amount);
		return amount;
	}

	private synchronized QueryRedPacketDetail detailOf(Packet packet, Long viewer) {
		Grab mine = viewer == null ? null : packet.grabs.get(viewer);
		String state;
		if (mine != null) {
			state = STATE_AFTER;
		} else if (packet.refunded) {
			state = STATE_DELETE;
		} else if (packet.shares.isEmpty()) {
			state = STATE_OVER;
		} else {
			state = STATE_BEFORE;
		}
		Integer useTime = null;
		if (packet.shares.isEmpty() && !packet.refunded && !packet.grabs.isEmpty()) {
			long last = 0;
			for (Grab grab : packet.grabs.values()) {
				last = Math.max(last, grab.time);
			}
			useTime = Integer.valueOf((int) (last - packet.sendTime));
		}
		return Signals.set(new QueryRedPacketDetail(), "receiver", userInfo(packet.senderId), "allPrice", packet.total,
				"currencyType", packet.currencyType, "content", packet.content, "packetCount", packet.count,
				"usePacketCount", packet.grabs.size(), "userPrice", mine == null ? null : Integer.valueOf(mine.amount),
				"state", state, "useTime", useTime, "sendTime", packet.sendTime, "packetId", packet.id, "overTime",
				packet.overTime);
	}

	private TlvSignal detail(QueryRedPacketDetailReq req, Client client) {
		Packet packet = packet((Long) Signals.get(req, "packetId"));
		if (packet == null) {
			return failed(new QueryRedPacketDetailResp(), 2L, "no such red packet");
		}
		expire(packet);
		return Signals.set(new QueryRedPacketDetailResp(), "result", 0L, "msg", "", "queryRedPacketDetail",
				detailOf(packet, (Long) Signals.get(req, "fenberixId")));
	}

	private static <T> List<T> page(List<T> all, Integer page, Integer size) {
		int p = page == null ? 0 : page.intValue();
		int s = size == null || size.intValue() <= 0 ? all.size() : size.intValue();
		int from = Math.min(all.size(), p * s);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + s)));
	}

	private TlvSignal receivers(QueryRedPacketReceiversReq req, Client client) {
		Packet packet = packet((Long) Signals.get(req, "packetId"));
		if (packet == null) {
			return failed(new QueryRedPacketReceiversResp(), 2L, "no such red packet");
		}
		List<Grab> grabs;
		synchronized (this) {
			grabs = new ArrayList<Grab>(packet.grabs.values());
		}
		List<QueryUserRedPacketInfo> infos = new ArrayList<QueryUserRedPacketInfo>();
		for (Grab grab : page(grabs, Signals.get(req, "packetPage"), Signals.get(req, "packetPageSize"))) {
			infos.add(Signals.set(new QueryUserRedPacketInfo(), "queryUserInfo", userInfo(grab.userId), "content",
					packet.content, "price", grab.amount, "sendTime", grab.time));
		}
		return Signals.set(new QueryRedPacketReceiversResp(), "result", 0L, "msg", "", "queryUserRedPacketInfos", infos);
	}

	/**
	 * queryType "2": the shares the user took (each row shows the sender); "1": the packets the
	 * user put up (each row shows the user).
	 */
	private TlvSignal mine(QueryRedPacketInfosReq req, Client client) {
		Long user = Signals.get(req, "fenberixId");
		boolean sent = "1".equals(Signals.get(req, "queryType"));
		List<QueryRedPacketInfo> all = new ArrayList<QueryRedPacketInfo>();
		List<Long> cards = new ArrayList<Long>();
		int sum = 0;
		synchronized (this) {
			for (Packet packet : packets.values()) {
				Grab grab = user == null ? null : packet.grabs.get(user);
				if (sent && user != null && packet.senderId == user) {
					sum += packet.total;
					cards.add(user);
					all.add(Signals.set(new QueryRedPacketInfo(), "price", (long) packet.total, "sendTime",
							packet.sendTime, "currencyType", packet.currencyType));
				} else if (!sent && grab != null) {
					sum += grab.amount;
					cards.add(packet.senderId);
					all.add(Signals.set(new QueryRedPacketInfo(), "price", (long) grab.amount, "sendTime", grab.time,
							"currencyType", packet.currencyType));
				}
			}
		}
		List<QueryRedPacketInfo> shown = page(all, Signals.get(req, "packetPage"), Signals.get(req, "packetPageSize"));
		for (QueryRedPacketInfo info : shown) {
			Signals.set(info, "queryUserInfo", userInfo(cards.get(all.indexOf(info))));
		}
		return Signals.set(new QueryRedPacketInfosResp(), "result", 0L, "msg", "", "allPrice", sum,
				"queryRedPacketInfos", shown, "redPackageCount", all.size());
	}

	/** The packets put up in one room or group, newest first. */
	private TlvSignal byPlace(QueryRedPacketsByTypeReq req, Client client) {
		String belongType = Signals.get(req, "belongType");
		Long belongId = Signals.get(req, "belongId");
		Long viewer = Signals.get(req, "fenberixId");
		List<Packet> found = new ArrayList<Packet>();
		synchronized (this) {
			for (Packet packet : packets.values()) {
				if (packet.belongType != null && packet.belongType.equals(belongType) && packet.belongId != null
						&& packet.belongId.equals(belongId)) {
					found.add(0, packet);
				}
			}
		}
		List<QueryRedPacketDetail> details = new ArrayList<QueryRedPacketDetail>();
		for (Packet packet : page(found, Signals.get(req, "packetPage"), Signals.get(req, "packetPageSize"))) {
			expire(packet);
			details.add(detailOf(packet, viewer));
		}
		return Signals.set(new QueryRedPacketsByTypeResp(), "result", 0L, "msg", "", "queryRedPacketDetails", details);
	}
}
