/*
 * Stand-in server (local TCP server of the app's protocol): the anchor ("girl") pages. Answers the
 * ESB requests of GirlLogic those pages send from the other areas' state: the fans of a user are
 * who follows him (ImArea), ranked by what they gave him (their contribution, in gift points); the
 * gifts a user received and the gift dynamics (who sent what, when) come from the received-gift
 * records MoneyArea keeps for every gift given (UserGiveGiftReq); the gift catalogue of the gift
 * grid (QueryItemsReq, item type = the catalogue's "type") and the gift pictures come from the gift
 * catalogue file (setting yaya.stub.gifts). It also keeps who praised whom (PraiseUserReq, one
 * praise per user and never oneself). Pages are 0-based.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.girl.Gift;
import com.fenberix.yaya.network.tlv2.packet.girl.GiftRecord;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryFansReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryFansResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryGiftRecordReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryGiftRecordResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemsReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemsResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserGiftDyncReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserGiftDyncResp;
import com.fenberix.yaya.network.tlv2.protocol.user.PraiseUserReq;
import com.fenberix.yaya.network.tlv2.protocol.user.PraiseUserResp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GirlArea implements Area {

	static final long RESULT_OK = 0L;

	static final long RESULT_BAD_REQUEST = 1L;

	static final long RESULT_ALREADY = 2L;

	/** QueryItemInfo's fields that the catalogue file holds under the same name. */
	private static final String[] ITEM_FIELDS = { "name", "type", "checkCode", "describe", "iconUrl", "chatMsg",
			"chatPicUrl", "cartoonUrl", "voiceUrl", "currencyType", "noticeType", "wishType", "charmValueSwitch", "ext",
			"buyRequest", "node" };

	private final Accounts accounts;

	private final GiftCatalogue catalogue;

	private TcpServer server;

	/** Who praised each user (PraiseUserReq), in order. */
	private final Map<Long, Set<Long>> praises = new HashMap<Long, Set<Long>>();

	/** One received gift, as MoneyArea lists it. */
	private static final class Received {
		long senderId;
		String goodsId;
		String goodsName;
		int count;
		long lidian;
		long timeSeconds;
	}

	public GirlArea(Accounts accounts) throws IOException {
		this.accounts = accounts;
		this.catalogue = new GiftCatalogue(GiftCatalogue.defaultFile());
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(QueryFansReq.class, this::fans);
		server.on(QueryUserGiftDyncReq.class, this::gifts);
		server.on(QueryGiftRecordReq.class, this::records);
		server.on(QueryItemsReq.class, this::items);
		server.on(PraiseUserReq.class, this::praise);
	}

	/** How many users praised the user. */
	public synchronized int praiseCountOf(long userId) {
		Set<Long> by = praises.get(userId);
		return by == null ? 0 : by.size();
	}

	/** Did the one user praise the other? */
	public synchronized boolean praised(long by, long userId) {
		Set<Long> praisers = praises.get(userId);
		return praisers != null && praisers.contains(by);
	}

	/** A user praises another once (not himself); the reply gives the new count. */
	private synchronized TlvSignal praise(PraiseUserReq req, Client client) {
		Long by = Signals.get(req, "fenberixId");
		Long user = Signals.get(req, "receiver");
		if (by == null || user == null || by.equals(user) || accounts.byId(user) == null) {
			return Signals.set(new PraiseUserResp(), "result", RESULT_BAD_REQUEST, "msg", "cannot praise this user");
		}
		Set<Long> praisers = praises.get(user);
		if (praisers == null) {
			praisers = new LinkedHashSet<Long>();
			praises.put(user, praisers);
		}
		boolean added = praisers.add(by);
		return Signals.set(new PraiseUserResp(), "result", added ? RESULT_OK : RESULT_ALREADY, "msg",
				added ? "" : "already praised", "praiseCount", praisers.size(), "praise", "1");
	}

	@Override
	public void closed(Client client) {
	}

	/** The gifts a user received, newest first. */
	private List<Received> received(long userId) {
		List<Received> result = new ArrayList<Received>();
		MoneyArea money = server.area(MoneyArea.class);
		if (money == null) {
			return result;
		}
		for (String line : money.giftsReceived(userId)) {
			String[] f = line.split("\t", -1);
			Received gift = new Received();
			gift.senderId = Long.parseLong(f[0]);
			gift.goodsId = f[1];
			gift.goodsName = f[2];
			gift.count = Integer.parseInt(f[3]);
			gift.lidian = Long.parseLong(f[4]);
			gift.timeSeconds = Long.parseLong(f[5]);
			result.add(gift);
		}
		return result;
	}

	/** The catalogue entry of a goods id, or null. */
	private JsonObject goods(String goodsId) {
		Long id = HttpStubServer.toLong(goodsId);
		return id == null ? null : catalogue.byId(id);
	}

	private static String text(JsonObject item, String name) {
		JsonElement value = item == null ? null : item.get(name);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static <T> List<T> page(List<T> all, Integer page, Integer size, int defaultSize) {
		int n = size == null || size.intValue() <= 0 ? defaultSize : size.intValue();
		int from = (page == null || page.intValue() < 0 ? 0 : page.intValue()) * n;
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + n)));
	}

	private QueryUserInfo info(long userId) {
		Accounts.Account account = accounts.byId(userId);
		return account == null ? Signals.set(new QueryUserInfo(), "fenberixId", userId)
				: server.area(UserArea.class).info(account);
	}

	/** Who follows the user, the biggest givers first (then the newest fans). */
	private TlvSignal fans(QueryFansReq req, Client client) {
		Long user = Signals.get(req, "fenberixId");
		ImArea im = server.area(ImArea.class);
		if (user == null || im == null) {
			return Signals.set(new QueryFansResp(), "result", RESULT_BAD_REQUEST, "msg", "no such user");
		}
		final Map<Long, Long> given = new HashMap<Long, Long>();
		for (Received gift : received(user)) {
			Long sum = given.get(gift.senderId);
			given.put(gift.senderId, (sum == null ? 0L : sum) + gift.lidian);
		}
		List<Long> fans = im.followersOf(user);
		Collections.sort(fans, new Comparator<Long>() {
			@Override
			public int compare(Long a, Long b) {
				Long ga = given.get(a);
				Long gb = given.get(b);
				return Long.compare(gb == null ? 0L : gb, ga == null ? 0L : ga);
			}
		});
		List<QueryUserInfo> infos = new ArrayList<QueryUserInfo>();
		for (Long fan : page(fans, (Integer) Signals.get(req, "userPage"), (Integer) Signals.get(req, "userPageSize"), 8)) {
			Long contribution = given.get(fan);
			infos.add(Signals.set(info(fan), "contribution", contribution == null ? 0 : contribution.intValue()));
		}
		return Signals.set(new QueryFansResp(), "result", RESULT_OK, "msg", "", "queryUserInfos", infos);
	}

	/** The gifts the user received of a goods type, one entry per gift with its total count. */
	private TlvSignal gifts(QueryUserGiftDyncReq req, Client client) {
		Long user = Signals.get(req, "fenberixId");
		String goodsType = Signals.get(req, "goodsType");
		if (user == null) {
			return Signals.set(new QueryUserGiftDyncResp(), "result", RESULT_BAD_REQUEST);
		}
		Map<String, Gift> byGoods = new LinkedHashMap<String, Gift>();
		for (Received gift : received(user)) {
			JsonObject goods = goods(gift.goodsId);
			if (goodsType != null && goodsType.length() > 0 && !goodsType.equals(text(goods, "type"))) {
				continue;
			}
			Gift total = byGoods.get(gift.goodsId);
			if (total == null) {
				byGoods.put(gift.goodsId, Signals.set(new Gift(), "giftName", gift.goodsName, "giftNum", gift.count,
						"giftUrl", text(goods, "iconUrl")));
			} else {
				Signals.set(total, "giftNum", total.getGiftNum() + gift.count);
			}
		}
		return Signals.set(new QueryUserGiftDyncResp(), "result", RESULT_OK, "gifts",
				page(new ArrayList<Gift>(byGoods.values()), (Integer) Signals.get(req, "page"),
						(Integer) Signals.get(req, "count"), 12));
	}

	/** Who sent the user what and when, newest first. */
	private TlvSignal records(QueryGiftRecordReq req, Client client) {
		Long user = Signals.get(req, "fenberixId");
		if (user == null) {
			return Signals.set(new QueryGiftRecordResp(), "result", RESULT_BAD_REQUEST, "msg", "no such user");
		}
		List<GiftRecord> records = new ArrayList<GiftRecord>();
		for (Received gift : page(received(user), (Integer) Signals.get(req, "recordPage"),
				(Integer) Signals.get(req, "recordPageSize"), 20)) {
			Accounts.Account sender = accounts.byId(gift.senderId);
			JsonObject goods = goods(gift.goodsId);
			records.add(Signals.set(new GiftRecord(), "fenberixId", gift.senderId, "nickname",
					sender == null ? null : sender.nickName, "iconUrl", sender == null ? null : sender.iconUrl, "level",
					sender == null ? 0 : UserArea.grade(sender.wealth), "sex", sender == null ? null : (int) sender.sex,
					"giftName", gift.goodsName, "giftQuantity", gift.count, "sendTime", gift.timeSeconds * 1000L,
					"cartoonUrl", text(goods, "cartoonUrl"), "giftIconUrl", text(goods, "iconUrl")));
		}
		return Signals.set(new QueryGiftRecordResp(), "result", RESULT_OK, "msg", "", "giftRecords", records);
	}

	/** The catalogue's items of a type (and bar type, when given). */
	private TlvSignal items(QueryItemsReq req, Client client) {
		String itemType = Signals.get(req, "itemType");
		String barType = Signals.get(req, "barType");
		List<QueryItemInfo> items = new ArrayList<QueryItemInfo>();
		for (JsonObject item : catalogue.all()) {
			if (itemType == null || !itemType.equals(text(item, "type"))
					|| (barType != null && barType.length() > 0 && !barType.equals(text(item, "barType")))) {
				continue;
			}
			QueryItemInfo info = Signals.set(new QueryItemInfo(), "id", item.get("id").getAsInt());
			for (String name : ITEM_FIELDS) {
				Signals.set(info, name, text(item, name));
			}
			for (String name : new String[] { "versionId", "price", "charmValue" }) {
				if (item.has(name)) {
					Signals.set(info, name, item.get(name).getAsInt());
				}
			}
			items.add(info);
		}
		return Signals.set(new QueryItemsResp(), "result", RESULT_OK, "queryItemInfos",
				page(items, (Integer) Signals.get(req, "itemPage"), (Integer) Signals.get(req, "itemPageSize"), 4));
	}
}
