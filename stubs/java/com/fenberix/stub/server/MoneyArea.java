/*
 * Stand-in server (local TCP server of the app's protocol): the money area. The one place that
 * keeps each user's balances by currency type ("1" coins, "31" points, "64" gift points, ...), VIP,
 * cars (mats), package items, withdrawals with their SMS codes, exchanges, game top-up orders and
 * the income from received gifts, and answers the wallet, mall, VIP, withdrawal, game top-up (and
 * a user's games: those topped up) and gift-income requests from that state. Other areas debit and credit through its public methods
 * (plain types, so tests reach them across class loaders too). What the server sells (VIP plans,
 * cash-out amounts, game top-ups, labels) comes from a data file (setting yaya.stub.money.data,
 * default stubs/data/money.json), the goods from the gift catalogue file (yaya.stub.gifts). The
 * state is saved as JSON (setting yaya.stub.money, default money.json beside the accounts file).
 * Units: coins ("1") are whole; amounts the app sends "in hundredths" (exchange values, cash-out
 * requirements, gift income) are hundredths of a coin, and 100 gift points make one coin.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.logic.model.serializable.QueryReChargeDetailInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetail;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QuerySonItemInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.CommitReChargeReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.CommitRechargeResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ExchangeCurrencyReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ExchangeCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryGameUserTypeInfo;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailsReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailsResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnInfo;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryUserChargeTypesReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryUserChargeTypesResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ReminderReChargeReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ReminderReChargeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyMatReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyMatResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyVipReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyVipResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.DrawGiftIncomeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.DrawGiftIncomeResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.SetUserMatReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.SetUserMatResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.VipInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.GetPhoneAuthCodeReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetPhoneAuthCodeResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetWithdrawMoneyListReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetWithdrawMoneyListResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserWithdrawHistoryReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserWithdrawHistoryResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawHistory;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawMoney;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPPlanInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MoneyArea implements Area {

	/** Coins (douya), whole units. */
	public static final String COINS = "1";

	/** Points (integral), bought with coins by ExchangeCurrencyReq. */
	public static final String POINTS = "31";

	/** Gift points (lidian): the income of received gifts, LIDIAN_PER_COIN of them make a coin. */
	public static final String GIFT_POINTS = "64";

	public static final long LIDIAN_PER_COIN = 100L;

	static final long RESULT_OK = 0L;

	static final long RESULT_FAILED = 1L;

	/** The balance is short (AppConstants.TYPE_9, the screens send the user to recharge). */
	static final long RESULT_SHORT = 9L;

	/** The balance is short for a game top-up (RechargeRebateActivity's balance tip). */
	static final long RESULT_GAME_SHORT = 83L;

	/** Cash-out states as the history screen reads them: 1 in progress, 2 paid, 3 refused. */
	static final String WITHDRAW_IN_PROGRESS = "1";

	/** Game top-up states as the order screen reads them: 1 being processed, 2 to correct. */
	static final String GAME_ORDER_PROCESSING = "1";

	/** One car (mat) a user owns. */
	public static final class Mat {
		public String matId;
		public String name;
		public String iconUrl;
		/** End of use, in ms. */
		public long expireTime;
		public boolean inUse;
	}

	/** One item in a user's package (prop bag); its packageId is its position there + 1 (items are never removed). */
	public static final class PackageItem {
		public long itemId;
		public String name;
		public String itemType;
		public String iconUrl;
		public int quantity;
		/** End of use in ms, 0 = none. */
		public long expireTime;
	}

	/** One cash-out request. */
	public static final class Withdrawal {
		public String transactionId;
		public int money;
		public int ratio;
		/** Coins taken, in hundredths. */
		public long douya;
		public String accountType;
		public String accountName;
		public String account;
		/** In seconds. */
		public long applyTime;
		public String state = WITHDRAW_IN_PROGRESS;
	}

	/** One game top-up order. */
	public static final class GameOrder {
		public String transactionId;
		public long gameId;
		public String userType;
		public String serverName;
		public String roleName;
		public String phone;
		public String qq;
		public String sex;
		public String career;
		public int douya;
		/** In seconds. */
		public long createTime;
		public String state = GAME_ORDER_PROCESSING;
		public boolean reminded;
	}

	/** One received gift and the income it brought. */
	public static final class GiftIncome {
		public String transactionId;
		public long senderId;
		public String senderNick;
		public String senderIcon;
		public String goodsId;
		public String goodsName;
		public String goodsType;
		public int count;
		/** Gift points it brought. */
		public long lidian;
		/** In seconds. */
		public long time;
		/** 0 not yet drawn, 1 drawn into coins. */
		public int state;
	}

	/** Everything the server keeps for one user. */
	public static final class Wallet {
		public long userId;
		public Map<String, Long> balances = new LinkedHashMap<String, Long>();
		public long vipId;
		/** End of the VIP, in ms; 0 = never had one. */
		public long vipExpire;
		public List<Mat> mats = new ArrayList<Mat>();
		public List<PackageItem> packages = new ArrayList<PackageItem>();
		public List<Withdrawal> withdrawals = new ArrayList<Withdrawal>();
		public List<GameOrder> gameOrders = new ArrayList<GameOrder>();
		public List<GiftIncome> gifts = new ArrayList<GiftIncome>();
	}

	private final Accounts accounts;

	private final File file;

	private final JsonObject data;

	private final List<JsonObject> goods = new ArrayList<JsonObject>();

	private final Map<Long, Wallet> wallets = new LinkedHashMap<Long, Wallet>();

	/** The last SMS code sent to each phone (the stand-in SMS gateway's outbox). */
	private final Map<String, String> smsCodes = new LinkedHashMap<String, String>();

	private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

	private final SecureRandom random = new SecureRandom();

	private long lastTransaction;

	public MoneyArea(Accounts accounts, File state, File data, File catalogue) throws IOException {
		this.accounts = accounts;
		this.file = state;
		this.data = readJson(data).getAsJsonObject();
		for (JsonElement item : readJson(catalogue).getAsJsonArray()) {
			goods.add(item.getAsJsonObject());
		}
		load();
	}

	/**
	 * With the files named by the settings (yaya.stub.money, default money.json beside the accounts
	 * file, whose ids it keys; yaya.stub.money.data; yaya.stub.gifts).
	 */
	public MoneyArea(Accounts accounts) throws IOException {
		this(accounts, new File(System.getProperty("yaya.stub.money",
				new File(Accounts.defaultFile().getAbsoluteFile().getParentFile(), "money.json").getPath())),
				new File(System.getProperty("yaya.stub.money.data", "stubs/data/money.json")), GiftCatalogue.defaultFile());
	}

	private static JsonElement readJson(File file) throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			return JsonParser.parseReader(reader);
		} finally {
			reader.close();
		}
	}

	private synchronized void load() throws IOException {
		if (file == null || !file.isFile()) {
			return;
		}
		Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			Wallet[] list = gson.fromJson(reader, Wallet[].class);
			if (list != null) {
				for (Wallet wallet : list) {
					wallets.put(wallet.userId, wallet);
				}
			}
		} finally {
			reader.close();
		}
	}

	private synchronized void save() {
		if (file == null) {
			return;
		}
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try {
			Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				gson.toJson(new ArrayList<Wallet>(wallets.values()), writer);
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("can't write " + file, e);
		}
	}

	@Override
	public void register(TcpServer server) {
		server.on(QueryUserCurrencyReq.class, this::currency);
		server.on(ExchangeCurrencyReq.class, this::exchange);
		server.on(QueryUserVipReq.class, this::userVip);
		server.on(QueryVIPInfosReq.class, this::vipInfos);
		server.on(BuyVipReq.class, this::buyVip);
		server.on(BuyMatReq.class, this::buyMat);
		server.on(QueryUserMatReq.class, this::userMats);
		server.on(SetUserMatReq.class, this::setMat);
		server.on(QueryUserPackageInfoReq.class, this::packageInfo);
		server.on(QueryItemDetailReq.class, this::itemDetail);
		server.on(GetWithdrawMoneyListReq.class, this::withdrawOptions);
		server.on(GetPhoneAuthCodeReq.class, this::smsCode);
		server.on(UserWithdrawReq.class, this::withdraw);
		server.on(QueryUserWithdrawHistoryReq.class, this::withdrawHistory);
		server.on(QueryReChargeReturnReq.class, this::gameRebates);
		server.on(QueryUserChargeTypesReq.class, this::gameUserTypes);
		server.on(CommitReChargeReq.class, this::gameTopUp);
		server.on(QueryReChargeDetailsReq.class, this::gameOrders);
		server.on(QueryReChargeDetailReq.class, this::gameOrder);
		server.on(ReminderReChargeReq.class, this::gameReminder);
		server.on(QueryUserGameReq.class, this::userGames);
		server.on(QueryLabelReq.class, this::label);
		server.on(QueryHarvestGiftInfosReq.class, this::receivedGifts);
		server.on(DrawGiftIncomeReq.class, this::drawIncome);
	}

	@Override
	public void closed(Client client) {
	}

	// ------------------------------------------------------------------ API for areas and tests

	private Wallet wallet(long userId) {
		Wallet wallet = wallets.get(userId);
		if (wallet == null) {
			wallet = new Wallet();
			wallet.userId = userId;
			wallets.put(userId, wallet);
		}
		return wallet;
	}

	/** The balance of a currency type. */
	public synchronized long balance(long userId, String type) {
		Wallet wallet = wallets.get(userId);
		Long value = wallet == null ? null : wallet.balances.get(type);
		return value == null ? 0L : value.longValue();
	}

	/** Adds to a balance. */
	public synchronized void credit(long userId, String type, long amount) {
		if (amount < 0) {
			throw new IllegalArgumentException("negative credit " + amount);
		}
		wallet(userId).balances.put(type, balance(userId, type) + amount);
		save();
	}

	/** Takes from a balance; false (and nothing changed) when it is short. */
	public synchronized boolean debit(long userId, String type, long amount) {
		if (amount < 0) {
			throw new IllegalArgumentException("negative debit " + amount);
		}
		long balance = balance(userId, type);
		if (balance < amount) {
			return false;
		}
		wallet(userId).balances.put(type, balance - amount);
		save();
		return true;
	}

	/**
	 * A gift received: credits its gift points to the receiver and lists it in the receiver's
	 * received gifts. Returns the record's transaction id.
	 */
	public synchronized String addGiftIncome(long receiverId, long senderId, String senderNick, String senderIcon,
			String goodsId, String goodsName, String goodsType, int count, long lidian) {
		GiftIncome gift = new GiftIncome();
		gift.transactionId = newTransactionId();
		gift.senderId = senderId;
		gift.senderNick = senderNick;
		gift.senderIcon = senderIcon;
		gift.goodsId = goodsId;
		gift.goodsName = goodsName;
		gift.goodsType = goodsType;
		gift.count = count;
		gift.lidian = lidian;
		gift.time = System.currentTimeMillis() / 1000;
		wallet(receiverId).gifts.add(gift);
		credit(receiverId, GIFT_POINTS, lidian);
		return gift.transactionId;
	}

	/** Adds a game top-up (its coins already taken) made at the given time, in seconds. */
	public synchronized GameOrder addGameOrder(long userId, long gameId, int douya, long createTime) {
		GameOrder order = new GameOrder();
		order.transactionId = newTransactionId();
		order.gameId = gameId;
		order.douya = douya;
		order.createTime = createTime;
		wallet(userId).gameOrders.add(order);
		save();
		return order;
	}

	/**
	 * Puts an item into a user's package (adds to the quantity of the same item and type, both timed or both not); an
	 * item of the catalogue is listed under the catalogue's itemType (the room's bag asks for its gifts, "1") with its picture.
	 */
	public synchronized void addPackageItem(long userId, long itemId, String name, String itemType, String iconUrl,
			int quantity, long expireMillis) {
		JsonObject[] found = goods(itemId);
		if (found != null) {
			itemType = found[1].get("itemType").getAsString();
			iconUrl = string(found[1], "iconUrl");
		}
		for (PackageItem item : wallet(userId).packages) {
			if (item.itemId == itemId && Objects.equals(item.itemType, itemType) && (item.expireTime == 0) == (expireMillis == 0)) {
				item.quantity += quantity;
				item.expireTime = Math.max(item.expireTime, expireMillis);
				save();
				return;
			}
		}
		PackageItem item = new PackageItem();
		item.itemId = itemId;
		item.name = name;
		item.itemType = itemType;
		item.iconUrl = iconUrl;
		item.quantity = quantity;
		item.expireTime = expireMillis;
		wallet(userId).packages.add(item);
		save();
	}

	/** Takes from a package item (packageId's entry when given); false (nothing taken) when the user has fewer or it expired. */
	public synchronized boolean takePackageItem(long userId, long itemId, Long packageId, int quantity) {
		List<PackageItem> packages = wallet(userId).packages;
		for (int i = 0; i < packages.size(); i++) {
			PackageItem item = packages.get(i);
			if (item.itemId == itemId && (packageId == null || i + 1 == packageId)
					&& item.quantity >= quantity && (item.expireTime == 0 || item.expireTime > System.currentTimeMillis())) {
				item.quantity -= quantity;
				save();
				return true;
			}
		}
		return false;
	}

	/** Every received gift, oldest first: {receiverId, senderId, lidian, count, timeSeconds}. */
	public synchronized List<long[]> giftLedger() {
		List<long[]> ledger = new ArrayList<long[]>();
		for (Wallet wallet : wallets.values()) {
			for (GiftIncome gift : wallet.gifts) {
				ledger.add(new long[] { wallet.userId, gift.senderId, gift.lidian, gift.count, gift.time });
			}
		}
		Collections.sort(ledger, new Comparator<long[]>() {
			@Override
			public int compare(long[] a, long[] b) {
				return Long.compare(a[4], b[4]);
			}
		});
		return ledger;
	}

	/**
	 * The gifts a user received, newest first, as {senderId, goodsId, goodsName, count, lidian,
	 * timeSeconds} strings joined by tabs (goodsId and goodsName as the giver's area recorded them).
	 */
	public synchronized List<String> giftsReceived(long userId) {
		List<String> result = new ArrayList<String>();
		for (GiftIncome gift : wallet(userId).gifts) {
			result.add(0, gift.senderId + "\t" + gift.goodsId + "\t" + gift.goodsName + "\t" + gift.count + "\t"
					+ gift.lidian + "\t" + gift.time);
		}
		return result;
	}

	/** The level of the user's VIP while it lasts, else 0. */
	public synchronized int vipLevel(long userId) {
		Wallet wallet = wallets.get(userId);
		if (wallet == null || wallet.vipExpire <= System.currentTimeMillis()) {
			return 0;
		}
		JsonObject vip = vip(wallet.vipId);
		return vip == null ? 0 : vip.get("vipLevel").getAsInt();
	}

	/** The last SMS code sent to a phone, or null (the stand-in SMS gateway's outbox). */
	public synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** The cars a user owns, as "matId:inUse" strings. */
	public synchronized List<String> mats(long userId) {
		List<String> result = new ArrayList<String>();
		for (Mat mat : wallet(userId).mats) {
			result.add(mat.matId + ":" + mat.inUse);
		}
		return result;
	}

	/** The states of a user's cash-out requests, newest last. */
	public synchronized List<String> withdrawalStates(long userId) {
		List<String> result = new ArrayList<String>();
		for (Withdrawal withdrawal : wallet(userId).withdrawals) {
			result.add(withdrawal.state);
		}
		return result;
	}

	private String newTransactionId() {
		return String.format("%d%04d", System.currentTimeMillis(), ++lastTransaction % 10000);
	}

	private static <T extends TlvSignal> T result(T reply, long result, String msg) {
		return Signals.set(reply, "result", result, "msg", msg);
	}

	private static long id(Object request, String field) {
		return Signals.getLong(request, field);
	}

	/** Money moves only for the account the connection logged in as. */
	private static boolean notOwn(long user, Client client) {
		return client.userId() == null || client.userId().longValue() != user;
	}

	private static final String NOT_OWN = "not logged in as this user";

	// ------------------------------------------------------------------ balances and exchange

	private synchronized TlvSignal currency(QueryUserCurrencyReq req, Client client) {
		long user = id(req, "fenberixId");
		List<String> types = Signals.get(req, "type");
		List<UserBalance> balances = new ArrayList<UserBalance>();
		if (types != null) {
			for (String type : types) {
				balances.add(Signals.set(new UserBalance(), "type", type, "balance", balance(user, type)));
			}
		}
		return Signals.set(result(new QueryUserCurrencyResp(), RESULT_OK, ""), "balances", balances);
	}

	/**
	 * Exchanges coins for another currency: value is in hundredths of the source, so value/100
	 * coins give value units of the target (ExchangeCurrencyDialog: 2 coins -> 200 points).
	 */
	private synchronized TlvSignal exchange(ExchangeCurrencyReq req, Client client) {
		long user = id(req, "fenberixId");
		if (notOwn(user, client)) {
			return Signals.set(new ExchangeCurrencyResp(), "result", RESULT_FAILED);
		}
		String from = Signals.get(req, "type");
		String to = Signals.get(req, "toType");
		long value = id(req, "value");
		if (!COINS.equals(from) || to == null || to.equals(from) || value <= 0 || value % 100 != 0) {
			return Signals.set(new ExchangeCurrencyResp(), "result", RESULT_FAILED);
		}
		if (!debit(user, from, value / 100)) {
			return Signals.set(new ExchangeCurrencyResp(), "result", RESULT_SHORT);
		}
		credit(user, to, value);
		return Signals.set(new ExchangeCurrencyResp(), "result", RESULT_OK);
	}

	// ------------------------------------------------------------------ VIP

	private JsonObject vip(long vipId) {
		for (JsonElement vip : data.getAsJsonArray("vips")) {
			if (vip.getAsJsonObject().get("vipId").getAsLong() == vipId) {
				return vip.getAsJsonObject();
			}
		}
		return null;
	}

	private static String string(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static Integer integer(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? null : Integer.valueOf(value.getAsInt());
	}

	private static String date(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	private synchronized TlvSignal userVip(QueryUserVipReq req, Client client) {
		long user = id(req, "fenberixId");
		List<VipInfo> infos = new ArrayList<VipInfo>();
		if (vipLevel(user) > 0) {
			Wallet wallet = wallet(user);
			infos.add(Signals.set(new VipInfo(), "vipUrl", string(vip(wallet.vipId), "vipIcon"), "expireDate",
					date(wallet.vipExpire)));
		}
		return Signals.set(result(new QueryUserVipResp(), RESULT_OK, ""), "vipInfos", infos);
	}

	private synchronized TlvSignal vipInfos(QueryVIPInfosReq req, Client client) {
		long user = id(req, "fenberixId");
		List<QueryVIPDetailInfo> details = new ArrayList<QueryVIPDetailInfo>();
		for (JsonElement element : data.getAsJsonArray("vips")) {
			JsonObject vip = element.getAsJsonObject();
			List<QueryVIPPlanInfo> plans = new ArrayList<QueryVIPPlanInfo>();
			for (JsonElement p : vip.getAsJsonArray("plans")) {
				JsonObject plan = p.getAsJsonObject();
				plans.add(Signals.set(new QueryVIPPlanInfo(), "planId", plan.get("planId").getAsLong(), "planDays",
						integer(plan, "planDays"), "planPrice", integer(plan, "planPrice"), "currencyType",
						string(plan, "currencyType"), "discount", integer(plan, "discount")));
			}
			details.add(Signals.set(new QueryVIPDetailInfo(), "vipId", vip.get("vipId").getAsLong(), "vipName",
					string(vip, "vipName"), "vipIcon", string(vip, "vipIcon"), "vipLevel", integer(vip, "vipLevel"),
					"planInfos", plans));
		}
		boolean active = vipLevel(user) > 0;
		Wallet wallet = wallet(user);
		return Signals.set(result(new QueryVIPInfosResp(), RESULT_OK, ""), "type", active ? 1 : 0, "expireDate",
				active ? date(wallet.vipExpire) : null, "queryVIPDetailInfos", details);
	}

	/** Buys a VIP plan with coins: the VIP runs planDays longer (from now, or from its end). */
	private synchronized TlvSignal buyVip(BuyVipReq req, Client client) {
		long user = id(req, "fenberixId");
		if (notOwn(user, client)) {
			return result(new BuyVipResp(), RESULT_FAILED, NOT_OWN);
		}
		JsonObject vip = vip(id(req, "vipId"));
		JsonObject plan = null;
		if (vip != null) {
			for (JsonElement p : vip.getAsJsonArray("plans")) {
				if (p.getAsJsonObject().get("planId").getAsLong() == id(req, "planId")) {
					plan = p.getAsJsonObject();
				}
			}
		}
		if (plan == null) {
			return result(new BuyVipResp(), RESULT_FAILED, "no such VIP plan");
		}
		int price = plan.get("planPrice").getAsInt();
		if (id(req, "price") != price) {
			return result(new BuyVipResp(), RESULT_FAILED, "the price has changed");
		}
		Wallet wallet = wallet(user);
		if (wallet.vipExpire > System.currentTimeMillis() && wallet.vipId != id(req, "vipId")) {
			return result(new BuyVipResp(), RESULT_FAILED, "another VIP is still running");
		}
		if (!debit(user, string(plan, "currencyType"), price)) {
			return result(new BuyVipResp(), RESULT_SHORT, "balance short, please recharge");
		}
		long start = Math.max(System.currentTimeMillis(), wallet.vipExpire);
		wallet.vipId = id(req, "vipId");
		wallet.vipExpire = start + plan.get("planDays").getAsLong() * 24L * 3600L * 1000L;
		save();
		return result(new BuyVipResp(), RESULT_OK, "");
	}

	// ------------------------------------------------------------------ goods, cars, package

	/** A goods entry of the catalogue by id (its price variants included), with its parent. */
	private JsonObject[] goods(long id) {
		for (JsonObject item : goods) {
			if (item.has("id") && item.get("id").getAsLong() == id) {
				return new JsonObject[] { item, item };
			}
			if (item.has("sonGiftInfoList")) {
				for (JsonElement son : item.getAsJsonArray("sonGiftInfoList")) {
					if (son.getAsJsonObject().get("id").getAsLong() == id) {
						return new JsonObject[] { son.getAsJsonObject(), item };
					}
				}
			}
		}
		return null;
	}

	/** Buys a car: the price and days come from the catalogue; the car is added or runs longer. */
	private synchronized TlvSignal buyMat(BuyMatReq req, Client client) {
		long user = id(req, "fenberixId");
		if (notOwn(user, client)) {
			return result(new BuyMatResp(), RESULT_FAILED, NOT_OWN);
		}
		JsonObject[] found = null;
		try {
			found = goods(Long.parseLong(String.valueOf((Object) Signals.get(req, "goodsId"))));
		} catch (NumberFormatException e) {
			// not a goods id
		}
		if (found == null || !"4".equals(string(found[1], "itemType"))) {
			return result(new BuyMatResp(), RESULT_FAILED, "no such car");
		}
		int price = found[0].get("price").getAsInt();
		if (id(req, "goodsPrice") != price) {
			return result(new BuyMatResp(), RESULT_FAILED, "the price has changed");
		}
		String currency = string(found[0], "currencyType") != null ? string(found[0], "currencyType") : COINS;
		if (!debit(user, currency, price)) {
			return result(new BuyMatResp(), RESULT_SHORT, "balance short, please recharge");
		}
		String matId = found[1].get("id").getAsString();
		long days = found[0].has("validTime") ? found[0].get("validTime").getAsLong() : 30L;
		Mat mat = null;
		for (Mat owned : wallet(user).mats) {
			if (owned.matId.equals(matId)) {
				mat = owned;
			}
		}
		if (mat == null) {
			mat = new Mat();
			mat.matId = matId;
			mat.name = string(found[1], "name");
			mat.iconUrl = string(found[1], "iconUrl");
			wallet(user).mats.add(mat);
		}
		mat.expireTime = Math.max(System.currentTimeMillis(), mat.expireTime) + days * 24L * 3600L * 1000L;
		save();
		return result(new BuyMatResp(), RESULT_OK, "");
	}

	private List<MatInfo> matInfos(long user) {
		List<MatInfo> infos = new ArrayList<MatInfo>();
		long now = System.currentTimeMillis();
		for (Mat mat : wallet(user).mats) {
			boolean running = mat.expireTime > now;
			infos.add(Signals.set(new MatInfo(), "matId", mat.matId, "matName", mat.name, "matUrl", mat.iconUrl,
					"status", mat.inUse && running ? "1" : "0", "expireTime", running ? Long.valueOf(mat.expireTime) : null));
		}
		return infos;
	}

	private synchronized TlvSignal userMats(QueryUserMatReq req, Client client) {
		return Signals.set(result(new QueryUserMatResp(), RESULT_OK, ""), "mats", matInfos(id(req, "fenberixId")));
	}

	/** Puts a car in use (one at a time); matId "-1" puts none in use. */
	private synchronized TlvSignal setMat(SetUserMatReq req, Client client) {
		long user = id(req, "fenberixId");
		if (notOwn(user, client)) {
			return result(new SetUserMatResp(), RESULT_FAILED, NOT_OWN);
		}
		String matId = Signals.get(req, "matId");
		Mat chosen = null;
		for (Mat mat : wallet(user).mats) {
			if (mat.matId.equals(matId)) {
				chosen = mat;
			}
		}
		if (!"-1".equals(matId) && (chosen == null || chosen.expireTime <= System.currentTimeMillis())) {
			return result(new SetUserMatResp(), RESULT_FAILED, "you don't own this car");
		}
		for (Mat mat : wallet(user).mats) {
			mat.inUse = mat == chosen;
		}
		save();
		return result(new SetUserMatResp(), RESULT_OK, "");
	}

	/** The package items (of itemType when given; expired ones left out), a page at a time. */
	private synchronized TlvSignal packageInfo(QueryUserPackageInfoReq req, Client client) {
		long user = id(req, "fenberixId");
		String type = Signals.get(req, "itemType");
		List<PackageUserInfo> items = new ArrayList<PackageUserInfo>();
		long now = System.currentTimeMillis();
		List<PackageItem> packages = wallet(user).packages;
		for (int i = 0; i < packages.size(); i++) {
			PackageItem item = packages.get(i);
			if ((type == null || type.length() == 0 || type.equals(item.itemType)) && item.quantity > 0
					&& (item.expireTime == 0 || item.expireTime > now)) {
				JsonObject[] found = goods(item.itemId);
				items.add(Signals.set(new PackageUserInfo(), "itemId", item.itemId, "itemName", item.name, "itemType",
						item.itemType, "itemIconUrl", item.iconUrl, "itemQuantity", item.quantity, "expireTime",
						item.expireTime == 0 ? null : Long.valueOf(item.expireTime / 1000), "usable", 1, "packageId",
						Long.valueOf(i + 1), "typeDescription",
						found == null ? null : string(found[1], "typeDescription")));
			}
		}
		return Signals.set(result(new QueryUserPackageInfoResp(), RESULT_OK, ""), "packageItems",
				page(items, (int) id(req, "page"), (int) id(req, "count")), "mats", matInfos(user));
	}

	private static <T> List<T> page(List<T> list, int index, int size) {
		if (size <= 0) {
			return list;
		}
		int from = Math.min(list.size(), Math.max(0, index) * size);
		return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + size)));
	}

	/** The catalogue entry of an item with its price variants; expand comes back as sent. */
	private synchronized TlvSignal itemDetail(QueryItemDetailReq req, Client client) {
		JsonObject[] found = goods(id(req, "itemId"));
		if (found == null) {
			return result(new QueryItemDetailResp(), RESULT_FAILED, "no such item");
		}
		JsonObject item = found[0];
		List<QuerySonItemInfo> sons = new ArrayList<QuerySonItemInfo>();
		if (item.has("sonGiftInfoList")) {
			for (JsonElement s : item.getAsJsonArray("sonGiftInfoList")) {
				sons.add(Signals.set(new QuerySonItemInfo(), "price", integer(s.getAsJsonObject(), "price"), "validTime",
						integer(s.getAsJsonObject(), "validTime")));
			}
		} else {
			sons.add(Signals.set(new QuerySonItemInfo(), "price", integer(item, "price"), "validTime",
					integer(item, "validTime")));
		}
		QueryItemDetail detail = Signals.set(new QueryItemDetail(), "id", integer(item, "id"), "name",
				string(item, "name"), "versionId", integer(item, "versionId"), "type", string(item, "type"), "price",
				integer(item, "price"), "describe", string(item, "describe"), "iconUrl", string(item, "iconUrl"),
				"currencyType", string(item, "currencyType"), "validTime", integer(item, "validTime"), "discount",
				integer(item, "discount"), "querySonItemInfos", sons);
		return Signals.set(result(new QueryItemDetailResp(), RESULT_OK, ""), "queryItemDetail", detail, "expand",
				Signals.get(req, "expand"));
	}

	// ------------------------------------------------------------------ cash-out

	private JsonObject withdrawOption(String money) {
		for (JsonElement option : data.getAsJsonArray("withdrawOptions")) {
			if (option.getAsJsonObject().get("money").getAsString().equals(money)) {
				return option.getAsJsonObject();
			}
		}
		return null;
	}

	private synchronized TlvSignal withdrawOptions(GetWithdrawMoneyListReq req, Client client) {
		List<UserWithdrawMoney> options = new ArrayList<UserWithdrawMoney>();
		for (JsonElement element : data.getAsJsonArray("withdrawOptions")) {
			JsonObject option = element.getAsJsonObject();
			options.add(Signals.set(new UserWithdrawMoney(), "money", integer(option, "money"), "ratio",
					integer(option, "ratio"), "douya", integer(option, "douya")));
		}
		return Signals.set(result(new GetWithdrawMoneyListResp(), RESULT_OK, ""), "withdrawMoneys", options);
	}

	/** Sends a 6-digit code to the phone (the stand-in gateway keeps it; see lastSmsCode). */
	private synchronized TlvSignal smsCode(GetPhoneAuthCodeReq req, Client client) {
		String phone = Signals.get(req, "phone");
		if (phone == null || !phone.matches("[0-9]{5,15}")) {
			return result(new GetPhoneAuthCodeResp(), RESULT_FAILED, "not a phone number");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		System.out.println("[stub-sms] to +" + Signals.get(req, "area") + " " + phone + ": " + code);
		return result(new GetPhoneAuthCodeResp(), RESULT_OK, "");
	}

	/**
	 * Type "1" checks that the balance covers the amount; type "2" checks the SMS code sent to the
	 * account's bound phone, takes the coins and records the request (in progress).
	 */
	private synchronized TlvSignal withdraw(UserWithdrawReq req, Client client) {
		long user = id(req, "fenberixId");
		if (notOwn(user, client)) {
			return result(new UserWithdrawResp(), RESULT_FAILED, NOT_OWN);
		}
		JsonObject option = withdrawOption(String.valueOf((Object) Signals.get(req, "applyMoney")));
		if (option == null) {
			return result(new UserWithdrawResp(), RESULT_FAILED, "this amount can't be drawn");
		}
		long douya = option.get("douya").getAsLong();
		if (balance(user, COINS) * 100 < douya) {
			return result(new UserWithdrawResp(), RESULT_SHORT, "balance short");
		}
		if ("1".equals(Signals.get(req, "type"))) {
			return result(new UserWithdrawResp(), RESULT_OK, "");
		}
		if (!"2".equals(Signals.get(req, "type"))) {
			return result(new UserWithdrawResp(), RESULT_FAILED, "unknown request type");
		}
		Accounts.Account account = accounts.byId(user);
		String phone = Signals.get(req, "phone");
		if (account == null || account.phone == null || !account.phone.equals(phone)) {
			return result(new UserWithdrawResp(), RESULT_FAILED, "bind your phone first");
		}
		String code = smsCodes.get(phone);
		if (code == null || !code.equals(Signals.get(req, "smsCode"))) {
			return result(new UserWithdrawResp(), RESULT_FAILED, "wrong verification code");
		}
		smsCodes.remove(phone);
		// whole coins are taken; a requirement in part-coins takes the next whole coin
		debit(user, COINS, (douya + 99) / 100);
		Withdrawal withdrawal = new Withdrawal();
		withdrawal.transactionId = newTransactionId();
		withdrawal.money = option.get("money").getAsInt();
		withdrawal.ratio = option.get("ratio").getAsInt();
		withdrawal.douya = douya;
		withdrawal.accountType = Signals.get(req, "accountType");
		withdrawal.accountName = Signals.get(req, "accountName");
		withdrawal.account = Signals.get(req, "account");
		withdrawal.applyTime = System.currentTimeMillis() / 1000;
		wallet(user).withdrawals.add(withdrawal);
		save();
		return result(new UserWithdrawResp(), RESULT_OK, "");
	}

	/** The cash-out requests, newest first, a page at a time. */
	private synchronized TlvSignal withdrawHistory(QueryUserWithdrawHistoryReq req, Client client) {
		long user = id(req, "fenberixId");
		List<UserWithdrawHistory> history = new ArrayList<UserWithdrawHistory>();
		for (Withdrawal w : wallet(user).withdrawals) {
			history.add(0, Signals.set(new UserWithdrawHistory(), "transactionId", w.transactionId, "applyMoney",
					String.valueOf(w.money), "accountType", w.accountType, "accountName", w.accountName, "account",
					w.account, "applyTime", w.applyTime, "applyState", w.state, "ratio", String.valueOf(w.ratio),
					"fenberixId", user));
		}
		return Signals.set(result(new QueryUserWithdrawHistoryResp(), RESULT_OK, ""), "userWithdrawHistory",
				page(history, (int) id(req, "pageIndex"), (int) id(req, "pageSize")));
	}

	// ------------------------------------------------------------------ game top-ups

	private JsonObject game(long gameId) {
		for (JsonElement game : data.getAsJsonArray("games")) {
			if (game.getAsJsonObject().get("gameId").getAsLong() == gameId) {
				return game.getAsJsonObject();
			}
		}
		return null;
	}

	private synchronized TlvSignal gameRebates(QueryReChargeReturnReq req, Client client) {
		JsonObject game = game(id(req, "gameId"));
		if (game == null) {
			return result(new QueryReChargeReturnResp(), RESULT_FAILED, "no such game");
		}
		List<QueryReChargeReturnInfo> tiers = new ArrayList<QueryReChargeReturnInfo>();
		for (JsonElement t : game.getAsJsonArray("rebates")) {
			JsonObject tier = t.getAsJsonObject();
			tiers.add(Signals.set(new QueryReChargeReturnInfo(), "gameId", id(req, "gameId"), "currency_type",
					string(tier, "currency_type"), "rate", integer(tier, "rate"), "minDouYa", integer(tier, "minDouYa"),
					"maxDouYa", integer(tier, "maxDouYa")));
		}
		return Signals.set(result(new QueryReChargeReturnResp(), RESULT_OK, ""), "queryReChargeReturnInfos", tiers);
	}

	/** The account types of the games (the request names no game: all of them, once each). */
	private synchronized TlvSignal gameUserTypes(QueryUserChargeTypesReq req, Client client) {
		List<String> names = new ArrayList<String>();
		for (JsonElement game : data.getAsJsonArray("games")) {
			for (JsonElement name : game.getAsJsonObject().getAsJsonArray("userTypes")) {
				if (!names.contains(name.getAsString())) {
					names.add(name.getAsString());
				}
			}
		}
		List<QueryGameUserTypeInfo> types = new ArrayList<QueryGameUserTypeInfo>();
		for (String name : names) {
			types.add(Signals.set(new QueryGameUserTypeInfo(), "name", name));
		}
		return Signals.set(result(new QueryUserChargeTypesResp(), RESULT_OK, ""), "queryGameUserTypeInfos", types);
	}

	private QueryReChargeDetailInfo detail(long user, GameOrder order) {
		return Signals.set(new QueryReChargeDetailInfo(), "fenberixId", user, "game_server_name", order.serverName,
				"game_role_name", order.roleName, "douya", order.douya, "create_time", order.createTime, "state",
				order.state, "transactionId", order.transactionId, "isSend", order.reminded ? "1" : "0", "userType",
				order.userType, "sex", order.sex, "gameCareer", order.career, "gameId", order.gameId, "qq", order.qq,
				"phone", order.phone);
	}

	/**
	 * operationType "0" places a top-up (the coins are taken), "1" corrects the details of an
	 * order (the amount stays).
	 */
	private synchronized TlvSignal gameTopUp(CommitReChargeReq req, Client client) {
		long user = id(req, "fenberixId");
		if (notOwn(user, client)) {
			return result(new CommitRechargeResp(), RESULT_FAILED, NOT_OWN);
		}
		if (game(id(req, "gameId")) == null) {
			return result(new CommitRechargeResp(), RESULT_FAILED, "no such game");
		}
		GameOrder order = null;
		if ("1".equals(Signals.get(req, "operationType"))) {
			for (GameOrder o : wallet(user).gameOrders) {
				if (o.transactionId.equals(Signals.get(req, "transactionId"))) {
					order = o;
				}
			}
			if (order == null) {
				return result(new CommitRechargeResp(), RESULT_FAILED, "no such order");
			}
			order.state = GAME_ORDER_PROCESSING;
		} else {
			int douya = (int) id(req, "douya");
			if (douya <= 0) {
				return result(new CommitRechargeResp(), RESULT_FAILED, "amount must be above 0");
			}
			if (!debit(user, COINS, douya)) {
				return result(new CommitRechargeResp(), RESULT_GAME_SHORT, "balance short");
			}
			order = addGameOrder(user, id(req, "gameId"), douya, System.currentTimeMillis() / 1000);
		}
		order.userType = Signals.get(req, "userType");
		order.serverName = Signals.get(req, "gameServerName");
		order.roleName = Signals.get(req, "gameRoleName");
		order.phone = Signals.get(req, "phone");
		order.qq = Signals.get(req, "qq");
		order.sex = Signals.get(req, "sex");
		order.career = Signals.get(req, "gameCareer");
		save();
		return Signals.set(result(new CommitRechargeResp(), RESULT_OK, ""), "queryReChargeDetailInfo", detail(user, order));
	}

	/** The game top-ups (of gameId when not 0), newest first, a page at a time. */
	private synchronized TlvSignal gameOrders(QueryReChargeDetailsReq req, Client client) {
		long user = id(req, "fenberixId");
		long gameId = id(req, "gameId");
		List<QueryReChargeDetailInfo> orders = new ArrayList<QueryReChargeDetailInfo>();
		for (GameOrder order : wallet(user).gameOrders) {
			if (gameId == 0 || order.gameId == gameId) {
				orders.add(0, detail(user, order));
			}
		}
		return Signals.set(result(new QueryReChargeDetailsResp(), RESULT_OK, ""), "queryReChargeReturnInfos",
				page(orders, (int) id(req, "page"), (int) id(req, "pageSize")));
	}

	/** One game top-up by its transaction id (a push's link to it). */
	private synchronized TlvSignal gameOrder(QueryReChargeDetailReq req, Client client) {
		long user = id(req, "fenberixId");
		for (GameOrder order : wallet(user).gameOrders) {
			if (order.transactionId.equals(Signals.get(req, "transactionId"))) {
				return Signals.set(result(new QueryReChargeDetailResp(), RESULT_OK, ""), "queryReChargeDetailInfo",
						detail(user, order));
			}
		}
		return result(new QueryReChargeDetailResp(), RESULT_FAILED, "no such order");
	}

	/** The games the user has topped up, once each, a page at a time. */
	private synchronized TlvSignal userGames(QueryUserGameReq req, Client client) {
		List<QueryGameInfo> games = new ArrayList<QueryGameInfo>();
		List<Long> ids = new ArrayList<Long>();
		for (GameOrder order : wallet(id(req, "fenberixId")).gameOrders) {
			JsonObject game = game(order.gameId);
			if (game != null && !ids.contains(order.gameId)) {
				ids.add(order.gameId);
				games.add(Signals.set(new QueryGameInfo(), "gameId", order.gameId, "gameName", string(game, "gameName"),
						"iconUrl", string(game, "iconUrl")));
			}
		}
		return Signals.set(result(new QueryUserGameResp(), RESULT_OK, ""), "queryGameInfos",
				page(games, (int) id(req, "gamePage"), (int) id(req, "gamePageSize")));
	}

	/** Hurries an order being processed; once per order. */
	private synchronized TlvSignal gameReminder(ReminderReChargeReq req, Client client) {
		long user = id(req, "fenberixId");
		for (GameOrder order : wallet(user).gameOrders) {
			if (order.transactionId.equals(Signals.get(req, "transactionId"))) {
				if (!GAME_ORDER_PROCESSING.equals(order.state) || order.reminded) {
					return result(new ReminderReChargeResp(), RESULT_FAILED, "already sent");
				}
				order.reminded = true;
				save();
				return result(new ReminderReChargeResp(), RESULT_OK, "");
			}
		}
		return result(new ReminderReChargeResp(), RESULT_FAILED, "no such order");
	}

	private synchronized TlvSignal label(QueryLabelReq req, Client client) {
		JsonObject labels = data.getAsJsonObject("labels");
		String key = Signals.get(req, "key");
		return Signals.set(new QueryLabelResp(), "value", key == null ? null : string(labels, key));
	}

	// ------------------------------------------------------------------ received gifts

	/** The received gifts: orderType 2 by value, else newest first; a page at a time. */
	private synchronized TlvSignal receivedGifts(QueryHarvestGiftInfosReq req, Client client) {
		long user = id(req, "fenberixId");
		List<GiftIncome> gifts = new ArrayList<GiftIncome>(wallet(user).gifts);
		Collections.reverse(gifts);
		if (id(req, "orderType") == 2) {
			Collections.sort(gifts, new Comparator<GiftIncome>() {
				@Override
				public int compare(GiftIncome a, GiftIncome b) {
					return Long.compare(b.lidian, a.lidian);
				}
			});
		}
		List<QueryHarvestGiftDetailInfo> infos = new ArrayList<QueryHarvestGiftDetailInfo>();
		for (GiftIncome gift : page(gifts, (int) id(req, "pageIndex"), (int) id(req, "pageSize"))) {
			infos.add(Signals.set(new QueryHarvestGiftDetailInfo(), "transactionId", gift.transactionId, "fenberixId",
					gift.senderId, "nickName", gift.senderNick, "goodsId", gift.goodsId, "goodsName", gift.goodsName,
					"goodsType", gift.goodsType, "goodsItems", gift.count, "currencyCount", gift.lidian, "harvestTime",
					gift.time, "iconUrl", gift.senderIcon, "currencyType", GIFT_POINTS, "state", gift.state));
		}
		return Signals.set(result(new QueryHarvestGiftInfosResp(), RESULT_OK, ""), "queryHarvestGiftDetailInfos", infos,
				"orderType", Signals.get(req, "orderType"), "income", (int) balance(user, GIFT_POINTS));
	}

	/**
	 * Type 1 tells the gift income not yet drawn (in hundredths of a coin); type 2 draws it: the
	 * whole coins it makes are credited, the rest stays.
	 */
	private synchronized TlvSignal drawIncome(DrawGiftIncomeReq req, Client client) {
		long user = id(req, "chairId");
		if (notOwn(user, client)) {
			return result(new DrawGiftIncomeResp(), RESULT_FAILED, NOT_OWN);
		}
		long income = balance(user, GIFT_POINTS);
		long type = id(req, "type");
		if (type == 1) {
			return Signals.set(result(new DrawGiftIncomeResp(), RESULT_OK, ""), "type", 1, "income", (int) income);
		}
		if (type != 2) {
			return result(new DrawGiftIncomeResp(), RESULT_FAILED, "unknown request type");
		}
		long coins = income / LIDIAN_PER_COIN;
		if (coins == 0) {
			return Signals.set(result(new DrawGiftIncomeResp(), RESULT_FAILED, "not enough income to draw"), "type", 2);
		}
		debit(user, GIFT_POINTS, coins * LIDIAN_PER_COIN);
		credit(user, COINS, coins);
		for (GiftIncome gift : wallet(user).gifts) {
			gift.state = 1;
		}
		save();
		return Signals.set(result(new DrawGiftIncomeResp(), RESULT_OK, "drawn " + coins + " coins"), "type", 2,
				"income", (int) (coins * LIDIAN_PER_COIN));
	}
}
