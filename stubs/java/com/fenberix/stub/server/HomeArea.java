/*
 * Stand-in server (local TCP server of the app's protocol; local HTTP server): the home and list
 * area. Keeps the catalogue of live rooms (each with its host account, made the first time the
 * server starts) and answers the home tab's room lists (all, hot, new), their counts, the headline
 * room, a room's detail, the room history, the search over rooms and registered users, the
 * billboards (wealth, charm, hot; day, week, month) computed from the gifts the money area records,
 * the banners, the URL templates and the Discover page's red dots. Whether a room is live and how
 * many are in it is the room area's (RoomArea.liveHost/peopleIn). Serves the pages the templates
 * name: the daily check-in (/home/signin, which the check-in red dot follows) and the room share
 * page (/home/share). What the server offers (rooms, banners, templates) comes from a data file
 * (setting yaya.stub.home.data, default stubs/data/home.json, its pictures from stubs/data/home,
 * published in the file store); the rooms with their hosts and the
 * check-ins are saved as JSON (setting yaya.stub.home, default beside the accounts file).
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersReq;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.AchieveShowDynamicInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.AchieveShowDynamicInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryHeadlineRoomReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryHeadlineRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryUserShowReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryUserShowResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.SearchAllReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.SearchAllResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryShowDynamicInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryHistoryRoomsReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryHistoryRoomsResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowRoomDetialReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowRoomDetialResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ChairCharmBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryBubbleHotRankReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryBubbleHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserWealthBillboard;
import com.fenberix.yaya.network.tlv2.protocol.user.GetUrlTemplateReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetUrlTemplateResp;
import com.fenberix.yaya.network.tlv2.protocol.user.VerifyActionStateReq;
import com.fenberix.yaya.network.tlv2.protocol.user.VerifyActionStateResp;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeArea implements Area, HttpStubServer.Part {

	/** queryType of QueryUserShowReq: the home tab's hot and new lists (others list every room). */
	static final int LIST_HOT = 5;

	static final int LIST_NEW = 6;

	/** searchType of SearchAllReq: registered users (others search the rooms). */
	static final int SEARCH_USERS = 2;

	/** actionType of VerifyActionStateReq the Discover page sends: its check-in and task red dots. */
	static final String ACTION_DISCOVER = "11";

	static final long RESULT_FAILED = 1L;

	/** One room of the catalogue. */
	public static final class Room {
		public long roomId;
		public long hostId;
		public String title;
		public String coverUrl;
		public int roomType;
		public int showType;
		public String label;
		public String labelIconUrl;
		/** When the room was opened, in ms: the "new" list shows the newest first. */
		public long createTime;
	}

	/** What is saved: the rooms with their hosts, and each user's last check-in day (yyyyMMdd). */
	private static final class State {
		List<Room> rooms = new ArrayList<Room>();
		Map<Long, String> checkIns = new LinkedHashMap<Long, String>();
	}

	private final Accounts accounts;

	private final File file;

	private final JsonObject data;

	private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

	private State state = new State();

	private TcpServer server;

	public HomeArea(Accounts accounts, File file, File data, File pictures, File fileStore) throws IOException {
		this.accounts = accounts;
		this.file = file;
		Reader reader = new InputStreamReader(new FileInputStream(data), "UTF-8");
		try {
			this.data = JsonParser.parseReader(reader).getAsJsonObject();
		} finally {
			reader.close();
		}
		FileStore.publish(pictures, fileStore);
		load();
	}

	/** With the files the settings name (yaya.stub.home, yaya.stub.home.data, yaya.stub.files). */
	public HomeArea(Accounts accounts) throws IOException {
		this(accounts, defaultFile(), new File(System.getProperty("yaya.stub.home.data", "stubs/data/home.json")),
				new File("stubs/data/home"), FileStore.defaultDir());
	}

	/** Setting yaya.stub.home, default beside the accounts file (accounts.json -> accounts-home.json). */
	static File defaultFile() {
		String path = System.getProperty("yaya.stub.home");
		if (path != null) {
			return new File(path);
		}
		File accountsFile = Accounts.defaultFile().getAbsoluteFile();
		return new File(accountsFile.getParentFile(), accountsFile.getName().replaceFirst("\\.json$", "") + "-home.json");
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(QueryUserShowReq.class, this::rooms);
		server.on(AchieveShowDynamicInfoReq.class, this::counts);
		server.on(QueryHeadlineRoomReq.class, this::headline);
		server.on(QueryShowRoomDetialReq.class, this::roomDetail);
		server.on(QueryHistoryRoomsReq.class, this::history);
		server.on(SearchAllReq.class, this::search);
		server.on(QueryChairCharmBillboardReq.class, this::charmBillboard);
		server.on(QueryUserWealthBillboardReq.class, this::wealthBillboard);
		server.on(QueryBubbleHotRankReq.class, this::hotBillboard);
		server.on(QueryBannersReq.class, this::banners);
		server.on(GetUrlTemplateReq.class, this::urlTemplate);
		server.on(VerifyActionStateReq.class, this::actionState);
	}

	@Override
	public void register(HttpStubServer http) {
		http.route("/home/signin", this::signInPage);
		http.route("/home/share", this::sharePage);
	}

	@Override
	public void closed(Client client) {
	}

	// ------------------------------------------------------------------ catalogue and state

	private synchronized void load() throws IOException {
		if (file.isFile()) {
			Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
			try {
				State saved = gson.fromJson(reader, State.class);
				if (saved != null) {
					state = saved;
				}
			} finally {
				reader.close();
			}
		}
		// a room whose host the accounts don't know (another accounts file) gets its host again
		List<Room> known = new ArrayList<Room>();
		for (Room room : state.rooms) {
			if (accounts.byId(room.hostId) != null) {
				known.add(room);
			}
		}
		state.rooms = known;
		for (JsonElement element : data.getAsJsonArray("rooms")) {
			JsonObject offered = element.getAsJsonObject();
			long roomId = offered.get("roomId").getAsLong();
			if (room(roomId) != null) {
				continue;
			}
			Accounts.Account host = accounts.create(false);
			host.nickName = str(offered, "host");
			if (offered.has("sex")) {
				host.sex = offered.get("sex").getAsByte();
			}
			Room room = new Room();
			room.roomId = roomId;
			room.hostId = host.id;
			room.title = str(offered, "title");
			room.coverUrl = str(offered, "coverUrl");
			room.roomType = offered.has("roomType") ? offered.get("roomType").getAsInt() : 0;
			room.showType = offered.has("showType") ? offered.get("showType").getAsInt() : 0;
			room.label = str(offered, "label");
			room.labelIconUrl = str(offered, "labelIconUrl");
			room.createTime = System.currentTimeMillis();
			state.rooms.add(room);
		}
		accounts.save();
		save();
	}

	private synchronized void save() throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			gson.toJson(state, writer);
		} finally {
			writer.close();
		}
	}

	private static String str(JsonObject object, String name) {
		return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
	}

	/** The ids of the rooms, in catalogue order. */
	public synchronized List<Long> roomIds() {
		List<Long> ids = new ArrayList<Long>();
		for (Room room : state.rooms) {
			ids.add(room.roomId);
		}
		return ids;
	}

	/** The host account of a room, 0 when there's no such room. */
	public synchronized long hostOf(long roomId) {
		Room room = room(roomId);
		return room == null ? 0L : room.hostId;
	}

	/** The title of a room, null when there's no such room. */
	public synchronized String titleOf(long roomId) {
		Room room = room(roomId);
		return room == null ? null : room.title;
	}

	private synchronized Room room(long roomId) {
		for (Room room : state.rooms) {
			if (room.roomId == roomId) {
				return room;
			}
		}
		return null;
	}

	private synchronized List<Room> roomList() {
		return new ArrayList<Room>(state.rooms);
	}

	/** Who is live in the room now (RoomArea), null when nobody. */
	private Long liveHost(long roomId) {
		RoomArea rooms = server.area(RoomArea.class);
		return rooms == null ? null : rooms.liveHost(roomId);
	}

	private int peopleIn(long roomId) {
		RoomArea rooms = server.area(RoomArea.class);
		return rooms == null ? 0 : rooms.peopleIn(roomId);
	}

	/** The room a user is live in now, else the room the user hosts, else null. */
	private Long roomOf(long userId) {
		Long hosted = null;
		for (Room room : roomList()) {
			Long live = liveHost(room.roomId);
			if (live != null && live.longValue() == userId) {
				return room.roomId;
			}
			if (hosted == null && room.hostId == userId) {
				hosted = room.roomId;
			}
		}
		return hosted;
	}

	/** A room as the lists show it: fenberixId is who is live in it, absent while nobody is. */
	private QueryUserShowInfo info(Room room) {
		Accounts.Account host = accounts.byId(room.hostId);
		QueryUserShowInfo info = new QueryUserShowInfo();
		info.setTransactionId(String.valueOf(room.roomId));
		info.setRoomId(room.roomId);
		info.setFenberixId(liveHost(room.roomId));
		info.setContent(room.title);
		info.setNickName(host == null ? null : host.nickName);
		info.setHeadUrl(host == null ? null : host.iconUrl);
		info.setPeopleCount(Long.valueOf(peopleIn(room.roomId)));
		info.setCoverUrl(room.coverUrl);
		info.setShowType(room.showType);
		info.setRoomType(room.roomType);
		info.setLabelContent(room.label);
		info.setLabelIconUrl(room.labelIconUrl);
		return info;
	}

	private List<QueryUserShowInfo> infos(List<Room> rooms) {
		List<QueryUserShowInfo> infos = new ArrayList<QueryUserShowInfo>();
		for (Room room : rooms) {
			infos.add(info(room));
		}
		return infos;
	}

	/** One page (index from 0) of a list; an empty list past its end. */
	private static <T> List<T> page(List<T> all, Integer pageIndex, Integer pageSize) {
		int size = pageSize == null || pageSize <= 0 ? all.size() : pageSize;
		int from = (pageIndex == null || pageIndex < 0 ? 0 : pageIndex) * size;
		if (from >= all.size()) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private static <T extends TlvSignal> T failed(T reply, String msg) {
		return Signals.set(reply, "result", RESULT_FAILED, "msg", msg);
	}

	// ------------------------------------------------------------------ room lists

	/** The home tab's lists: every room with the live ones first, the hot (most people), the new. */
	private TlvSignal rooms(QueryUserShowReq req, Client client) {
		Integer type = Signals.get(req, "queryType");
		List<Room> rooms = roomList();
		final Map<Long, Integer> people = new LinkedHashMap<Long, Integer>();
		final Map<Long, Boolean> live = new LinkedHashMap<Long, Boolean>();
		for (Room room : rooms) {
			people.put(room.roomId, peopleIn(room.roomId));
			live.put(room.roomId, liveHost(room.roomId) != null);
		}
		final int queryType = type == null ? 0 : type.intValue();
		Collections.sort(rooms, new Comparator<Room>() {
			@Override
			public int compare(Room a, Room b) {
				if (queryType == LIST_NEW) {
					return a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : Long.compare(b.roomId, a.roomId);
				}
				if (queryType == LIST_HOT && !people.get(a.roomId).equals(people.get(b.roomId))) {
					return people.get(b.roomId) - people.get(a.roomId);
				}
				return Boolean.compare(live.get(b.roomId), live.get(a.roomId));
			}
		});
		List<Room> shown = page(rooms, (Integer) Signals.get(req, "pageIndex"), (Integer) Signals.get(req, "pageSize"));
		return Signals.set(new QueryUserShowResp(), "result", 0L, "queryUserShowInfo", infos(shown), "queryType", type);
	}

	/** The current cover and count of the rooms the lists show (transaction id = room id). */
	private TlvSignal counts(AchieveShowDynamicInfoReq req, Client client) {
		List<QueryShowDynamicInfo> infos = new ArrayList<QueryShowDynamicInfo>();
		List<String> ids = Signals.get(req, "transationIds");
		if (ids != null) {
			for (String id : ids) {
				Room room = id != null && id.matches("[0-9]+") ? room(Long.parseLong(id)) : null;
				if (room != null) {
					// the server keeps no praise count of a room: none given
					infos.add(Signals.set(new QueryShowDynamicInfo(), "transactionId", id, "coverUrl", room.coverUrl,
							"peopleCount", peopleIn(room.roomId), "praiseCount", 0));
				}
			}
		}
		return Signals.set(new AchieveShowDynamicInfoResp(), "result", 0L, "msg", "", "showDynamicInfos", infos);
	}

	/** The room holding the headline (RoomArea's headline rules); none: no room in the reply. */
	private TlvSignal headline(QueryHeadlineRoomReq req, Client client) {
		RoomArea rooms = server.area(RoomArea.class);
		Long roomId = rooms == null ? null : rooms.headlineRoom();
		Room room = roomId == null ? null : room(roomId);
		return Signals.set(new QueryHeadlineRoomResp(), "result", 0L, "queryUserShowInfo", room == null ? null : info(room));
	}

	/** A room to open (banner skip type 3): its type and who is on its chair. */
	private TlvSignal roomDetail(QueryShowRoomDetialReq req, Client client) {
		Room room = room(Signals.getLong(req, "roomId"));
		if (room == null) {
			return failed(new QueryShowRoomDetialResp(), "room does not exist");
		}
		Long live = liveHost(room.roomId);
		return Signals.set(new QueryShowRoomDetialResp(), "result", 0L, "msg", "", "showType", room.showType, "roomId",
				room.roomId, "chairId", live != null ? live : Long.valueOf(room.hostId));
	}

	/** The rooms of the user's history that still exist, in the order asked. */
	private TlvSignal history(QueryHistoryRoomsReq req, Client client) {
		List<Room> rooms = new ArrayList<Room>();
		List<Long> ids = Signals.get(req, "roomIds");
		if (ids != null) {
			for (Long id : ids) {
				Room room = id == null ? null : room(id);
				if (room != null) {
					rooms.add(room);
				}
			}
		}
		return Signals.set(new QueryHistoryRoomsResp(), "result", 0L, "msg", "", "queryUserShowInfo", infos(rooms));
	}

	// ------------------------------------------------------------------ search

	private static boolean matches(String text, String keyword) {
		return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
	}

	/** Rooms by title, host name or room id; or (searchType 2) registered users by name or id. */
	private TlvSignal search(SearchAllReq req, Client client) {
		String keyword = Signals.get(req, "keyword");
		Integer searchType = Signals.get(req, "searchType");
		Integer pageIndex = Signals.get(req, "pageIndex");
		Integer pageSize = Signals.get(req, "pageSize");
		if (keyword == null || keyword.trim().length() == 0) {
			return Signals.set(failed(new SearchAllResp(), "no keyword"), "searchType", searchType);
		}
		keyword = keyword.trim();
		SearchAllResp resp = Signals.set(new SearchAllResp(), "result", 0L, "msg", "", "searchType", searchType);
		if (searchType != null && searchType.intValue() == SEARCH_USERS) {
			List<RecommendUserFocusInfo> users = new ArrayList<RecommendUserFocusInfo>();
			for (Accounts.Account account : accounts.all()) {
				if (account.secretaryOfApp == null
						&& (matches(account.nickName, keyword) || String.valueOf(account.id).equals(keyword))) {
					users.add(user(account));
				}
			}
			return Signals.set(resp, "recommendUserFocusInfos", page(users, pageIndex, pageSize));
		}
		List<Room> rooms = new ArrayList<Room>();
		for (Room room : roomList()) {
			Accounts.Account host = accounts.byId(room.hostId);
			if (matches(room.title, keyword) || (host != null && matches(host.nickName, keyword))
					|| String.valueOf(room.roomId).equals(keyword)) {
				rooms.add(room);
			}
		}
		return Signals.set(resp, "queryUserShowInfos", infos(page(rooms, pageIndex, pageSize)));
	}

	/** A user as the search shows one; the transaction id (the "to live" link) only while live. */
	private RecommendUserFocusInfo user(Accounts.Account account) {
		Long roomId = roomOf(account.id);
		Long live = roomId == null ? null : liveHost(roomId);
		boolean isLive = live != null && live.longValue() == account.id;
		Room room = roomId == null ? null : room(roomId);
		return Signals.set(new RecommendUserFocusInfo(), "fenberixId", account.id, "nickName", account.nickName, "sex",
				Integer.valueOf(account.sex), "age", age(account.birthday), "headUrl", account.iconUrl, "levelUrl",
				String.valueOf(UserArea.grade(account.wealth)), "brief", account.signature, "roomId",
				roomId == null ? 0L : roomId, "transactionId", isLive ? String.valueOf(roomId) : null, "coverUrl",
				room == null ? null : room.coverUrl, "content", room == null ? null : room.title, "showType",
				room == null ? null : Integer.valueOf(room.showType));
	}

	/** Years since a birthday that starts with its year (e.g. 1995-04-02), null when none. */
	private static Integer age(String birthday) {
		if (birthday == null || !birthday.matches("[0-9]{4}.*")) {
			return null;
		}
		return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
	}

	// ------------------------------------------------------------------ billboards

	/** Start (seconds) of a billboard's period: "DAY"/"1" today, "WEEK"/"2"/"4" this week, "MONTH"/"3". */
	static Long periodStart(String type) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if ("WEEK".equals(type) || "2".equals(type) || "4".equals(type)) {
			c.setFirstDayOfWeek(Calendar.MONDAY);
			c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		} else if ("MONTH".equals(type) || "3".equals(type)) {
			c.set(Calendar.DAY_OF_MONTH, 1);
		} else if (!"DAY".equals(type) && !"1".equals(type)) {
			return null;
		}
		return c.getTimeInMillis() / 1000;
	}

	/**
	 * The users ranked by a sum over the gifts of a period (MoneyArea's received gifts, one
	 * {receiverId, senderId, lidian, count, time} each): by receiver or sender, of lidian or count.
	 */
	private List<long[]> ranking(long since, boolean bySender, boolean byCount) {
		Map<Long, Long> sums = new LinkedHashMap<Long, Long>();
		MoneyArea money = server.area(MoneyArea.class);
		if (money != null) {
			for (long[] gift : money.giftLedger()) {
				if (gift[4] < since) {
					continue;
				}
				long user = bySender ? gift[1] : gift[0];
				Long sum = sums.get(user);
				sums.put(user, (sum == null ? 0L : sum) + (byCount ? gift[3] : gift[2]));
			}
		}
		List<long[]> ranked = new ArrayList<long[]>();
		for (Map.Entry<Long, Long> entry : sums.entrySet()) {
			if (accounts.byId(entry.getKey()) != null) {
				ranked.add(new long[] { entry.getKey(), entry.getValue() });
			}
		}
		Collections.sort(ranked, new Comparator<long[]>() {
			@Override
			public int compare(long[] a, long[] b) {
				return a[1] != b[1] ? Long.compare(b[1], a[1]) : Long.compare(a[0], b[0]);
			}
		});
		return ranked;
	}

	/** Hosts (receivers) with their value and whether and where they are live. */
	private ArrayList<ChairCharmBillboard> chairs(List<long[]> ranked) {
		ArrayList<ChairCharmBillboard> list = new ArrayList<ChairCharmBillboard>();
		for (long[] entry : ranked) {
			Accounts.Account account = accounts.byId(entry[0]);
			Long roomId = roomOf(account.id);
			Long live = roomId == null ? null : liveHost(roomId);
			int grade = UserArea.grade(entry[1]);
			list.add(Signals.set(new ChairCharmBillboard(), "fenberixId", account.id, "nickname", account.nickName,
					"iconUrl", account.iconUrl, "charm", entry[1], "grade", grade, "medalName", "Lv" + grade, "sex",
					account.sex, "isNotLiving", live != null && live.longValue() == account.id ? 0 : 1,
					"roomId", roomId));
		}
		return list;
	}

	private TlvSignal charmBillboard(QueryChairCharmBillboardReq req, Client client) {
		Long since = periodStart((String) Signals.get(req, "type"));
		if (since == null) {
			return Signals.set(new QueryChairCharmBillboardResp(), "result", RESULT_FAILED);
		}
		List<long[]> ranked = page(ranking(since, false, false), (Integer) Signals.get(req, "page"), (Integer) Signals.get(req, "count"));
		return Signals.set(new QueryChairCharmBillboardResp(), "result", 0L, "billboards", chairs(ranked));
	}

	private TlvSignal hotBillboard(QueryBubbleHotRankReq req, Client client) {
		Long since = periodStart((String) Signals.get(req, "type"));
		if (since == null) {
			return Signals.set(new QueryBubbleHotRankResp(), "result", RESULT_FAILED);
		}
		List<long[]> ranked = page(ranking(since, false, true), (Integer) Signals.get(req, "page"), (Integer) Signals.get(req, "count"));
		return Signals.set(new QueryBubbleHotRankResp(), "result", 0L, "charmBillboards", chairs(ranked));
	}

	private TlvSignal wealthBillboard(QueryUserWealthBillboardReq req, Client client) {
		Long since = periodStart((String) Signals.get(req, "type"));
		if (since == null) {
			return Signals.set(new QueryUserWealthBillboardResp(), "result", RESULT_FAILED);
		}
		ArrayList<UserWealthBillboard> list = new ArrayList<UserWealthBillboard>();
		for (long[] entry : page(ranking(since, true, false), (Integer) Signals.get(req, "page"), (Integer) Signals.get(req, "count"))) {
			Accounts.Account account = accounts.byId(entry[0]);
			int grade = UserArea.grade(account.wealth);
			list.add(Signals.set(new UserWealthBillboard(), "fenberixId", account.id, "nickname", account.nickName,
					"iconUrl", account.iconUrl, "wealth", entry[1], "grade", grade, "medalName", "Lv" + grade, "sex",
					account.sex));
		}
		return Signals.set(new QueryUserWealthBillboardResp(), "result", 0L, "billboards", list);
	}

	// ------------------------------------------------------------------ banners, templates, red dots

	private TlvSignal banners(QueryBannersReq req, Client client) {
		String type = Signals.get(req, "type");
		List<QueryBannerInfo> banners = new ArrayList<QueryBannerInfo>();
		for (JsonElement element : data.getAsJsonArray("banners")) {
			JsonObject offered = element.getAsJsonObject();
			if (type != null && type.equals(str(offered, "type"))) {
				QueryBannerInfo banner = new QueryBannerInfo();
				banner.setBannerId(offered.get("bannerId").getAsLong());
				banner.setType(type);
				banner.setName(str(offered, "name"));
				banner.setIconUrl(str(offered, "iconUrl"));
				banner.setSkipType(str(offered, "skipType"));
				banner.setSkipTarget(str(offered, "skipTarget"));
				banners.add(banner);
			}
		}
		List<QueryBannerInfo> shown = page(banners, (Integer) Signals.get(req, "bannerPage"),
				(Integer) Signals.get(req, "bannerPageSize"));
		return Signals.set(new QueryBannersResp(), "result", 0L, "msg", "", "queryBannerInfos", shown);
	}

	/** A web page's address on the local HTTP server, to which the app appends its parameters. */
	private TlvSignal urlTemplate(GetUrlTemplateReq req, Client client) {
		String type = Signals.get(req, "type");
		JsonObject templates = data.getAsJsonObject("urlTemplates");
		String base = System.getProperty("yaya.http.base");
		if (type == null || base == null || !templates.has(type)) {
			return Signals.set(failed(new GetUrlTemplateResp(), "no page of this type"), "type", type);
		}
		return Signals.set(new GetUrlTemplateResp(), "result", 0L, "msg", "", "urlTemplate",
				base + templates.get(type).getAsString(), "type", type);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
	}

	/** Whether the user checked in today on the check-in page. */
	public synchronized boolean checkedInToday(long userId) {
		return today().equals(state.checkIns.get(userId));
	}

	/** The Discover page's red dots: [0] not checked in today, [1] a task reward to collect. */
	private TlvSignal actionState(VerifyActionStateReq req, Client client) {
		long userId = Signals.getLong(req, "fenberixId");
		if (!ACTION_DISCOVER.equals(Signals.get(req, "actionType")) || accounts.byId(userId) == null) {
			return failed(new VerifyActionStateResp(), "unknown action");
		}
		ActivityArea activity = server.area(ActivityArea.class);
		List<String> dots = new ArrayList<String>();
		dots.add(checkedInToday(userId) ? "0" : "1");
		dots.add(activity != null && activity.hasRewardToCollect(userId) ? "1" : "0");
		return Signals.set(new VerifyActionStateResp(), "result", 0L, "msg", "", "actionState", dots);
	}

	// ------------------------------------------------------------------ web pages

	private static void html(HttpStubServer.Call call, int status, String title, String text) throws IOException {
		String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + text + "</p></body></html>";
		call.send(status, "text/html; charset=utf-8", html.getBytes(HttpStubServer.UTF8));
	}

	/** The daily check-in page (template "1" + fenberixId=): checks the user in for today. */
	private void signInPage(HttpStubServer.Call call) throws IOException {
		Long userId = HttpStubServer.toLong(call.query("fenberixId"));
		Accounts.Account account = userId == null ? null : accounts.byId(userId);
		if (account == null) {
			html(call, 404, "Check-in", "Unknown user.");
			return;
		}
		boolean already;
		synchronized (this) {
			already = checkedInToday(account.id);
			state.checkIns.put(account.id, today());
			save();
		}
		html(call, 200, "Check-in", already ? "You have already checked in today, " + account.nickName + "."
				: "Checked in for today, " + account.nickName + ".");
	}

	/** The room share page (template "2" + roomId=...). */
	private void sharePage(HttpStubServer.Call call) throws IOException {
		Long roomId = HttpStubServer.toLong(call.query("roomId"));
		Room room = roomId == null ? null : room(roomId);
		if (room == null) {
			html(call, 404, "Live room", "This room does not exist.");
			return;
		}
		Accounts.Account host = accounts.byId(room.hostId);
		html(call, 200, room.title, "Room " + room.roomId + (host == null ? "" : ", hosted by " + host.nickName) + ".");
	}
}
