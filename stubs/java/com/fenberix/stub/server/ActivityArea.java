/*
 * Stand-in server (local TCP server of the app's protocol): the activity area. Tasks whose progress
 * comes from what the user did here (live rooms entered and minutes watched, draws, votes, sends,
 * tickets, mall exchanges, a bound phone) and whose rewards go to the user's points and package;
 * the lucky wheel with its prize table, daily free draws, draw records, prize claims and delivery
 * addresses; the points mall with its stock and orders; the events (crowdfunding, votes, star
 * concerts) with their presents, participants, votes and tickets. What the server offers comes from
 * a data file (setting yaya.stub.activity, default stubs/data/activity.json), its pictures from
 * stubs/data/activity (published in the file store); the state lives in memory. Points and coins
 * are the money area's (MoneyArea.debit/credit/addPackageItem). Also counts the shares the app
 * reports, and gives the newcomer package (offered at an account's first login, UserArea) once per
 * account.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.logic.model.serializable.QueryExercisesResp;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfosReq;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfosResp;
import com.fenberix.yaya.network.tlv2.packet.task.ReceiveTaskRewardReq;
import com.fenberix.yaya.network.tlv2.packet.task.ReceiveTaskRewardResp;
import com.fenberix.yaya.network.tlv2.packet.task.TaskPackageDetail;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveCountReq;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveCountResp;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveTimeTaskReq;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveTimeTaskResp;
import com.fenberix.yaya.network.tlv2.protocol.action.UserShareAction;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ActiveUser;
import com.fenberix.yaya.network.tlv2.protocol.exercise.BuyTicketReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.BuyTicketResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ContributionRanking;
import com.fenberix.yaya.network.tlv2.protocol.exercise.CrowdfundingDetail;
import com.fenberix.yaya.network.tlv2.protocol.exercise.CrowdfundingPresent;
import com.fenberix.yaya.network.tlv2.protocol.exercise.JoinVoteReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.JoinVoteResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.PresentInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.PresentRecord;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryContributionRankingsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryContributionRankingsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingPresentsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingPresentsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExerciseByIdReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExerciseByIdResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExercisesReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryParticipantReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryParticipantResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryPresentRecordsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryPresentRecordsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryStarShowDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryStarShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryVoteDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryVoteDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.SendPresentReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.SendPresentResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.StarShowDetail;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteDetail;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallBuyRecordReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallBuyRecordResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallDelivery;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallItem;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderAddReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderAddResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemsReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemsResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDelivery;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDeliveryReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDeliveryResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryFreeCountReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryFreeCountResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryRecordReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryRecordResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryStatisticsReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryStatisticsResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.ReceiveLotteryItemReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.ReceiveLotteryItemResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.SaveLotteryDeliveryReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.SaveLotteryDeliveryResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.StartLotteryReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.StartLotteryResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryStatistics;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.GetScoreIntroductionReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.GetScoreIntroductionResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RewardLoginPackageReq;
import com.fenberix.yaya.network.tlv2.protocol.user.RewardLoginPackageResp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ActivityArea implements Area {

	/** Task states as the task screens read them: not done, ready to claim, claimed. */
	static final String TASK_OPEN = "1", TASK_CLAIMABLE = "2", TASK_CLAIMED = "3";

	/** PushMessageHandler's msgType of the newcomer reward offer (its dialog, NewcomerDialog). */
	static final int MSG_NEWCOMER = 1033;

	/** The newcomer reward's states: offered (the push), given (the answer to RewardLoginPackageReq). */
	static final int NEWCOMER_OFFERED = 1, NEWCOMER_GIVEN = 2;

	/** Draw states of StartLotteryResp: a prize, nothing won. */
	static final int DRAW_PRIZE = 1, DRAW_NOTHING = 2;

	/** Claim states (records, claims, deliveries): open, received, waiting for an address. */
	static final int CLAIM_OPEN = 0, CLAIM_DONE = 1, CLAIM_NEEDS_ADDRESS = 2;

	/** Prize kinds of the wheel's table. */
	static final int PRIZE_NOTHING = 0, PRIZE_POINTS = 1, PRIZE_COINS = 2, PRIZE_CARD = 3, PRIZE_PHYSICAL = 4;

	/** Mall goods of this type are sent to an address, of this one are a card key; the others go to the package. */
	static final String MALL_PHYSICAL = "5", MALL_CARD = "3";

	/** Results the event screens read: a vote needs a present, a balance is short, joining refused. */
	static final long RESULT_PRESENT = 2L, RESULT_SHORT = 5L, RESULT_CANT_JOIN = 8L, RESULT_FAILED = 1L;

	private static final long DAY = 24L * 60 * 60 * 1000;

	/** A delivery address (lottery prizes and mall goods share the user's last one). */
	static final class Address {
		String name;
		String tel;
		String address;
	}

	/** One draw of the wheel. */
	static final class Draw {
		String transactionId;
		long userId;
		String nickname;
		JsonObject prize;
		long time;
		int receiveStatus = CLAIM_OPEN;
		Integer deliveryStatus;
		String content;
		Long receiveTime;
		Address address;
	}

	/** One mall order. */
	static final class Order {
		long id;
		String transactionId;
		long userId;
		JsonObject item;
		long time;
		Address address;
		String cdKey;
	}

	/** What a user sent to a crowdfunding. */
	static final class Sent {
		long userId;
		String nickName;
		String iconUrl;
		String sex;
		int quantity;
		long time;
	}

	/** The state of one event. */
	static final class Event {
		JsonObject data;
		int got;
		final List<Sent> sent = new ArrayList<Sent>();
		final Map<Long, Integer> votes = new LinkedHashMap<Long, Integer>();
		final Map<String, Long> freeVotes = new HashMap<String, Long>();
		final List<Long> tickets = new ArrayList<Long>();
		long creator;
	}

	private final Accounts accounts;

	private final JsonObject data;

	private final long started = System.currentTimeMillis();

	private final SecureRandom random = new SecureRandom();

	/** Progress: userId -> counter key (action, or day|action for daily tasks) -> count. */
	private final Map<Long, Map<String, Integer>> progress = new HashMap<Long, Map<String, Integer>>();

	/** Claimed tasks: userId -> keys (taskId, or day|taskId for daily tasks). */
	private final Map<Long, List<String>> claimed = new HashMap<Long, List<String>>();

	/** Minutes of a show counted (the most its WatchLiveTimeTaskReq reports told): userId|transactionId -> minutes. */
	private final Map<String, Integer> watching = new HashMap<String, Integer>();

	private final List<Draw> draws = new ArrayList<Draw>();

	private final Map<String, Integer> freeUsed = new HashMap<String, Integer>();

	private final List<Order> orders = new ArrayList<Order>();

	private final Map<Long, Integer> stock = new HashMap<Long, Integer>();

	private final Map<Long, Address> addresses = new HashMap<Long, Address>();

	private final Map<Integer, Event> events = new LinkedHashMap<Integer, Event>();

	private TcpServer server;

	private long lastId;

	public ActivityArea(Accounts accounts, File data, File pictures, File fileStore) throws IOException {
		this.accounts = accounts;
		Reader reader = new InputStreamReader(new FileInputStream(data), "UTF-8");
		try {
			this.data = JsonParser.parseReader(reader).getAsJsonObject();
		} finally {
			reader.close();
		}
		FileStore.publish(pictures, fileStore);
		for (JsonElement item : this.data.getAsJsonArray("mall")) {
			stock.put(item.getAsJsonObject().get("id").getAsLong(), item.getAsJsonObject().get("itemCount").getAsInt());
		}
		for (JsonElement element : this.data.getAsJsonArray("exercises")) {
			Event event = new Event();
			event.data = element.getAsJsonObject();
			if (event.data.has("participants")) {
				for (JsonElement name : event.data.getAsJsonArray("participants")) {
					event.votes.put(serverAccount(name.getAsString()).id, 0);
				}
			}
			if (event.data.has("creator")) {
				event.creator = serverAccount(str(event.data, "creator")).id;
			}
			events.put(event.data.get("exerciseId").getAsInt(), event);
		}
	}

	/**
	 * The server's own account of a name (event creators, vote participants), made on first use and
	 * found again by its key on later starts.
	 */
	private Accounts.Account serverAccount(String name) {
		Accounts.Account account = accounts.byThirdKey("activity:" + name);
		if (account == null) {
			account = accounts.create(false);
			account.nickName = name;
			account.thirdKey = "activity:" + name;
			accounts.save();
		}
		return account;
	}

	/** With the files named by the settings (yaya.stub.activity, yaya.stub.files). */
	public ActivityArea(Accounts accounts) throws IOException {
		this(accounts, new File(System.getProperty("yaya.stub.activity", "stubs/data/activity.json")),
				new File("stubs/data/activity"), FileStore.defaultDir());
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(QueryTaskInfosReq.class, this::tasks);
		server.on(ReceiveTaskRewardReq.class, this::taskReward);
		server.on(WatchLiveCountReq.class, this::watchCount);
		server.on(WatchLiveTimeTaskReq.class, this::watchTime);
		server.on(QueryLotteryInfoReq.class, this::lotteryInfo);
		server.on(QueryLotteryFreeCountReq.class, this::freeCount);
		server.on(StartLotteryReq.class, this::draw);
		server.on(QueryLotteryRecordReq.class, this::drawRecords);
		server.on(QueryLotteryStatisticsReq.class, this::drawStatistics);
		server.on(QueryLotteryDetailReq.class, this::drawDetail);
		server.on(ReceiveLotteryItemReq.class, this::receivePrize);
		server.on(SaveLotteryDeliveryReq.class, this::saveDelivery);
		server.on(QueryMallItemsReq.class, this::mallItems);
		server.on(QueryMallItemInfoReq.class, this::mallItem);
		server.on(MallOrderAddReq.class, this::mallOrder);
		server.on(MallBuyRecordReq.class, this::mallOrders);
		server.on(MallOrderDetailReq.class, this::mallOrderDetail);
		server.on(QueryUserDeliveryReq.class, this::lastAddress);
		server.on(GetScoreIntroductionReq.class, this::scoreIntroduction);
		server.on(QueryExercisesReq.class, this::exercises);
		server.on(QueryExerciseByIdReq.class, this::exerciseById);
		server.on(QueryCrowdfundingDetailReq.class, this::crowdfunding);
		server.on(QueryCrowdfundingPresentsReq.class, this::crowdfundingPresents);
		server.on(QueryPresentRecordsReq.class, this::presentRecords);
		server.on(QueryContributionRankingsReq.class, this::rankings);
		server.on(SendPresentReq.class, this::sendPresent);
		server.on(QueryVoteDetailReq.class, this::voteDetail);
		server.on(QueryParticipantReq.class, this::participants);
		server.on(JoinVoteReq.class, this::joinVote);
		server.on(VoteReq.class, this::vote);
		server.on(QueryStarShowDetailReq.class, this::starShow);
		server.on(BuyTicketReq.class, this::buyTicket);
		server.on(UserShareAction.class, this::share);
		server.on(RewardLoginPackageReq.class, this::newcomerReward);
	}

	@Override
	public void closed(Client client) {
	}

	private MoneyArea money() {
		return server.area(MoneyArea.class);
	}

	private synchronized String newTransactionId() {
		long id = Math.max(System.currentTimeMillis(), lastId + 1);
		lastId = id;
		return String.valueOf(id);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	private static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
	}

	private static <T extends TlvSignal> T failed(T reply, long result, String msg) {
		return Signals.set(reply, "result", result, "msg", msg);
	}

	private static String str(JsonObject o, String name) {
		return o.has(name) ? o.get(name).getAsString() : null;
	}

	private static int num(JsonObject o, String name) {
		return o.has(name) ? o.get(name).getAsInt() : 0;
	}

	/** The page [page * size, page * size + size) of a list. */
	private static <T> List<T> page(List<T> all, Integer page, Integer size) {
		int from = Math.max(0, (page == null ? 0 : page) * (size == null ? 20 : size));
		int to = Math.min(all.size(), from + (size == null ? 20 : size));
		return from >= to ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, to));
	}

	private String nick(long userId) {
		Accounts.Account account = accounts.byId(userId);
		return account == null ? String.valueOf(userId) : account.nickName;
	}

	// ------------------------------------------------------------------ tasks

	/** Counts one thing a user did (an action a task names); other areas may call it too. */
	public synchronized void userDid(long userId, String action, int count) {
		Map<String, Integer> counts = progress.get(userId);
		if (counts == null) {
			counts = new HashMap<String, Integer>();
			progress.put(userId, counts);
		}
		for (String key : new String[] { action, today() + "|" + action }) {
			Integer old = counts.get(key);
			counts.put(key, (old == null ? 0 : old) + count);
		}
	}

	/** True while one of the user's finished tasks has its reward waiting (Discover's red dot). */
	public synchronized boolean hasRewardToCollect(long userId) {
		for (JsonElement element : data.getAsJsonArray("tasks")) {
			if (TASK_CLAIMABLE.equals(taskState(userId, element.getAsJsonObject()))) {
				return true;
			}
		}
		return false;
	}

	private synchronized int done(long userId, JsonObject task) {
		String action = str(task, "action");
		if ("bindPhone".equals(action)) {
			Accounts.Account account = accounts.byId(userId);
			return account != null && account.phone != null && account.phone.length() > 0 ? 1 : 0;
		}
		Map<String, Integer> counts = progress.get(userId);
		Integer count = counts == null ? null : counts.get(daily(task) ? today() + "|" + action : action);
		return count == null ? 0 : count;
	}

	private static boolean daily(JsonObject task) {
		return "1".equals(str(task, "taskType"));
	}

	private static String claimKey(JsonObject task) {
		return (daily(task) ? today() + "|" : "") + num(task, "taskId");
	}

	private synchronized String taskState(long userId, JsonObject task) {
		List<String> keys = claimed.get(userId);
		if (keys != null && keys.contains(claimKey(task))) {
			return TASK_CLAIMED;
		}
		return done(userId, task) >= num(task, "target") ? TASK_CLAIMABLE : TASK_OPEN;
	}

	private JsonObject task(long taskId) {
		for (JsonElement element : data.getAsJsonArray("tasks")) {
			if (element.getAsJsonObject().get("taskId").getAsLong() == taskId) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private TlvSignal tasks(QueryTaskInfosReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		List<QueryTaskInfo> infos = new ArrayList<QueryTaskInfo>();
		for (JsonElement element : data.getAsJsonArray("tasks")) {
			JsonObject task = element.getAsJsonObject();
			List<TaskPackageDetail> details = new ArrayList<TaskPackageDetail>();
			if (task.has("packageDetail")) {
				for (JsonElement d : task.getAsJsonArray("packageDetail")) {
					JsonObject item = d.getAsJsonObject();
					details.add(Signals.set(new TaskPackageDetail(), "itemType", str(item, "itemType"), "itemName",
							str(item, "itemName"), "itemQuantity", num(item, "itemQuantity"), "itemQuantityUnit",
							str(item, "itemQuantityUnit"), "days", item.has("days") ? num(item, "days") : null));
				}
			}
			infos.add(Signals.set(new QueryTaskInfo(), "taskId", task.get("taskId").getAsLong(), "title",
					str(task, "title"), "description", str(task, "description"), "taskType", str(task, "taskType"),
					"state", taskState(userId, task), "socre", num(task, "score"), "packageDetail",
					details.isEmpty() ? null : details));
		}
		return Signals.set(new QueryTaskInfosResp(), "result", 0L, "msg", "", "queryTaskInfos",
				page(infos, (Integer) Signals.get(req, "playPage"), (Integer) Signals.get(req, "playPageSize")));
	}

	private TlvSignal taskReward(ReceiveTaskRewardReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		JsonObject task = task(Signals.getLong(req, "taskId"));
		if (task == null) {
			return failed(new ReceiveTaskRewardResp(), RESULT_FAILED, "no such task");
		}
		synchronized (this) {
			String state = taskState(userId, task);
			if (!TASK_CLAIMABLE.equals(state)) {
				return failed(new ReceiveTaskRewardResp(), RESULT_FAILED,
						TASK_CLAIMED.equals(state) ? "reward already received" : "task not finished yet");
			}
			List<String> keys = claimed.get(userId);
			if (keys == null) {
				keys = new ArrayList<String>();
				claimed.put(userId, keys);
			}
			keys.add(claimKey(task));
		}
		int score = num(task, "score");
		if (score > 0) {
			money().credit(userId, MoneyArea.POINTS, score);
		}
		toPackage(userId, task);
		return Signals.set(new ReceiveTaskRewardResp(), "result", 0L, "msg", "", "Sorce", score, "taskId",
				task.get("taskId").getAsLong());
	}

	private TlvSignal watchCount(WatchLiveCountReq req, Client client) {
		userDid(Signals.getLong(req, "fenberixId"), "watchLive", 1);
		return new WatchLiveCountResp();
	}

	/**
	 * The app reports a show 5 minutes (type "0") and 30 minutes (type "1") into watching it; each report
	 * counts the minutes since the show's last one counted.
	 */
	private TlvSignal watchTime(WatchLiveTimeTaskReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		String key = userId + "|" + Signals.get(req, "transactionId");
		int minutes = "1".equals(Signals.get(req, "type")) ? 30 : 5;
		synchronized (this) {
			Integer counted = watching.get(key);
			if (counted == null || counted < minutes) {
				watching.put(key, minutes);
				userDid(userId, "watchMinutes", minutes - (counted == null ? 0 : counted));
			}
		}
		return new WatchLiveTimeTaskResp();
	}

	/** Puts the items of a "packageDetail" list (a task's reward, the newcomer package, a mall item) into the user's package. */
	private void toPackage(long userId, JsonObject holder) {
		if (holder.has("packageDetail")) {
			for (JsonElement d : holder.getAsJsonArray("packageDetail")) {
				JsonObject item = d.getAsJsonObject();
				long expire = item.has("days") ? System.currentTimeMillis() + num(item, "days") * DAY : 0L;
				money().addPackageItem(userId, item.get("itemId").getAsLong(), str(item, "itemName"),
						str(item, "itemType"), str(item, "itemIconUrl"), num(item, "itemQuantity"), expire);
			}
		}
	}

	/** A share the app reports (no answer): the user's action "share". */
	private TlvSignal share(UserShareAction action, Client client) {
		Long userId = action.getFenberixId();
		if (userId != null && userId.equals(client.userId())) {
			userDid(userId, "share", 1);
		}
		return null;
	}

	// ------------------------------------------------------------------ newcomer reward

	/** The offer a new account gets at its first login: the JSON push with the data's newcomer package. */
	public String newcomerOffer() {
		JsonObject newcomer = data.getAsJsonObject("newcomer");
		JsonObject offer = new JsonObject();
		offer.addProperty("state", NEWCOMER_OFFERED);
		offer.addProperty("content", str(newcomer, "content"));
		offer.add("packageDetails", newcomer.get("packageDetail"));
		JsonObject push = new JsonObject();
		push.addProperty("msgType", MSG_NEWCOMER);
		push.add("msgObject", offer);
		return push.toString();
	}

	/** The newcomer package goes into the package of the account that asks, once per account. */
	private TlvSignal newcomerReward(RewardLoginPackageReq req, Client client) {
		Accounts.Account account = accounts.byId(Signals.getLong(req, "fenberixId"));
		if (account == null || !Long.valueOf(account.id).equals(client.userId())) {
			return failed(new RewardLoginPackageResp(), RESULT_FAILED, "not logged in as this user");
		}
		synchronized (accounts) {
			if (account.newcomerRewarded) {
				return failed(new RewardLoginPackageResp(), RESULT_FAILED, "the newcomer package was given already");
			}
			account.newcomerRewarded = true;
			accounts.save();
		}
		JsonObject newcomer = data.getAsJsonObject("newcomer");
		toPackage(account.id, newcomer);
		return Signals.set(new RewardLoginPackageResp(), "result", 0L, "msg", str(newcomer, "given"), "state",
				NEWCOMER_GIVEN);
	}

	// ------------------------------------------------------------------ lucky wheel

	private JsonObject lottery() {
		return data.getAsJsonObject("lottery");
	}

	private int freeLeft(long userId) {
		Integer used = freeUsed.get(today() + "|" + userId);
		return Math.max(0, num(lottery(), "freePerDay") - (used == null ? 0 : used));
	}

	private TlvSignal lotteryInfo(QueryLotteryInfoReq req, Client client) {
		JsonObject lottery = lottery();
		long begin = started + num(lottery, "beginDay") * DAY;
		long end = started + num(lottery, "endDay") * DAY;
		long now = System.currentTimeMillis();
		int status = now < begin ? 0 : now > end ? 2 : 1;
		List<QueryLotteryRecord> recent = records(null, 0, Signals.get(req, "recordCount"));
		return Signals.set(new QueryLotteryInfoResp(), "result", 0L, "msg", "", "lotteryId", num(lottery, "lotteryId"),
				"price", num(lottery, "price"), "currencyType", num(lottery, "currencyType"), "picUrl",
				str(lottery, "picUrl"), "desc", str(lottery, "desc"), "beginTime", time(begin), "endTime", time(end),
				"status", status, "itemSize", lottery.getAsJsonArray("prizes").size(), "lotteryRecordList", recent,
				"count", draws.size(), "pointUrl", str(lottery, "pointUrl"));
	}

	private synchronized TlvSignal freeCount(QueryLotteryFreeCountReq req, Client client) {
		return Signals.set(new QueryLotteryFreeCountResp(), "result", 0L, "msg", "", "totalFreeCount",
				num(lottery(), "freePerDay"), "freeCount", freeLeft(Signals.getLong(req, "fenberixId")));
	}

	/** Changes the weight of a sector of the prize table (0 = never drawn); returns the old one. */
	public synchronized int setPrizeWeight(int index, int weight) {
		for (JsonElement p : lottery().getAsJsonArray("prizes")) {
			if (num(p.getAsJsonObject(), "index") == index) {
				int old = num(p.getAsJsonObject(), "weight");
				p.getAsJsonObject().addProperty("weight", weight);
				return old;
			}
		}
		throw new IllegalArgumentException("no sector " + index);
	}

	/** A prize drawn by weight from the table. */
	private synchronized JsonObject drawPrize() {
		JsonArray prizes = lottery().getAsJsonArray("prizes");
		int total = 0;
		for (JsonElement p : prizes) {
			total += num(p.getAsJsonObject(), "weight");
		}
		int pick = random.nextInt(total);
		for (JsonElement p : prizes) {
			pick -= num(p.getAsJsonObject(), "weight");
			if (pick < 0) {
				return p.getAsJsonObject();
			}
		}
		throw new IllegalStateException("empty prize table");
	}

	private TlvSignal draw(StartLotteryReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		JsonObject lottery = lottery();
		Integer lotteryId = Signals.get(req, "lotteryId");
		if (lotteryId == null || lotteryId != num(lottery, "lotteryId")) {
			return failed(new StartLotteryResp(), RESULT_FAILED, "no such lottery");
		}
		synchronized (this) {
			if (freeLeft(userId) > 0) {
				String key = today() + "|" + userId;
				Integer used = freeUsed.get(key);
				freeUsed.put(key, (used == null ? 0 : used) + 1);
			} else if (!money().debit(userId, String.valueOf(num(lottery, "currencyType")), num(lottery, "price"))) {
				return Signals.set(new StartLotteryResp(), "result", 0L, "msg", "balance too low to draw", "status", 0);
			}
		}
		userDid(userId, "lottery", 1);
		JsonObject prize = drawPrize();
		if (num(prize, "itemType") == PRIZE_NOTHING) {
			return Signals.set(new StartLotteryResp(), "result", 0L, "msg", "", "status", DRAW_NOTHING, "index",
					num(prize, "index"), "itemName", str(prize, "itemName"));
		}
		Draw draw = new Draw();
		draw.transactionId = newTransactionId();
		draw.userId = userId;
		draw.nickname = nick(userId);
		draw.prize = prize;
		draw.time = System.currentTimeMillis();
		synchronized (this) {
			draws.add(0, draw);
		}
		return Signals.set(new StartLotteryResp(), "result", 0L, "msg", "", "status", DRAW_PRIZE, "transactionId",
				draw.transactionId, "index", num(prize, "index"), "itemName", str(prize, "itemName"), "picUrl",
				str(prize, "picUrl"), "desc", str(prize, "itemName"));
	}

	private QueryLotteryRecord record(Draw draw) {
		return Signals.set(new QueryLotteryRecord(), "transactionId", draw.transactionId, "nickname", draw.nickname,
				"itemName", str(draw.prize, "itemName"), "createTime", time(draw.time), "receiveStatus",
				draw.receiveStatus, "deliveryStatus", draw.deliveryStatus);
	}

	/** Newest first: everybody's draws (userId null) or one user's. */
	private synchronized List<QueryLotteryRecord> records(Long userId, Integer start, Integer count) {
		List<QueryLotteryRecord> list = new ArrayList<QueryLotteryRecord>();
		int skip = start == null ? 0 : start;
		for (Draw draw : draws) {
			if (userId == null || draw.userId == userId) {
				if (skip-- > 0) {
					continue;
				}
				if (count != null && list.size() >= count) {
					break;
				}
				list.add(record(draw));
			}
		}
		return list;
	}

	/** Type 2 asks for the user's own draws, any other for the latest draws of everybody. */
	private TlvSignal drawRecords(QueryLotteryRecordReq req, Client client) {
		Long userId = Integer.valueOf(2).equals(Signals.get(req, "type")) ? Signals.getLong(req, "fenberixId") : null;
		return Signals.set(new QueryLotteryRecordResp(), "result", 0L, "recordList",
				records(userId, Signals.get(req, "start"), Signals.get(req, "count")));
	}

	/** Today's winners: how many people won, and how many of each prize (most won last). */
	private synchronized TlvSignal drawStatistics(QueryLotteryStatisticsReq req, Client client) {
		String day = today();
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		List<Long> winners = new ArrayList<Long>();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
		for (Draw draw : draws) {
			if (day.equals(format.format(new Date(draw.time)))) {
				String name = str(draw.prize, "itemName");
				Integer old = counts.get(name);
				counts.put(name, (old == null ? 0 : old) + 1);
				if (!winners.contains(draw.userId)) {
					winners.add(draw.userId);
				}
			}
		}
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
			@Override
			public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
				return a.getValue().compareTo(b.getValue());
			}
		});
		List<QueryLotteryStatistics> list = new ArrayList<QueryLotteryStatistics>();
		for (Map.Entry<String, Integer> entry : entries) {
			list.add(Signals.set(new QueryLotteryStatistics(), "itemName", entry.getKey(), "itemCount",
					String.valueOf(entry.getValue())));
		}
		return Signals.set(new QueryLotteryStatisticsResp(), "count", winners.size(), "statisticsList",
				list.isEmpty() ? null : list);
	}

	private synchronized Draw draw(long userId, String transactionId) {
		for (Draw draw : draws) {
			if (draw.userId == userId && draw.transactionId.equals(transactionId)) {
				return draw;
			}
		}
		return null;
	}

	private TlvSignal drawDetail(QueryLotteryDetailReq req, Client client) {
		Draw draw = draw(Signals.getLong(req, "fenberixId"), (String) Signals.get(req, "transactionId"));
		if (draw == null) {
			return failed(new QueryLotteryDetailResp(), RESULT_FAILED, "no such prize");
		}
		Address address = draw.address;
		return Signals.set(new QueryLotteryDetailResp(), "result", 0L, "msg", "", "transactionId", draw.transactionId,
				"itemType", num(draw.prize, "itemType"), "itemContent", draw.content, "itemDesc",
				str(draw.prize, "itemName"), "lotteryTime", time(draw.time), "receiveStatus", draw.receiveStatus,
				"receiveTime", draw.receiveTime == null ? null : time(draw.receiveTime), "createOrderTime",
				address == null ? null : time(draw.receiveTime), "name", address == null ? null : address.name, "tel",
				address == null ? null : address.tel, "address", address == null ? null : address.address);
	}

	/**
	 * Claims a prize: points and coins go to the balances, a card gets its key; a physical prize
	 * answers "needs an address" with the user's last address, and is received once it is saved.
	 */
	private TlvSignal receivePrize(ReceiveLotteryItemReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		Draw draw = draw(userId, (String) Signals.get(req, "transactionId"));
		if (draw == null) {
			return failed(new ReceiveLotteryItemResp(), RESULT_FAILED, "no such prize");
		}
		if (draw.receiveStatus == CLAIM_DONE) {
			return failed(new ReceiveLotteryItemResp(), RESULT_FAILED, "prize already received");
		}
		int type = num(draw.prize, "itemType");
		if (type == PRIZE_PHYSICAL) {
			Address last = addresses.get(userId);
			return Signals.set(new ReceiveLotteryItemResp(), "result", 0L, "msg", "", "receiveStatus",
					CLAIM_NEEDS_ADDRESS, "name", last == null ? null : last.name, "tel", last == null ? null : last.tel,
					"address", last == null ? null : last.address);
		}
		if (type == PRIZE_POINTS) {
			money().credit(userId, MoneyArea.POINTS, num(draw.prize, "amount"));
		} else if (type == PRIZE_COINS) {
			money().credit(userId, MoneyArea.COINS, num(draw.prize, "amount"));
		} else if (type == PRIZE_CARD) {
			draw.content = accountsKey();
		}
		draw.receiveStatus = CLAIM_DONE;
		draw.receiveTime = System.currentTimeMillis();
		return Signals.set(new ReceiveLotteryItemResp(), "result", 0L, "msg", "", "receiveStatus", CLAIM_DONE);
	}

	private String accountsKey() {
		return accounts.randomString("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 16);
	}

	private TlvSignal saveDelivery(SaveLotteryDeliveryReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		Draw draw = draw(userId, (String) Signals.get(req, "transactionId"));
		if (draw == null || num(draw.prize, "itemType") != PRIZE_PHYSICAL || draw.receiveStatus == CLAIM_DONE) {
			return Signals.set(new SaveLotteryDeliveryResp(), "receiveStatus", CLAIM_OPEN);
		}
		draw.address = address(userId, (String) Signals.get(req, "name"), (String) Signals.get(req, "tel"),
				(String) Signals.get(req, "address"));
		draw.receiveStatus = CLAIM_DONE;
		draw.deliveryStatus = 0;
		draw.receiveTime = System.currentTimeMillis();
		return Signals.set(new SaveLotteryDeliveryResp(), "receiveStatus", CLAIM_DONE);
	}

	/** Keeps an address as the user's last one and returns it. */
	private synchronized Address address(long userId, String name, String tel, String where) {
		Address address = new Address();
		address.name = name;
		address.tel = tel;
		address.address = where;
		addresses.put(userId, address);
		return address;
	}

	// ------------------------------------------------------------------ points mall

	private JsonObject mallData(Long id) {
		for (JsonElement element : data.getAsJsonArray("mall")) {
			if (id != null && element.getAsJsonObject().get("id").getAsLong() == id) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private synchronized MallItem mallItem(JsonObject item) {
		long id = item.get("id").getAsLong();
		int buyers = 0;
		for (Order order : orders) {
			if (order.item == item) {
				buyers++;
			}
		}
		return Signals.set(new MallItem(), "id", id, "itemName", str(item, "itemName"), "type", str(item, "type"),
				"price", num(item, "price"), "currencyType", str(item, "currencyType"), "iconUrl", str(item, "iconUrl"),
				"itemDesc", str(item, "itemDesc"), "itemCount", stock.get(id), "convertUsers", buyers);
	}

	private TlvSignal mallItems(QueryMallItemsReq req, Client client) {
		List<MallItem> items = new ArrayList<MallItem>();
		for (JsonElement element : data.getAsJsonArray("mall")) {
			items.add(mallItem(element.getAsJsonObject()));
		}
		return Signals.set(new QueryMallItemsResp(), "result", 0L, "msg", "", "queryMallItems",
				page(items, (Integer) Signals.get(req, "productPage"), (Integer) Signals.get(req, "productPageSize")));
	}

	private TlvSignal mallItem(QueryMallItemInfoReq req, Client client) {
		JsonObject item = mallData((Long) Signals.get(req, "mallId"));
		if (item == null) {
			return failed(new QueryMallItemInfoResp(), RESULT_FAILED, "no such item");
		}
		return Signals.set(new QueryMallItemInfoResp(), "result", 0L, "msg", "", "mallItem", mallItem(item));
	}

	/**
	 * An exchange: the price and currency are the mall's; physical goods need a contact; the price
	 * is taken from the balance (coins are priced in hundredths), the stock goes down; a card gets
	 * its key, other non-physical goods put their packageDetail in the package.
	 */
	private TlvSignal mallOrder(MallOrderAddReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		JsonObject item = mallData((Long) Signals.get(req, "belongId"));
		if (item == null) {
			return failed(new MallOrderAddResp(), RESULT_FAILED, "no such item");
		}
		long id = item.get("id").getAsLong();
		boolean physical = MALL_PHYSICAL.equals(str(item, "type"));
		String tel = Signals.get(req, "contactTel");
		String where = Signals.get(req, "contactAddr");
		if (physical && (tel == null || where == null)) {
			return failed(new MallOrderAddResp(), RESULT_FAILED, "a delivery address is needed");
		}
		String currency = str(item, "currencyType");
		long cost = MoneyArea.COINS.equals(currency) ? (num(item, "price") + 99) / 100 : num(item, "price");
		synchronized (this) {
			if (stock.get(id) <= 0) {
				return failed(new MallOrderAddResp(), RESULT_FAILED, str(item, "itemName") + " is sold out");
			}
			if (!money().debit(userId, currency, cost)) {
				return failed(new MallOrderAddResp(), RESULT_SHORT, "balance too low");
			}
			stock.put(id, stock.get(id) - 1);
			Order order = new Order();
			order.id = orders.size() + 1;
			order.transactionId = newTransactionId();
			order.userId = userId;
			order.item = item;
			order.time = System.currentTimeMillis();
			if (physical) {
				order.address = address(userId, (String) Signals.get(req, "contactName"), tel, where);
			} else if (MALL_CARD.equals(str(item, "type"))) {
				order.cdKey = accountsKey();
			} else {
				toPackage(userId, item);
			}
			orders.add(order);
		}
		userDid(userId, "mallOrder", 1);
		return Signals.set(new MallOrderAddResp(), "result", 0L, "msg", "Exchanged: " + str(item, "itemName"));
	}

	private static boolean physical(Order order) {
		return MALL_PHYSICAL.equals(str(order.item, "type"));
	}

	private MallDelivery delivery(Order order) {
		JsonObject item = order.item;
		return Signals.set(new MallDelivery(), "id", order.id, "transactionId", order.transactionId, "type",
				str(item, "type"), "status", physical(order) ? 0 : 1, "itemName", str(item, "itemName"), "iconUrl",
				str(item, "iconUrl"), "itemDesc", str(item, "itemDesc"), "price", String.valueOf(num(item, "price")),
				"currencyType", str(item, "currencyType"), "cdKey", order.cdKey, "createTime", time(order.time),
				"deliveryTime", physical(order) ? null : time(order.time), "name",
				order.address == null ? null : order.address.name, "tel", order.address == null ? null : order.address.tel,
				"address", order.address == null ? null : order.address.address);
	}

	private TlvSignal mallOrders(MallBuyRecordReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		List<MallDelivery> list = new ArrayList<MallDelivery>();
		synchronized (this) {
			for (int i = orders.size() - 1; i >= 0; i--) {
				if (orders.get(i).userId == userId) {
					list.add(delivery(orders.get(i)));
				}
			}
		}
		return Signals.set(new MallBuyRecordResp(), "result", 0L, "msg", "", "queryMallDeliverys",
				page(list, (Integer) Signals.get(req, "productPage"), (Integer) Signals.get(req, "productPageSize")));
	}

	private synchronized TlvSignal mallOrderDetail(MallOrderDetailReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		Long id = Signals.get(req, "mallOrderId");
		for (Order order : orders) {
			if (order.userId == userId && id != null && order.id == id) {
				return Signals.set(new MallOrderDetailResp(), "result", 0L, "msg", "", "mallDelivery", delivery(order));
			}
		}
		return failed(new MallOrderDetailResp(), RESULT_FAILED, "no such order");
	}

	private synchronized TlvSignal lastAddress(QueryUserDeliveryReq req, Client client) {
		Address address = addresses.get(Signals.getLong(req, "fenberixId"));
		return Signals.set(new QueryUserDeliveryResp(), "result", 0L, "msg", "", "queryUserDelivery",
				address == null ? null : Signals.set(new QueryUserDelivery(), "name", address.name, "tel", address.tel,
						"address", address.address));
	}

	private TlvSignal scoreIntroduction(GetScoreIntroductionReq req, Client client) {
		JsonObject intro = data.getAsJsonObject("scoreIntroduction");
		return Signals.set(new GetScoreIntroductionResp(), "result", 0L, "iconUrl", str(intro, "iconUrl"), "content",
				str(intro, "content"));
	}

	// ------------------------------------------------------------------ events

	private long start(Event event) {
		return started + num(event.data, "startDay") * DAY;
	}

	private long end(Event event) {
		return started + num(event.data, "endDay") * DAY;
	}

	/** "0" before, "1" running, "2" ended. */
	private String status(Event event) {
		long now = System.currentTimeMillis();
		return now < start(event) ? "0" : now > end(event) ? "2" : "1";
	}

	private ExerciseInfo info(Event event) {
		JsonObject d = event.data;
		return Signals.set(new ExerciseInfo(), "exerciseId", num(d, "exerciseId"), "exerciseName",
				str(d, "exerciseName"), "exerciseTopic", str(d, "exerciseTopic"), "exerciseRule", str(d, "exerciseRule"),
				"exerciseReward", str(d, "exerciseReward"), "exerciseNotice", str(d, "exerciseNotice"),
				"exerciseIconUrl", str(d, "iconUrl"), "status", status(event), "type", str(d, "type"), "startTime",
				start(event), "endTime", end(event), "skipUrl", str(d, "skipUrl"));
	}

	/** The event of an id and type, or null. */
	private Event event(Integer id, String type) {
		Event event = id == null ? null : events.get(id);
		return event != null && type.equals(str(event.data, "type")) ? event : null;
	}

	private TlvSignal exercises(QueryExercisesReq req, Client client) {
		List<ExerciseInfo> infos = new ArrayList<ExerciseInfo>();
		for (Event event : events.values()) {
			infos.add(info(event));
		}
		return Signals.set(new QueryExercisesResp(), "result", 0L, "msg", "", "exerciseInfos",
				page(infos, (Integer) Signals.get(req, "exercisePage"), (Integer) Signals.get(req, "exercisePageSize")));
	}

	private TlvSignal exerciseById(QueryExerciseByIdReq req, Client client) {
		Integer id = Signals.get(req, "exerciseId");
		Event event = id == null ? null : events.get(id);
		if (event == null) {
			return failed(new QueryExerciseByIdResp(), RESULT_FAILED, "no such event");
		}
		return Signals.set(new QueryExerciseByIdResp(), "result", 0L, "msg", "", "exerciseInfo", info(event));
	}

	private JsonObject present(Event event) {
		return event.data.getAsJsonArray("presents").get(0).getAsJsonObject();
	}

	private synchronized int contribution(Event event, long userId) {
		int sum = 0;
		for (Sent sent : event.sent) {
			if (sent.userId == userId) {
				sum += sent.quantity * num(present(event), "itemPrice");
			}
		}
		return sum;
	}

	private TlvSignal crowdfunding(QueryCrowdfundingDetailReq req, Client client) {
		Event event = event((Integer) Signals.get(req, "crowdfundingId"), "0");
		if (event == null) {
			return failed(new QueryCrowdfundingDetailResp(), RESULT_FAILED, "no such crowdfunding");
		}
		JsonObject d = event.data;
		JsonObject p = present(event);
		List<CrowdfundingPresent> presents = new ArrayList<CrowdfundingPresent>();
		presents.add(Signals.set(new CrowdfundingPresent(), "itemId", num(p, "itemId"), "itemName", str(p, "itemName"),
				"itemIconUrl", str(p, "itemIconUrl"), "needQuantity", num(p, "needQuantity"), "gotQuantity", event.got,
				"itemPrice", num(p, "itemPrice")));
		Accounts.Account creator = accounts.byId(event.creator);
		CrowdfundingDetail detail = Signals.set(new CrowdfundingDetail(), "crowdfundingId", num(d, "exerciseId"),
				"crowdfundingName", str(d, "exerciseName"), "creatorFenberixId", creator.id, "creatorNickName",
				creator.nickName, "creatorIconUrl", creator.iconUrl, "crowdfundingPresents", presents, "status",
				status(event), "exerciseTopic", str(d, "exerciseTopic"), "exerciseRule", str(d, "exerciseRule"),
				"exerciseReward", str(d, "exerciseReward"), "exerciseNotice", str(d, "exerciseNotice"));
		return Signals.set(new QueryCrowdfundingDetailResp(), "result", 0L, "msg", "", "contribution",
				contribution(event, Signals.getLong(req, "fenberixId")), "crowdfundingDetail", detail);
	}

	private TlvSignal crowdfundingPresents(QueryCrowdfundingPresentsReq req, Client client) {
		Event event = event((Integer) Signals.get(req, "crowdfundingId"), "0");
		if (event == null) {
			return failed(new QueryCrowdfundingPresentsResp(), RESULT_FAILED, "no such crowdfunding");
		}
		JsonObject p = present(event);
		List<PresentInfo> list = new ArrayList<PresentInfo>();
		list.add(Signals.set(new PresentInfo(), "itemId", num(p, "itemId"), "itemName", str(p, "itemName"),
				"itemIconUrl", str(p, "itemIconUrl")));
		return Signals.set(new QueryCrowdfundingPresentsResp(), "result", 0L, "msg", "", "presentInfos", list);
	}

	private TlvSignal presentRecords(QueryPresentRecordsReq req, Client client) {
		Event event = event((Integer) Signals.get(req, "crowdfundingId"), "0");
		if (event == null) {
			return failed(new QueryPresentRecordsResp(), RESULT_FAILED, "no such crowdfunding");
		}
		JsonObject p = present(event);
		List<PresentRecord> list = new ArrayList<PresentRecord>();
		synchronized (this) {
			for (int i = event.sent.size() - 1; i >= 0; i--) {
				Sent sent = event.sent.get(i);
				list.add(Signals.set(new PresentRecord(), "fenberixId", sent.userId, "nickName", sent.nickName, "iconUrl",
						sent.iconUrl, "itemName", str(p, "itemName"), "itemIconUrl", str(p, "itemIconUrl"), "quantity",
						sent.quantity, "sendTime", sent.time));
			}
		}
		return Signals.set(new QueryPresentRecordsResp(), "result", 0L, "msg", "", "presentRecords",
				page(list, (Integer) Signals.get(req, "presentRecordPage"),
						(Integer) Signals.get(req, "presentRecordPageSize")));
	}

	/** The senders by what they sent in all, most first. */
	private TlvSignal rankings(QueryContributionRankingsReq req, Client client) {
		final Event event = event((Integer) Signals.get(req, "crowdfundingId"), "0");
		if (event == null) {
			return failed(new QueryContributionRankingsResp(), RESULT_FAILED, "no such crowdfunding");
		}
		final Map<Long, Integer> quantities = new LinkedHashMap<Long, Integer>();
		Map<Long, Sent> last = new HashMap<Long, Sent>();
		synchronized (this) {
			for (Sent sent : event.sent) {
				Integer old = quantities.get(sent.userId);
				quantities.put(sent.userId, (old == null ? 0 : old) + sent.quantity);
				last.put(sent.userId, sent);
			}
		}
		List<Long> ids = new ArrayList<Long>(quantities.keySet());
		Collections.sort(ids, new Comparator<Long>() {
			@Override
			public int compare(Long a, Long b) {
				return quantities.get(b).compareTo(quantities.get(a));
			}
		});
		List<ContributionRanking> list = new ArrayList<ContributionRanking>();
		for (Long id : ids) {
			Sent sent = last.get(id);
			Accounts.Account account = accounts.byId(id);
			list.add(Signals.set(new ContributionRanking(), "fenberixId", id, "nickName", sent.nickName, "iconUrl",
					sent.iconUrl, "sex", sent.sex, "level", account == null ? null : UserArea.grade(account.wealth),
					"presentName", str(present(event), "itemName"), "quantity", quantities.get(id)));
		}
		return Signals.set(new QueryContributionRankingsResp(), "result", 0L, "msg", "", "contributionRanking",
				page(list, (Integer) Signals.get(req, "rankingPage"), (Integer) Signals.get(req, "rankingPageSize")));
	}

	/** Sends presents to a running crowdfunding, paid in coins at the crowdfunding's price. */
	private TlvSignal sendPresent(SendPresentReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		Event event = event((Integer) Signals.get(req, "crowdfundingId"), "0");
		Integer quantity = Signals.get(req, "quantity");
		if (event == null || quantity == null || quantity <= 0) {
			return failed(new SendPresentResp(), RESULT_FAILED, "nothing to send");
		}
		if (!"1".equals(status(event))) {
			return failed(new SendPresentResp(), RESULT_FAILED, "the crowdfunding is not running");
		}
		JsonObject p = present(event);
		long cost = ((long) quantity * num(p, "itemPrice") + 99) / 100;
		synchronized (this) {
			if (!money().debit(userId, MoneyArea.COINS, cost)) {
				return failed(new SendPresentResp(), RESULT_SHORT, "balance too low");
			}
			Sent sent = new Sent();
			sent.userId = userId;
			sent.nickName = Signals.get(req, "nickName");
			sent.iconUrl = Signals.get(req, "iconUrl");
			sent.sex = Signals.get(req, "sex");
			sent.quantity = quantity;
			sent.time = System.currentTimeMillis();
			event.sent.add(sent);
			event.got += quantity;
		}
		userDid(userId, "sendPresent", quantity);
		return Signals.set(new SendPresentResp(), "result", 0L, "msg", "", "gotQuantity", event.got, "contribution",
				contribution(event, userId), "status", event.got >= num(p, "needQuantity") ? "1" : "0");
	}

	private synchronized List<ParticipantInfo> participants(Event event, String keyWord) {
		final Map<Long, Integer> votes = event.votes;
		List<Long> ids = new ArrayList<Long>(votes.keySet());
		Collections.sort(ids, new Comparator<Long>() {
			@Override
			public int compare(Long a, Long b) {
				return votes.get(b).compareTo(votes.get(a));
			}
		});
		List<ParticipantInfo> list = new ArrayList<ParticipantInfo>();
		for (Long id : ids) {
			Accounts.Account account = accounts.byId(id);
			String name = account == null ? String.valueOf(id) : account.nickName;
			if (keyWord == null || name.toLowerCase(Locale.US).contains(keyWord.toLowerCase(Locale.US))
					|| String.valueOf(id).equals(keyWord)) {
				list.add(Signals.set(new ParticipantInfo(), "fenberixId", id, "nickName", name, "iconUrl",
						account == null ? null : account.iconUrl, "voteQuantity", votes.get(id)));
			}
		}
		return list;
	}

	private TlvSignal voteDetail(QueryVoteDetailReq req, Client client) {
		Event event = event((Integer) Signals.get(req, "voteId"), "1");
		if (event == null) {
			return failed(new QueryVoteDetailResp(), RESULT_FAILED, "no such vote");
		}
		JsonObject d = event.data;
		Long userId = Signals.get(req, "fenberixId");
		VoteDetail detail = Signals.set(new VoteDetail(), "voteId", num(d, "exerciseId"), "voteName",
				str(d, "exerciseName"), "status", status(event), "joinQuantity", event.votes.size(), "startTime",
				start(event), "endTime", end(event), "joinStatus",
				userId != null && event.votes.containsKey(userId) ? "1" : "0", "participantInfos",
				page(participants(event, null), (Integer) Signals.get(req, "participantPage"),
						(Integer) Signals.get(req, "participantPageSize")),
				"exerciseTopic", str(d, "exerciseTopic"), "exerciseRule", str(d, "exerciseRule"), "exerciseReward",
				str(d, "exerciseReward"), "exerciseNotice", str(d, "exerciseNotice"));
		return Signals.set(new QueryVoteDetailResp(), "result", 0L, "msg", "", "voteDetail", detail);
	}

	private TlvSignal participants(QueryParticipantReq req, Client client) {
		Event event = event((Integer) Signals.get(req, "voteId"), "1");
		if (event == null) {
			return failed(new QueryParticipantResp(), RESULT_FAILED, "no such vote");
		}
		return Signals.set(new QueryParticipantResp(), "result", 0L, "msg", "", "participantInfos",
				page(participants(event, (String) Signals.get(req, "keyWord")), (Integer) Signals.get(req, "page"),
						(Integer) Signals.get(req, "pageSize")));
	}

	/** Sign-up before the vote starts; it needs a bound phone. */
	private TlvSignal joinVote(JoinVoteReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		Event event = event((Integer) Signals.get(req, "voteId"), "1");
		if (event == null || !"0".equals(status(event))) {
			return failed(new JoinVoteResp(), RESULT_FAILED, "sign-up is closed");
		}
		Accounts.Account account = accounts.byId(userId);
		if (account == null || account.phone == null || account.phone.length() == 0) {
			return failed(new JoinVoteResp(), RESULT_CANT_JOIN, "Signing up needs:/na bound phone");
		}
		synchronized (this) {
			if (!event.votes.containsKey(userId)) {
				event.votes.put(userId, 0);
			}
		}
		userDid(userId, "joinVote", 1);
		return Signals.set(new JoinVoteResp(), "result", 0L, "msg", "", "joinQuantity", event.votes.size());
	}

	/**
	 * A vote while the vote runs: type "0" is the day's free vote (once spent, the answer asks for
	 * a present); type "1" sends voteQuantity presents, paid in coins, each worth its votes.
	 */
	private TlvSignal vote(VoteReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		Event event = event((Integer) Signals.get(req, "voteId"), "1");
		Long participant = Signals.get(req, "participantFenberixId");
		if (event == null || !"1".equals(status(event))) {
			return failed(new VoteResp(), RESULT_FAILED, "voting is closed");
		}
		JsonObject present = event.data.getAsJsonObject("present");
		int votes;
		synchronized (this) {
			if (participant == null || !event.votes.containsKey(participant)) {
				return failed(new VoteResp(), RESULT_FAILED, "no such participant");
			}
			if ("1".equals(Signals.get(req, "voteType"))) {
				Integer quantity = Signals.get(req, "voteQuantity");
				if (quantity == null || quantity <= 0) {
					return failed(new VoteResp(), RESULT_FAILED, "nothing to send");
				}
				long cost = ((long) quantity * num(present, "presentPrice") + 99) / 100;
				if (!money().debit(userId, MoneyArea.COINS, cost)) {
					return failed(new VoteResp(), RESULT_SHORT, "balance too low");
				}
				votes = quantity * num(present, "presentQuantity");
			} else {
				String key = userId + "|" + today();
				if (event.freeVotes.containsKey(key)) {
					return Signals.set(new VoteResp(), "result", RESULT_PRESENT, "msg", "today's free vote is used",
							"presentName", str(present, "presentName"), "presentIconUrl",
							str(present, "presentIconUrl"), "presentQuantity",
							num(present, "presentQuantity"), "presentPrice", num(present, "presentPrice"));
				}
				event.freeVotes.put(key, participant);
				votes = 1;
			}
			event.votes.put(participant, event.votes.get(participant) + votes);
		}
		userDid(userId, "vote", 1);
		return Signals.set(new VoteResp(), "result", 0L, "msg", "", "voteQuantity", event.votes.get(participant));
	}

	private TlvSignal starShow(QueryStarShowDetailReq req, Client client) {
		Event event = event((Integer) Signals.get(req, "starShowId"), "2");
		if (event == null) {
			return failed(new QueryStarShowDetailResp(), RESULT_FAILED, "no such concert");
		}
		JsonObject d = event.data;
		Long userId = Signals.get(req, "fenberixId");
		Integer size = Signals.get(req, "activeUserSize");
		List<ActiveUser> active = new ArrayList<ActiveUser>();
		synchronized (this) {
			for (Long id : event.tickets) {
				if (size != null && active.size() >= size) {
					break;
				}
				Accounts.Account account = accounts.byId(id);
				active.add(Signals.set(new ActiveUser(), "fenberixId", id, "nickName", nick(id), "iconUrl",
						account == null ? null : account.iconUrl));
			}
		}
		ExerciseInfo other = null;
		for (Event e : events.values()) {
			if ("0".equals(str(e.data, "type")) && !"2".equals(status(e))) {
				other = info(e);
				break;
			}
		}
		StarShowDetail detail = Signals.set(new StarShowDetail(), "startShowId", num(d, "exerciseId"), "startShowName",
				str(d, "exerciseName"), "createTime", started, "startTime", start(event), "endTime", end(event),
				"activeUsers", active.isEmpty() ? null : active, "roomId", str(d, "roomId"), "needTicket",
				num(d, "ticketPrice") > 0 ? "1" : "0", "exerciseInfo", other, "exerciseTopic", str(d, "exerciseTopic"),
				"exerciseRule", str(d, "exerciseRule"), "exerciseReward", str(d, "exerciseReward"), "exerciseNotice",
				str(d, "exerciseNotice"), "status", status(event));
		return Signals.set(new QueryStarShowDetailResp(), "result", 0L, "msg", "", "starShowDetail", detail,
				"isBuyTicket", userId != null && event.tickets.contains(userId) ? "1" : "0");
	}

	/** A ticket for a concert that hasn't ended, paid in coins, one per user. */
	private TlvSignal buyTicket(BuyTicketReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		Event event = event((Integer) Signals.get(req, "starShowId"), "2");
		if (event == null || "2".equals(status(event))) {
			return failed(new BuyTicketResp(), RESULT_FAILED, "tickets are not on sale");
		}
		synchronized (this) {
			if (event.tickets.contains(userId)) {
				return failed(new BuyTicketResp(), RESULT_FAILED, "you already have a ticket");
			}
			if (!money().debit(userId, MoneyArea.COINS, num(event.data, "ticketPrice"))) {
				return failed(new BuyTicketResp(), RESULT_SHORT, "balance too low");
			}
			event.tickets.add(userId);
		}
		userDid(userId, "buyTicket", 1);
		return Signals.set(new BuyTicketResp(), "result", 0L, "msg", "");
	}
}
