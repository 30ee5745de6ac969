/*
 * Stand-in server (local TCP server of the app's protocol): the live-room area. Keeps the rooms and
 * who is in each with a role (host, manager, member, guest), the room's host on the anchor mic,
 * gags and kicks, the last chat messages, the free gifts users collect,
 * room guards and the gift totals of each room (hot value, top consumers, headline). Answers the
 * chat-room requests (room login/logout, text, user count, gag, kick, anchor mic, room user info),
 * the room queries the room screen sends after a login (show detail, chair detail, headline,
 * guards, hot rank, consumers, in/out report, free gifts, little games, an arriving car's animation
 * address) and room gifts (also those
 * bought with points),
 * and pushes what the other clients of the room see: user list, users coming and going, the
 * anchor list, chat text (RoomTextNotify) and gifts (PushDataNotify "2|json"). Balances are
 * debited and credited through MoneyArea. The room rules (roles, powers, free gift, guards,
 * headline) come from a data file (setting yaya.stub.room, default stubs/data/room.json), which the
 * HTTP part Roles also serves as the role and power lists (POST /app?m=LB, cmd 30012 / 30008).
 */
package com.fenberix.stub.server;

import com.fenberix.network.protocol.packet.access.QueryUserInfoReq1;
import com.fenberix.network.protocol.packet.access.QueryUserInfoResp1;
import com.fenberix.network.protocol.packet.avtran.ClientUpVideoReq;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvReq;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvResp;
import com.fenberix.network.protocol.packet.avtran.LoginAvReq;
import com.fenberix.network.protocol.packet.avtran.LoginAvResp;
import com.fenberix.network.protocol.packet.avtran.LogoutAvReq;
import com.fenberix.network.protocol.packet.avtran.LogoutAvResp;
import com.fenberix.network.protocol.packet.avtran.ResetTypeReq;
import com.fenberix.network.protocol.packet.avtran.ResetTypeResp;
import com.fenberix.network.protocol.packet.avtran.SpeakAacNotify;
import com.fenberix.network.protocol.packet.avtran.SpeakAacReq;
import com.fenberix.network.protocol.packet.avtran.VideoNotify;
import com.fenberix.network.protocol.packet.car.LoginRoomNotifyReq;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlReq;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlResp;
import com.fenberix.network.protocol.packet.chatroom.ControlGagReq;
import com.fenberix.network.protocol.packet.chatroom.ControlGagResp;
import com.fenberix.network.protocol.packet.chatroom.ControlKickReq;
import com.fenberix.network.protocol.packet.chatroom.ControlKickResp;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomResp;
import com.fenberix.network.protocol.packet.chatroom.PushDataNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomAnchorListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomGagNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomKickNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoReq;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoResp;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLoginNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLogoutNotify;
import com.fenberix.network.protocol.packet.chatroom.SendTextReq;
import com.fenberix.network.protocol.packet.chatroom.SendTextResp;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeReq;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeResp;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.CloseAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.CloseAnchorResp;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.DelWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DelWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorResp;
import com.fenberix.network.protocol.packet.chatroom.mic.PutWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.PutWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.SetTopWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.SetTopWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.WheatListNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.network.protocol.packet.chatroom.vo.RoomUserInfo;
import com.fenberix.network.protocol.packet.chatroom.vo.SpeakUser;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.network.protocol.packet.chatroom.vo.WheatInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftReq;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.BuyScoreGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.BuyScoreGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.LittleGamePushMsgReq;
import com.fenberix.yaya.network.tlv2.protocol.room.LittleGamePushMsgResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomConsumersReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomConsumersResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHotRankReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHarvestInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserStateInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.RoomHistoryMsgReq;
import com.fenberix.yaya.network.tlv2.protocol.room.RoomHistoryMsgResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetUserInOutRoomReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetUserInOutRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.room.XRoomMsg;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyHornReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyHornResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.GiveUserFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.GiveUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.QueryUserFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.QueryUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.SetFreeGiftToZeroReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.SetFreeGiftToZeroResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.UserOwnerFreeGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.GuardExpireInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardMetaInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardPlanInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.UserBuyGuardReq;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.UserBuyGuardResp;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserTaskMedalReq;
import com.fenberix.yaya.ui.room.star.rank.AddUserScoreReq;
import com.fenberix.yaya.ui.room.star.rank.AddUserScoreResp;
import com.fenberix.yaya.ui.room.star.rank.ContributionList;
import com.fenberix.yaya.ui.room.star.rank.QueryContributionListReq;
import com.fenberix.yaya.ui.room.star.rank.QueryContributionListResp;
import com.fenberix.yaya.ui.room.star.rank.QueryFastSpeaksReq;
import com.fenberix.yaya.ui.room.star.rank.QueryFastSpeaksResp;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserTaskMedalResp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomArea implements Area {

	/** Room roles (the data file names them): the room's host, a manager, a member, a guest. */
	public static final byte ROLE_HOST = 9;

	public static final byte ROLE_MANAGER = 5;

	public static final byte ROLE_MEMBER = 2;

	public static final byte ROLE_GUEST = 1;

	/** Power ids of the power list (PowerUtils.user_power_kick / user_power_gag). */
	static final int POWER_KICK = 4;

	static final int POWER_GAG = 5;

	static final long RESULT_OK = 0L;

	static final long RESULT_FAILED = 1L;

	/** The balance is short: AppConstants.TYPE_9, on which the gift screens offer a recharge. */
	static final long RESULT_SHORT = 9L;

	/** Chat-room heartbeat the server asks for, in seconds. */
	static final int HEARTBEAT_SECONDS = 30;

	/** Mic time a speaker starts with, and what AddWheatTimeReq adds, in seconds. */
	static final short WHEAT_SECONDS = 300;

	static final short WHEAT_ADD_SECONDS = 60;

	/** Room messages kept for the history (LiveLogic.getChatChannelLastHistory). */
	static final int HISTORY_SIZE = 100;

	/** PushDataNotify types (LiveService1.onPushDataNotifyAsync): 2 a gift. */
	static final int PUSH_GIFT = 2;

	/** The act of a private room message (LiveService1.onRoomTextNotifyAsync). */
	static final byte ACT_PRIVATE = 2;

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/** One user logged into a room. */
	static final class Member {
		long userId;
		String nickname;
		byte role;
		UserData userData;
		Client client;
	}

	/** One room: who is in it and what happened in it. */
	static final class Room {
		final long id;
		String name;
		String notice;
		/** The host on the anchor mic, or null. */
		Long liveHost;
		String showId;
		long showStart;
		int videoType = 1;
		byte mode;
		final Map<Long, Member> members = new LinkedHashMap<Long, Member>();
		final Set<Long> managers = new HashSet<Long>();
		/** Gagged users: end in ms, Long.MAX_VALUE for ever. */
		final Map<Long, Long> gagged = new HashMap<Long, Long>();
		/** Kicked users: the end of their ban in ms. */
		final Map<Long, Long> kicked = new HashMap<Long, Long>();
		final LinkedList<XRoomMsg> history = new LinkedList<XRoomMsg>();
		long nextIndex = 1;
		/** Coins each user spent on gifts in this room. */
		final Map<Long, Long> consumers = new HashMap<Long, Long>();
		/** Gifts the room's host received here (its hot value, in coins, and the gift count). */
		long hot;
		int giftCount;
		/** The mic queue: its head speaks. */
		final List<Long> wheat = new ArrayList<Long>();
		/** Mic time of the head, in seconds. */
		short wheatTime = WHEAT_SECONDS;
		byte controlWheat;
		byte disableWheat;
		/** Users in the room's AV channel (module 2, avtran) and small video channel (module 21). */
		final Map<Long, Client> av = new LinkedHashMap<Long, Client>();
		final Map<Long, Client> av1 = new LinkedHashMap<Long, Client>();
		long frames;

		Room(long id) {
			this.id = id;
		}
	}

	/** The free gifts of one user. */
	static final class FreeGift {
		int current;
		int dailySum;
		String day;
	}

	/** A room guard one user bought. */
	static final class Guard {
		long guardId;
		long expire;
	}

	private final Accounts accounts;

	private final JsonObject data;

	private final GiftCatalogue gifts;

	private final Map<Long, Room> rooms = new HashMap<Long, Room>();

	private final Map<Long, FreeGift> freeGifts = new HashMap<Long, FreeGift>();

	/** roomId -> userId -> guard. */
	private final Map<Long, Map<Long, Guard>> guards = new HashMap<Long, Map<Long, Guard>>();

	/** Star-concert scores: user -> the value of the gifts the user gave to stars. */
	private final Map<Long, Long> scores = new HashMap<Long, Long>();

	private final SecureRandom random = new SecureRandom();

	private TcpServer server;

	public RoomArea(Accounts accounts, File data, File gifts) throws IOException {
		this.accounts = accounts;
		this.data = readJson(data);
		this.gifts = new GiftCatalogue(gifts);
	}

	public RoomArea(Accounts accounts) throws IOException {
		this(accounts, defaultFile(), GiftCatalogue.defaultFile());
	}

	/** The file named by yaya.stub.room, default stubs/data/room.json. */
	public static File defaultFile() {
		return new File(System.getProperty("yaya.stub.room", "stubs/data/room.json"));
	}

	static JsonObject readJson(File file) throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(file), UTF8);
		try {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} finally {
			reader.close();
		}
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(LoginRoomReq.class, this::login);
		server.on(LogoutRoomReq.class, this::logout);
		server.on(SendTextReq.class, this::text);
		server.on(GetRoomUserNumberReq.class, this::userNumber);
		server.on(ControlGagReq.class, this::gag);
		server.on(ControlKickReq.class, this::kick);
		server.on(OpenAnchorReq.class, this::openAnchor);
		server.on(CloseAnchorReq.class, this::closeAnchor);
		server.on(RoomModifyUserInfoReq.class, this::modifyUserInfo);
		server.onScc("QA", "ROOM_MSG_BY_INDEX", this::history);
		server.on(RobWheatReq.class, (req, c) -> wheat(c, WheatOp.ROB, (Long) Signals.get(req, "accountId"), (byte) 0));
		server.on(PutWheatReq.class, (req, c) -> wheat(c, WheatOp.PUT, (Long) Signals.get(req, "accountId"), (byte) 0));
		server.on(DelWheatReq.class, (req, c) -> wheat(c, WheatOp.DEL, (Long) Signals.get(req, "accountId"), (byte) 0));
		server.on(SetTopWheatReq.class, (req, c) -> wheat(c, WheatOp.TOP, (Long) Signals.get(req, "accountId"), (byte) 0));
		server.on(ClearWheatReq.class, (req, c) -> wheat(c, WheatOp.CLEAR, (Long) Signals.get(req, "accountId"), (byte) 0));
		server.on(AddWheatTimeReq.class, (req, c) -> wheat(c, WheatOp.ADD_TIME, (Long) Signals.get(req, "accountId"), (byte) 0));
		server.on(ControlWheatReq.class, (req, c) -> wheat(c, WheatOp.CONTROL, (Long) Signals.get(req, "accountId"),
				(Byte) Signals.get(req, "control")));
		server.on(DisableWheatReq.class, (req, c) -> wheat(c, WheatOp.DISABLE, (Long) Signals.get(req, "accountId"),
				(Byte) Signals.get(req, "disable")));
		server.on(LoginAvReq.class, (req, c) -> loginAv(c, (Long) Signals.get(req, "roomId"), false));
		server.on(com.fenberix.network.protocol.packet.avtran1.LoginAvReq.class,
				(req, c) -> loginAv(c, (Long) Signals.get(req, "roomId"), true));
		server.on(LogoutAvReq.class, (req, c) -> logoutAv(c, (Long) Signals.get(req, "roomId"), false));
		server.on(com.fenberix.network.protocol.packet.avtran1.LogoutAvReq.class,
				(req, c) -> logoutAv(c, (Long) Signals.get(req, "roomId"), true));
		server.on(HeartBeatAvReq.class, (req, c) -> Signals.set(new HeartBeatAvResp(), "seqNo", Signals.get(req, "seqNo")));
		server.on(ResetTypeReq.class, (req, c) -> resetType(req, new ResetTypeResp(), c));
		server.on(com.fenberix.network.protocol.packet.avtran1.ResetTypeReq.class,
				(req, c) -> resetType(req, new com.fenberix.network.protocol.packet.avtran1.ResetTypeResp(), c));
		server.on(ClientUpVideoReq.class, this::upVideo);
		server.on(SpeakAacReq.class, this::speakAac);
		server.on(QueryUserInfoReq1.class, this::userInfo1);
		server.on(QueryUserTaskMedalReq.class, this::taskMedals);
		server.on(LoginRoomNotifyReq.class, this::comeCar);
		server.on(QueryItemCartoonUrlReq.class, this::cartoonUrl);
		server.on(BuyHornReq.class, this::horn);
		server.on(AddUserScoreReq.class, this::addScore);
		server.on(QueryContributionListReq.class, this::contributions);
		server.on(QueryFastSpeaksReq.class, (req, c) -> Signals.set(new QueryFastSpeaksResp(), "result", RESULT_OK, "msg",
				"", "fastSpeaks", new Gson().fromJson(data.get("fastSpeaks"), List.class)));
		server.on(QueryUserShowDetailReq.class, this::showDetail);
		server.on(QueryChairDetailInfoReq.class, this::chairDetail);
		server.on(SetUserInOutRoomReq.class, this::inOut);
		server.on(UserGiveGiftReq.class, this::giveGift);
		server.on(GiveItemReq.class, this::giveItem);
		server.on(BuyScoreGiftReq.class, this::buyScoreGift);
		server.on(com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemReq.class, this::usePackageItem);
		server.on(com.fenberix.yaya.network.tlv2.packet.girl.UsePackageItemReq.class, this::usePackageItem);
		server.on(QueryUserFreeGiftReq.class, this::queryFreeGift);
		server.on(GiveUserFreeGiftReq.class, this::grantFreeGift);
		server.on(ConsumeFreeGiftReq.class, this::consumeFreeGift);
		server.on(SetFreeGiftToZeroReq.class, this::zeroFreeGift);
		server.on(QueryGuardInfosReq.class, this::guardInfos);
		server.on(UserBuyGuardReq.class, this::buyGuard);
		server.on(QueryRoomHotRankReq.class, this::hotRank);
		server.on(QueryRoomConsumersReq.class, this::consumers);
		server.on(QueryRoomHeadlineInfoReq.class, this::headline);
		server.on(LittleGamePushMsgReq.class, this::littleGame);
	}

	@Override
	public void closed(Client client) {
		List<Room> left = new ArrayList<Room>();
		synchronized (this) {
			for (Room room : rooms.values()) {
				Member member = room.members.get(client.userId());
				if (member != null && member.client == client) {
					room.members.remove(member.userId);
					room.wheat.remove(member.userId);
					left.add(room);
				}
				room.av.values().remove(client);
				room.av1.values().remove(client);
			}
		}
		for (Room room : left) {
			Long id = client.userId();
			broadcast(room, Signals.set(new RoomUserLogoutNotify(), "fenberixId", id, "nickname", nick(id)), null);
		}
	}

	// ------------------------------------------------------------------ API for other areas and tests

	/** The users logged into a room now. */
	public synchronized int peopleIn(long roomId) {
		Room room = rooms.get(roomId);
		return room == null ? 0 : room.members.size();
	}

	/** The ids of the users logged into a room now, in the order they came. */
	public synchronized List<Long> membersOf(long roomId) {
		Room room = rooms.get(roomId);
		return room == null ? new ArrayList<Long>() : new ArrayList<Long>(room.members.keySet());
	}

	/** A room's name as the room screen shows it. */
	public synchronized String nameOf(long roomId) {
		return room(roomId).name;
	}

	/** Who holds the anchor mic of a room, or null. */
	public synchronized Long liveHost(long roomId) {
		Room room = rooms.get(roomId);
		return room == null ? null : room.liveHost;
	}

	/** The room holding the headline: the most gifts to its host, at least the rule's maxTotal; else null. */
	public synchronized Long headlineRoom() {
		Room best = null;
		for (Room room : rooms.values()) {
			if (best == null || room.giftCount > best.giftCount) {
				best = room;
			}
		}
		return best == null || best.giftCount < data.getAsJsonObject("headline").get("maxTotal").getAsInt() ? null : best.id;
	}

	/**
	 * A host goes live in a room from elsewhere (another device, as a test or the launcher plays
	 * it): the room's users get the anchor list.
	 */
	public void goLive(long roomId, long hostId) {
		Room room;
		synchronized (this) {
			room = room(roomId);
			room.liveHost = hostId;
			room.showId = newId();
			room.showStart = System.currentTimeMillis();
		}
		broadcast(room, anchors(room), null);
	}

	/** The host on the anchor mic of a room stops. */
	public void endLive(long roomId) {
		Room room;
		synchronized (this) {
			room = room(roomId);
			room.liveHost = null;
			room.showId = null;
		}
		broadcast(room, anchors(room), null);
	}

	/** Names a manager of a room (role 5 at the user's next room login). */
	public synchronized void addManager(long roomId, long userId) {
		room(roomId).managers.add(userId);
	}

	/** Whether a user may not speak in a room now. */
	public synchronized boolean isGagged(long roomId, long userId) {
		Long end = room(roomId).gagged.get(userId);
		return end != null && end > System.currentTimeMillis();
	}

	/** Whether a user is banned from a room now. */
	public synchronized boolean isKicked(long roomId, long userId) {
		Long end = room(roomId).kicked.get(userId);
		return end != null && end > System.currentTimeMillis();
	}

	/** The texts said in a room, oldest first. */
	public synchronized List<String> textsOf(long roomId) {
		List<String> texts = new ArrayList<String>();
		for (XRoomMsg msg : room(roomId).history) {
			texts.add(new String(msg.getData().getData(), UTF8));
		}
		return texts;
	}

	/**
	 * A user logged in elsewhere (another device with the app of the given app id, as a test or the
	 * launcher plays it) comes into a room: the room's users see the user come and find the user in
	 * the room's user list.
	 */
	public void enter(long roomId, long userId, String appId) {
		Room room;
		Member member = new Member();
		synchronized (this) {
			room = room(roomId);
			member.userId = userId;
			member.nickname = nick(userId);
			member.role = roleAtLogin(room, userId);
			Accounts.Account account = accounts.byId(userId);
			// isGuest as the app sends it (LiveLogic.loginRoom): 1 for a signed-in user, 0 for a guest
			member.userData = Signals.set(new UserData(), "headUrl", iconOf(userId), "sex",
					account == null ? 1L : account.sex, "cpAppid", appId, "isGuest",
					account == null || account.guest ? 0 : 1);
			room.members.put(userId, member);
		}
		broadcast(room, Signals.set(new RoomUserLoginNotify(), "fenberixId", userId, "nickname", member.nickname,
				"admin", member.role >= ROLE_MANAGER ? (byte) 1 : (byte) 0, "role", member.role,
				"gag", (byte) 0, "userData", member.userData), userId);
	}

	/**
	 * Another user (not on this machine) says something in a room: it is relayed to the room's
	 * users as from that user, as if the user were logged into the room.
	 */
	public void say(long roomId, long userId, String text) {
		Room room;
		RoomTextNotify notify;
		synchronized (this) {
			room = room(roomId);
			MessageExt ext = Signals.set(new MessageExt(), "role", role(room, userId));
			notify = Signals.set(new RoomTextNotify(), "fenberixId", userId, "nickname", nick(userId), "data",
					text.getBytes(UTF8), "act", (byte) 0, "ext", ext);
			remember(room, notify);
		}
		broadcast(room, notify, null);
	}

	/** Whether a user follows another (the one follow state, kept by ImArea). */
	public boolean isFollowing(long fan, long target) {
		return server.area(ImArea.class).follows(fan, target);
	}

	public List<Long> followersOf(long target) {
		return server.area(ImArea.class).followersOf(target);
	}

	/** The free gifts a user holds now. */
	public synchronized int freeGiftsOf(long userId) {
		return freeGift(userId).current;
	}

	/** The coins a user spent on gifts in a room. */
	public synchronized long spentIn(long roomId, long userId) {
		Long spent = room(roomId).consumers.get(userId);
		return spent == null ? 0L : spent.longValue();
	}

	/** The guard a user holds in a room while it lasts, else 0. */
	public synchronized long guardOf(long roomId, long userId) {
		Map<Long, Guard> map = guards.get(roomId);
		Guard guard = map == null ? null : map.get(userId);
		return guard == null || guard.expire <= System.currentTimeMillis() ? 0L : guard.guardId;
	}

	// ------------------------------------------------------------------ state helpers

	private Room room(long roomId) {
		Room room = rooms.get(roomId);
		if (room == null) {
			room = new Room(roomId);
			room.name = "Room " + roomId;
			rooms.put(roomId, room);
		}
		return room;
	}

	/** The room a client is logged into, or null. */
	private synchronized Room roomOf(Client client) {
		Long id = client.userId();
		if (id == null) {
			return null;
		}
		for (Room room : rooms.values()) {
			Member member = room.members.get(id);
			if (member != null && member.client == client) {
				return room;
			}
		}
		return null;
	}

	private byte role(Room room, long userId) {
		Member member = room.members.get(userId);
		if (member != null) {
			return member.role;
		}
		return roleAtLogin(room, userId);
	}

	private byte roleAtLogin(Room room, long userId) {
		if (room.liveHost != null && room.liveHost.longValue() == userId) {
			return ROLE_HOST;
		}
		if (room.managers.contains(userId)) {
			return ROLE_MANAGER;
		}
		Accounts.Account account = accounts.byId(userId);
		return account == null || account.guest ? ROLE_GUEST : ROLE_MEMBER;
	}

	private String nick(Long userId) {
		Accounts.Account account = userId == null ? null : accounts.byId(userId);
		return account == null ? String.valueOf(userId) : account.nickName;
	}

	/** The power (PowerUtils.getPowerValue) of a role over another: 1 allowed. */
	int power(int role, int byRole, int powerId) {
		int fallback = 0;
		for (JsonElement element : data.getAsJsonArray("powers")) {
			JsonObject power = element.getAsJsonObject();
			if (power.get("powerid").getAsInt() != powerId || power.get("role").getAsInt() != role) {
				continue;
			}
			int by = power.get("by_role").getAsInt();
			if (by == byRole) {
				return power.get("yes_no").getAsInt();
			}
			if (by == 0) {
				fallback = power.get("yes_no").getAsInt();
			}
		}
		return fallback;
	}

	private String newId() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	/** Sends a signal to every user of a room but one (null: to all). */
	private void broadcast(Room room, TlvSignal signal, Long except) {
		List<Member> members;
		synchronized (this) {
			members = new ArrayList<Member>(room.members.values());
		}
		for (Member member : members) {
			if (member.client != null && (except == null || member.userId != except.longValue())) {
				member.client.push(signal);
			}
		}
	}

	private static void push(Member member, TlvSignal signal) {
		if (member.client != null) {
			member.client.push(signal);
		}
	}

	private void remember(Room room, RoomTextNotify notify) {
		XRoomMsg msg = Signals.set(new XRoomMsg(), "index", room.nextIndex++, "data", notify);
		room.history.add(msg);
		while (room.history.size() > HISTORY_SIZE) {
			room.history.removeFirst();
		}
	}

	private RoomAnchorListNotify anchors(Room room) {
		List<SpeakUser> speakers = new ArrayList<SpeakUser>();
		if (room.liveHost != null) {
			speakers.add(Signals.set(new SpeakUser(), "fenberixId", room.liveHost, "lineId", String.valueOf(room.id)));
		}
		return Signals.set(new RoomAnchorListNotify(), "roomId", room.id, "speakUserList", speakers);
	}

	private static boolean own(Long userId, Client client) {
		return userId != null && userId.equals(client.userId());
	}

	// ------------------------------------------------------------------ chat room (module 1)

	private TlvSignal login(LoginRoomReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		Long roomId = Signals.get(req, "roomId");
		LoginRoomResp resp = new LoginRoomResp();
		if (!own(userId, client) || roomId == null || roomId <= 0) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not logged in");
		}
		Room room;
		Member member = new Member();
		List<Room> left = new ArrayList<Room>();
		synchronized (this) {
			room = room(roomId);
			Long ban = room.kicked.get(userId);
			if (ban != null && ban > System.currentTimeMillis()) {
				return Signals.set(resp, "result", RESULT_FAILED, "msg", "you were kicked out of this room", "roomId",
						roomId);
			}
			for (Room other : rooms.values()) {
				if (other != room && other.members.remove(userId) != null) {
					left.add(other);
				}
			}
			member.userId = userId;
			member.nickname = Signals.get(req, "nickname");
			member.userData = Signals.get(req, "userData");
			member.client = client;
			member.role = roleAtLogin(room, userId);
			room.members.put(userId, member);
			Long gagEnd = room.gagged.get(userId);
			long now = System.currentTimeMillis();
			boolean gagged = gagEnd != null && gagEnd > now;
			long gagSeconds = !gagged || gagEnd == Long.MAX_VALUE ? 0L : (gagEnd - now + 999) / 1000;
			Signals.set(resp, "result", RESULT_OK, "msg", "", "roomId", roomId, "heartbeat", HEARTBEAT_SECONDS,
					"currentTime", now / 1000, "roomCount", Long.valueOf(room.members.size()), "usercount",
					Long.valueOf(room.members.size()), "gag", gagged ? (byte) 1 : (byte) 0, "gagtime",
					gagSeconds, "roomName", room.name, "roomMode", room.mode, "role",
					member.role, "announcement", room.notice);
			List<RoomUserInfo> list = new ArrayList<RoomUserInfo>();
			for (Member m : room.members.values()) {
				list.add(Signals.set(new RoomUserInfo(), "fenberixId", m.userId, "nickname", m.nickname, "gag",
						room.gagged.containsKey(m.userId) ? (byte) 1 : (byte) 0, "userData", m.userData,
						"role", m.role));
			}
			client.push(Signals.set(new RoomUserListNotify(), "fenberixId", userId, "userList", list));
			client.push(anchors(room));
			if (!room.wheat.isEmpty()) {
				client.push(wheatList(room));
			}
		}
		for (Room other : left) {
			broadcast(other, Signals.set(new RoomUserLogoutNotify(), "fenberixId", userId, "nickname", member.nickname),
					null);
		}
		broadcast(room, Signals.set(new RoomUserLoginNotify(), "fenberixId", userId, "nickname", member.nickname,
				"admin", member.role >= ROLE_MANAGER ? (byte) 1 : (byte) 0, "role", member.role,
				"gag", (byte) 0, "userData", member.userData), userId);
		return resp;
	}

	private TlvSignal logout(LogoutRoomReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		Long userId = client.userId();
		Room room = null;
		Member member = null;
		synchronized (this) {
			if (roomId != null && userId != null && rooms.containsKey(roomId)) {
				room = rooms.get(roomId);
				member = room.members.get(userId);
				if (member != null && member.client == client) {
					room.members.remove(userId);
					room.wheat.remove(userId);
				} else {
					member = null;
				}
			}
		}
		if (member != null) {
			broadcast(room, Signals.set(new RoomUserLogoutNotify(), "fenberixId", userId, "nickname", member.nickname),
					null);
		}
		return Signals.set(new LogoutRoomResp(), "result", member != null ? RESULT_OK : RESULT_FAILED, "msg",
				member != null ? "" : "not in the room", "roomId", roomId, "fenberixId", userId);
	}

	private TlvSignal text(SendTextReq req, Client client) {
		Room room = roomOf(client);
		SendTextResp resp = new SendTextResp();
		Long userId = client.userId();
		if (room == null || !own((Long) Signals.get(req, "fenberixId"), client)) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not in a room");
		}
		if (isGagged(room.id, userId)) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "you may not speak in this room now");
		}
		Byte act = Signals.get(req, "act");
		Long to = Signals.get(req, "toFenberixId");
		RoomTextNotify notify;
		Member target = null;
		synchronized (this) {
			Member member = room.members.get(userId);
			notify = Signals.set(new RoomTextNotify(), "fenberixId", userId, "data", Signals.get(req, "data"),
					"nickname", member.nickname, "toFenberixId", to, "toNickname", to == null ? null : nick(to), "act",
					act, "ext", Signals.get(req, "ext1"), "ext2", Signals.get(req, "ext2"), "channel",
					Signals.get(req, "channel"), "wildcard", Signals.get(req, "wildCard"), "recognitionVoiceObj",
					Signals.get(req, "recognitionVoiceObj"));
			if (act != null && act.byteValue() == ACT_PRIVATE) {
				target = to == null ? null : room.members.get(to);
				if (target == null) {
					return Signals.set(resp, "result", RESULT_FAILED, "msg", "the user is not in the room");
				}
			} else {
				remember(room, notify);
			}
		}
		if (target != null) {
			if (target.client != null) {
				target.client.push(notify);
			}
		} else {
			broadcast(room, notify, userId);
		}
		Signals.set(resp, "result", RESULT_OK, "msg", "", "fenberixId", userId, "data", Signals.get(req, "data"),
				"act", act, "ext1", Signals.get(req, "ext1"), "ext2", Signals.get(req, "ext2"));
		if (to != null) {
			Signals.set(resp, "toFenberixId", to);
		}
		return resp;
	}

	private TlvSignal userNumber(GetRoomUserNumberReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		return Signals.set(new GetRoomUserNumberResp(), "result", RESULT_OK, "msg", "", "roomId", roomId, "roomCount",
				Long.valueOf(roomId == null ? 0 : peopleIn(roomId)));
	}

	private TlvSignal gag(ControlGagReq req, Client client) {
		Long actor = Signals.get(req, "userId");
		Long target = Signals.get(req, "toUserId");
		Room room = roomOf(client);
		ControlGagResp resp = Signals.set(new ControlGagResp(), "userId", actor, "toUserId", target);
		if (room == null || !own(actor, client) || target == null) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not in a room");
		}
		long seconds;
		Member victim;
		synchronized (this) {
			victim = room.members.get(target);
			if (victim == null) {
				return Signals.set(resp, "result", RESULT_FAILED, "msg", "the user is not in the room");
			}
			if (power(role(room, actor), victim.role, POWER_GAG) != 1) {
				return Signals.set(resp, "result", RESULT_FAILED, "msg", "no right to gag this user");
			}
			boolean forever = ((Number) Signals.get(req, "forever")).intValue() == 1;
			Long time = Signals.get(req, "gagtime");
			seconds = forever || time == null ? 0L : time.longValue();
			room.gagged.put(target, forever ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000);
		}
		push(victim, Signals.set(new RoomGagNotify(), "userId", target, "reason", Signals.get(req, "reason"),
				"gagtime", seconds, "byNickname", nick(actor)));
		return Signals.set(resp, "result", RESULT_OK, "msg", "");
	}

	private TlvSignal kick(ControlKickReq req, Client client) {
		Long target = Signals.get(req, "toUserId");
		Long actor = client.userId();
		Room room = roomOf(client);
		ControlKickResp resp = new ControlKickResp();
		if (room == null || target == null) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not in a room");
		}
		Member victim;
		Long tick = Signals.get(req, "tick");
		synchronized (this) {
			victim = room.members.get(target);
			if (victim == null) {
				return Signals.set(resp, "result", RESULT_FAILED, "msg", "the user is not in the room");
			}
			if (power(role(room, actor), victim.role, POWER_KICK) != 1) {
				return Signals.set(resp, "result", RESULT_FAILED, "msg", "no right to kick this user");
			}
			room.members.remove(target);
			room.wheat.remove(target);
			room.kicked.put(target, System.currentTimeMillis() + (tick == null ? 0L : tick.longValue() * 1000));
		}
		push(victim, Signals.set(new RoomKickNotify(), "tick", tick, "reason", Signals.get(req, "reason"),
				"byNickname", nick(actor)));
		broadcast(room, Signals.set(new RoomUserLogoutNotify(), "fenberixId", target, "nickname", victim.nickname), null);
		return Signals.set(resp, "result", RESULT_OK, "msg", "");
	}

	/** A user of the room goes live on the anchor mic (phone anchoring): the room gets the anchor list. */
	private TlvSignal openAnchor(OpenAnchorReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		Long userId = Signals.get(req, "userId");
		Room room = roomOf(client);
		OpenAnchorResp resp = Signals.set(new OpenAnchorResp(), "roomId", roomId, "userId", userId);
		if (room == null || roomId == null || room.id != roomId || !own(userId, client)) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not in the room");
		}
		synchronized (this) {
			if (room.liveHost != null && !room.liveHost.equals(userId)) {
				return Signals.set(resp, "result", RESULT_FAILED, "msg", "someone is live in this room");
			}
			room.members.get(userId).role = ROLE_HOST;
		}
		goLive(room.id, userId);
		return Signals.set(resp, "result", RESULT_OK, "msg", "", "speakId", userId);
	}

	private TlvSignal closeAnchor(CloseAnchorReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		Long userId = Signals.get(req, "userId");
		CloseAnchorResp resp = Signals.set(new CloseAnchorResp(), "roomId", roomId, "userId", userId);
		if (roomId == null || !own(userId, client) || !userId.equals(liveHost(roomId))) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not live in the room");
		}
		endLive(roomId);
		return Signals.set(resp, "result", RESULT_OK, "msg", "");
	}

	private TlvSignal modifyUserInfo(RoomModifyUserInfoReq req, Client client) {
		Room room = roomOf(client);
		Long userId = client.userId();
		if (room == null) {
			return Signals.set(new RoomModifyUserInfoResp(), "result", RESULT_FAILED, "msg", "not in a room");
		}
		synchronized (this) {
			Member member = room.members.get(userId);
			member.nickname = Signals.get(req, "nickName");
			UserData userData = Signals.get(req, "userData");
			if (userData != null) {
				member.userData = userData;
			}
		}
		return Signals.set(new RoomModifyUserInfoResp(), "result", RESULT_OK, "msg", "", "fenberixId", userId);
	}

	/** The last messages of a room (index 0, count -n: the last n; else from an index on). */
	private byte[] history(ProxySccReq req, Client client) throws Exception {
		RoomHistoryMsgReq query = (RoomHistoryMsgReq) TlvCodecUtil.decodeTlvSignal(req.getPacket(), RoomHistoryMsgReq.class,
				server.store().getTlvFieldMeta(RoomHistoryMsgReq.class), server.store());
		Long roomId = Signals.get(query, "roomid");
		long index = Signals.getLong(query, "index");
		long count = Signals.getLong(query, "count");
		List<XRoomMsg> found = new ArrayList<XRoomMsg>();
		synchronized (this) {
			List<XRoomMsg> all = roomId == null ? new ArrayList<XRoomMsg>() : new ArrayList<XRoomMsg>(room(roomId).history);
			if (count < 0) {
				found.addAll(all.subList((int) Math.max(0, all.size() + count), all.size()));
			} else {
				for (XRoomMsg msg : all) {
					if (msg.getIndex() >= index && found.size() < count) {
						found.add(msg);
					}
				}
			}
		}
		// newest first: the client walks the list from its end
		Collections.reverse(found);
		RoomHistoryMsgResp resp = Signals.set(new RoomHistoryMsgResp(), "count", Long.valueOf(found.size()), "xRoomMsg",
				found);
		return TlvCodecUtil.encodeTlvSignal(resp, server.store().getTlvFieldMeta(RoomHistoryMsgResp.class), server.store());
	}


	// ------------------------------------------------------------------ mic queue (wheat)

	enum WheatOp {
		ROB, PUT, DEL, TOP, CLEAR, ADD_TIME, CONTROL, DISABLE
	}

	/** The mic queue of a room as its users get it. */
	private WheatListNotify wheatList(Room room) {
		List<WheatInfo> infos = new ArrayList<WheatInfo>();
		for (Long id : room.wheat) {
			Accounts.Account account = accounts.byId(id);
			infos.add(Signals.set(new WheatInfo(), "userId", id, "role", role(room, id), "nickname", nick(id),
					"sex", account == null ? (byte) 1 : account.sex));
		}
		return Signals.set(new WheatListNotify(), "wheatTime", room.wheatTime, "controlWheat",
				room.controlWheat, "disableWheat", room.disableWheat, "wheatInfoList", infos);
	}

	/**
	 * One change of a room's mic queue. A user joins (ROB, unless the queue is disabled or
	 * controlled and the user doesn't manage the room) or leaves it (PUT); managers remove a user
	 * (DEL), move one to the head (TOP), empty it (CLEAR), give the head more time (ADD_TIME), and
	 * control or disable the free queue. The room gets the new queue.
	 */
	private TlvSignal wheat(Client client, WheatOp op, Long target, Byte flag) {
		Room room = roomOf(client);
		Long actor = client.userId();
		TlvSignal resp = wheatResp(op);
		Signals.set(resp, "accountId", target);
		if (room == null || actor == null) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not in a room");
		}
		synchronized (this) {
			boolean manager = role(room, actor) >= ROLE_MANAGER;
			boolean self = target != null && target.equals(actor);
			switch (op) {
			case ROB:
				if (!self || room.wheat.contains(actor)) {
					return Signals.set(resp, "result", RESULT_FAILED, "msg", "already on the mic queue");
				}
				if (!manager && (room.disableWheat == 1 || room.controlWheat == 1)) {
					return Signals.set(resp, "result", RESULT_FAILED, "msg", "the mic queue is closed");
				}
				room.wheat.add(actor);
				if (room.wheat.size() == 1) {
					room.wheatTime = WHEAT_SECONDS;
				}
				break;
			case PUT:
				if (!self || !room.wheat.remove(actor)) {
					return Signals.set(resp, "result", RESULT_FAILED, "msg", "not on the mic queue");
				}
				break;
			default:
				if (!manager) {
					return Signals.set(resp, "result", RESULT_FAILED, "msg", "no right to manage the mic queue");
				}
				if (op == WheatOp.DEL && !room.wheat.remove(target)) {
					return Signals.set(resp, "result", RESULT_FAILED, "msg", "not on the mic queue");
				} else if (op == WheatOp.TOP) {
					if (!room.wheat.remove(target)) {
						return Signals.set(resp, "result", RESULT_FAILED, "msg", "not on the mic queue");
					}
					room.wheat.add(0, target);
					room.wheatTime = WHEAT_SECONDS;
				} else if (op == WheatOp.CLEAR) {
					room.wheat.clear();
				} else if (op == WheatOp.ADD_TIME) {
					room.wheatTime += WHEAT_ADD_SECONDS;
				} else if (op == WheatOp.CONTROL) {
					room.controlWheat = flag == null ? 0 : flag.byteValue();
					Signals.set(resp, "control", flag);
				} else if (op == WheatOp.DISABLE) {
					room.disableWheat = flag == null ? 0 : flag.byteValue();
					Signals.set(resp, "disable", flag);
				}
			}
		}
		broadcast(room, wheatList(room), null);
		return Signals.set(resp, "result", RESULT_OK, "msg", "");
	}

	private static TlvSignal wheatResp(WheatOp op) {
		switch (op) {
		case ROB:
			return new RobWheatResp();
		case PUT:
			return new PutWheatResp();
		case DEL:
			return new DelWheatResp();
		case TOP:
			return new SetTopWheatResp();
		case CLEAR:
			return new ClearWheatResp();
		case ADD_TIME:
			return new AddWheatTimeResp();
		case CONTROL:
			return new ControlWheatResp();
		default:
			return new DisableWheatResp();
		}
	}

	/** The room's mic queue, head first. */
	public synchronized List<Long> wheatOf(long roomId) {
		return new ArrayList<Long>(room(roomId).wheat);
	}

	// ------------------------------------------------------------------ AV channels (avtran 2, avtran1 21)

	private TlvSignal loginAv(Client client, Long roomId, boolean small) {
		Room room = roomOf(client);
		TlvSignal resp = small ? new com.fenberix.network.protocol.packet.avtran1.LoginAvResp() : new LoginAvResp();
		Signals.set(resp, "roomId", roomId);
		if (room == null || roomId == null || room.id != roomId) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not in the room");
		}
		synchronized (this) {
			(small ? room.av1 : room.av).put(client.userId(), client);
		}
		return Signals.set(resp, "result", RESULT_OK, "msg", "", "heartbeat", HEARTBEAT_SECONDS,
				"currentTime", System.currentTimeMillis() / 1000);
	}

	private TlvSignal logoutAv(Client client, Long roomId, boolean small) {
		TlvSignal resp = small ? new com.fenberix.network.protocol.packet.avtran1.LogoutAvResp() : new LogoutAvResp();
		Signals.set(resp, "roomId", roomId, "fenberixId", client.userId());
		boolean removed = false;
		synchronized (this) {
			Room room = roomId == null ? null : rooms.get(roomId);
			if (room != null) {
				removed = (small ? room.av1 : room.av).remove(client.userId()) != null;
			}
		}
		return Signals.set(resp, "result", removed ? RESULT_OK : RESULT_FAILED, "msg", removed ? "" : "not in the channel");
	}

	/** A user of a room sets the audio and video it gets (ResetTypeReq of either channel); others are refused. */
	private TlvSignal resetType(TlvSignal req, TlvSignal resp, Client client) {
		Long roomId = Signals.get(req, "roomId");
		Room room = roomOf(client);
		Signals.set(resp, "roomId", roomId, "fenberixId", client.userId());
		if (room == null || roomId == null || room.id != roomId || !own((Long) Signals.get(req, "fenberixId"), client)) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "not in the room");
		}
		return Signals.set(resp, "result", RESULT_OK, "msg", "", "setType", Signals.get(req, "setType"));
	}

	/** The room's AV channel users but one. */
	private synchronized List<Client> avOf(Room room, Long except) {
		List<Client> list = new ArrayList<Client>();
		for (Map.Entry<Long, Client> entry : room.av.entrySet()) {
			if (!entry.getKey().equals(except)) {
				list.add(entry.getValue());
			}
		}
		return list;
	}

	/**
	 * A video frame of the room's live host (phone anchoring, AVEncoder.VideoRecordCallBack) goes
	 * to the room's AV channel. The encoder packs the frame's flags (key frame, sub type, rate,
	 * packet index and count, PackUtil.packFields) into the request's roomId field and its encode
	 * time into fenberixId; the receivers read them from VideoNotify's frame and timestamp
	 * (VideoRecvQueue.process).
	 */
	private TlvSignal upVideo(ClientUpVideoReq req, Client client) {
		Room room = roomOf(client);
		Long userId = client.userId();
		if (room == null || !userId.equals(liveHost(room.id))) {
			return null;
		}
		relayVideo(room, userId, (byte[]) Signals.get(req, "data"), Signals.getLong(req, "roomId"),
				Signals.getLong(req, "fenberixId"));
		return null;
	}

	private void relayVideo(Room room, long hostId, byte[] data, long flags, long timestamp) {
		synchronized (this) {
			room.frames++;
		}
		VideoNotify notify = Signals.set(new VideoNotify(), "fenberixId", hostId, "data", data, "frame",
				flags, "timestamp", timestamp);
		for (Client client : avOf(room, hostId)) {
			client.push(notify);
		}
	}

	/**
	 * A host live from elsewhere sends a video packet into the room's AV channel (as a test or the
	 * launcher plays it), flags packed as the app's encoder packs them.
	 */
	public void streamVideo(long roomId, byte[] data, long flags, long timestamp) {
		Long host = liveHost(roomId);
		if (host == null) {
			throw new IllegalStateException("nobody is live in room " + roomId);
		}
		relayVideo(room(roomId), host, data, flags, timestamp);
	}

	/** The video packets the live host of a room has sent through the server. */
	public synchronized long framesOf(long roomId) {
		return room(roomId).frames;
	}

	/** The AAC voice of the live host or the mic queue's head goes to the room's AV channel. */
	private TlvSignal speakAac(SpeakAacReq req, Client client) {
		Room room = roomOf(client);
		Long userId = client.userId();
		if (room == null) {
			return null;
		}
		synchronized (this) {
			boolean head = !room.wheat.isEmpty() && room.wheat.get(0).equals(userId);
			if (!head && !userId.equals(room.liveHost)) {
				return null;
			}
		}
		SpeakAacNotify notify = Signals.set(new SpeakAacNotify(), "fenberixId", userId, "data", Signals.get(req, "data"),
				"offset", Signals.get(req, "offset"), "voice", Signals.get(req, "voice"), "timestamp",
				Signals.get(req, "timestamp"), "peerFenberixId", Signals.get(req, "peerFenberixId"));
		for (Client other : avOf(room, userId)) {
			other.push(notify);
		}
		return null;
	}

	// ------------------------------------------------------------------ the chair's profile, medals

	/** A room user's profile (the room's speaker, LiveLogic.queryUserInfo). */
	private TlvSignal userInfo1(QueryUserInfoReq1 req, Client client) {
		Accounts.Account account = accounts.byId((Long) Signals.get(req, "fenberixId"));
		if (account == null) {
			return Signals.set(new QueryUserInfoResp1(), "result", RESULT_FAILED, "msg", "no such user");
		}
		return Signals.set(new QueryUserInfoResp1(), "result", RESULT_OK, "msg", "", "fenberixId", account.id, "nickName",
				account.nickName, "phone", account.phone, "sex", account.sex, "iconUrl", account.iconUrl,
				"signature", account.signature);
	}

	/** The task medals a user shows in a room: the guard badge of the room while it lasts. */
	private TlvSignal taskMedals(QueryUserTaskMedalReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		Long roomId = Signals.get(req, "roomId");
		List<String> icons = new ArrayList<String>();
		long guard = userId == null || roomId == null ? 0L : guardOf(roomId, userId);
		for (JsonElement element : data.getAsJsonArray("guards")) {
			JsonObject g = element.getAsJsonObject();
			if (g.get("guardId").getAsLong() == guard && g.get("guardIcon").getAsString().length() > 0) {
				icons.add(g.get("guardIcon").getAsString());
			}
		}
		return Signals.set(new QueryUserTaskMedalResp(), "result", RESULT_OK, "iconUrls", icons);
	}

	/** PushDataNotify type of a user arriving in a car. */
	static final int PUSH_COME_CAR = 5;

	/**
	 * After a room login the app announces the user (LiveLogic.loginRoomNotify): a user driving a
	 * car (the mat in use, MoneyArea) arrives in it before the room's eyes. No reply.
	 */
	private TlvSignal comeCar(LoginRoomNotifyReq req, Client client) {
		Room room = roomOf(client);
		Long userId = client.userId();
		if (room == null) {
			return null;
		}
		for (String mat : money().mats(userId)) {
			String[] idAndUse = mat.split(":");
			JsonObject car = null;
			try {
				car = "true".equals(idAndUse[1]) ? gifts.byId(Long.parseLong(idAndUse[0])) : null;
			} catch (NumberFormatException e) {
				car = null;
			}
			if (car != null) {
				Map<String, Object> notify = new LinkedHashMap<String, Object>();
				notify.put("goodsId", idAndUse[0]);
				notify.put("carName", car.get("name").getAsString());
				notify.put("carIconUrl", car.has("iconUrl") ? car.get("iconUrl").getAsString() : null);
				notify.put("cartoonUrl", car.has("cartoonUrl") ? car.get("cartoonUrl").getAsString() : null);
				notify.put("nickname", nick(userId));
				notify.put("fenberixId", userId);
				notify.put("iconUrl", iconOf(userId));
				broadcast(room, push(PUSH_COME_CAR, new Gson().toJson(notify)), null);
			}
		}
		return null;
	}

	/**
	 * The animation address of an item (a car arriving whose address the app's car list doesn't
	 * give, FenberixLive1.onShowComeCarNotifyAsync): the catalogue's cartoonUrl with the item id.
	 */
	private TlvSignal cartoonUrl(QueryItemCartoonUrlReq req, Client client) {
		Integer itemId = Signals.get(req, "itemId");
		JsonObject item = itemId == null ? null : gifts.byId(itemId.longValue());
		if (item == null) {
			return Signals.set(new QueryItemCartoonUrlResp(), "result", RESULT_FAILED, "msg", "no such item", "itemId", itemId);
		}
		return Signals.set(new QueryItemCartoonUrlResp(), "result", RESULT_OK, "msg", "", "itemId", itemId, "cartoonUrl",
				item.has("cartoonUrl") ? item.get("cartoonUrl").getAsString() : null);
	}

	/** PushDataNotify type of a horn message. */
	static final int PUSH_HORN = 24;

	/**
	 * A horn bought and blown (HornBuyDialog): the user pays the horn's catalogue price and every
	 * room hears the message (LabaMessageNotify, the rooms' marquee).
	 */
	private TlvSignal horn(BuyHornReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		String goodsId = Signals.get(req, "goodsId");
		String message = Signals.get(req, "message");
		JsonObject horn = null;
		try {
			horn = goodsId == null ? null : gifts.byId(Long.parseLong(goodsId));
		} catch (NumberFormatException e) {
			horn = null;
		}
		if (!own(userId, client) || horn == null || message == null || message.trim().length() == 0) {
			return Signals.set(new BuyHornResp(), "result", RESULT_FAILED);
		}
		String currency = horn.has("currencyType") ? horn.get("currencyType").getAsString() : MoneyArea.COINS;
		if (!money().debit(userId, currency, horn.get("price").getAsLong())) {
			return Signals.set(new BuyHornResp(), "result", RESULT_SHORT);
		}
		Map<String, Object> notify = new LinkedHashMap<String, Object>();
		notify.put("senderName", nick(userId));
		notify.put("content", message);
		PushDataNotify push = push(PUSH_HORN, new Gson().toJson(notify));
		List<Room> all;
		synchronized (this) {
			all = new ArrayList<Room>(rooms.values());
		}
		for (Room room : all) {
			broadcast(room, push, null);
		}
		return Signals.set(new BuyHornResp(), "result", RESULT_OK);
	}

	// ------------------------------------------------------------------ star concerts

	/** A star-concert room reports the value of a gift a user gave to the star (LiveStarRoomActivity1). */
	private TlvSignal addScore(AddUserScoreReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		Integer score = Signals.get(req, "score");
		if (!own(userId, client) || score == null || score <= 0) {
			return Signals.set(new AddUserScoreResp(), "result", RESULT_FAILED, "msg", "no score to add");
		}
		synchronized (this) {
			Long old = scores.get(userId);
			scores.put(userId, (old == null ? 0L : old) + score);
		}
		return Signals.set(new AddUserScoreResp(), "result", RESULT_OK, "msg", "");
	}

	/** The star-concert contribution list: users by score, highest first, a page at a time. */
	private TlvSignal contributions(QueryContributionListReq req, Client client) {
		Integer page = Signals.get(req, "rankingPage");
		Integer size = Signals.get(req, "rankingPageSize");
		int count = size == null || size <= 0 ? 10 : size;
		int from = (page == null || page < 1 ? 0 : page - 1) * count;
		List<Map.Entry<Long, Long>> entries;
		synchronized (this) {
			entries = new ArrayList<Map.Entry<Long, Long>>(scores.entrySet());
		}
		Collections.sort(entries, new Comparator<Map.Entry<Long, Long>>() {
			@Override
			public int compare(Map.Entry<Long, Long> a, Map.Entry<Long, Long> b) {
				return Long.compare(b.getValue(), a.getValue());
			}
		});
		List<ContributionList> list = new ArrayList<ContributionList>();
		for (int i = from; i < entries.size() && list.size() < count; i++) {
			long id = entries.get(i).getKey();
			list.add(Signals.set(new ContributionList(), "fenberixId", id, "nickName", nick(id), "iconUrl",
					iconOf(id), "contribution", entries.get(i).getValue().intValue()));
		}
		return Signals.set(new QueryContributionListResp(), "result", RESULT_OK, "msg", "", "contributionList", list);
	}

	/** A user's star-concert score. */
	public synchronized long scoreOf(long userId) {
		Long score = scores.get(userId);
		return score == null ? 0L : score.longValue();
	}

	// ------------------------------------------------------------------ room queries (ESB)

	private QueryRoomBaseInfo roomInfo(Room room) {
		return Signals.set(new QueryRoomBaseInfo(), "roomId", room.id, "roomName", room.name, "roomType",
				4, "belongId", room.liveHost, "peopleCount", room.members.size(),
				"roomNotice", room.notice, "peopleCardinal", 0, "videoType",
				room.videoType);
	}

	/** The host of a room's show: its live host, else the chair asked for. */
	private TlvSignal showDetail(QueryUserShowDetailReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		Long asker = Signals.get(req, "fenberixId");
		QueryUserShowDetailResp resp = new QueryUserShowDetailResp();
		if (roomId == null) {
			return Signals.set(resp, "result", RESULT_FAILED);
		}
		synchronized (this) {
			Room room = room(roomId);
			Long chairId = room.liveHost != null ? room.liveHost : (Long) Signals.get(req, "chairId");
			Signals.set(resp, "result", RESULT_OK, "roomBaseInfo", roomInfo(room));
			Accounts.Account chair = chairId == null ? null : accounts.byId(chairId);
			if (chair == null) {
				return resp;
			}
			List<Room> ranked = ranked();
			Signals.set(resp, "chairBaseInfo", Signals.set(new QueryUserBaseInfo(), "fenberixId", chair.id, "nickName",
					chair.nickName, "sex", Integer.valueOf(chair.sex), "headUrl", chair.iconUrl, "introduction",
					chair.signature, "charmLevel", UserArea.grade(room.hot), "hotPrgress",
					(int) room.hot, "hotMax", (int) Math.max(room.hot, 1), "chairRank",
					ranked.indexOf(room) + 1, "roomTopCount", room.consumers.size()),
					"chairStateInfo", Signals.set(new QueryUserStateInfo(), "onFocus",
							asker != null && isFollowing(asker, chair.id) ? "1" : "0"),
					"chairHarvestInfo", Signals.set(new QueryUserHarvestInfo(), "totalItem", Long.valueOf(room.giftCount),
							"totalFollower", Long.valueOf(followersOf(chair.id).size()), "totalPraise", 0L));
			if (room.showId != null && chair.id == room.liveHost.longValue()) {
				Signals.set(resp, "showBaseInfo", Signals.set(new QueryShowBaseInfo(), "transactionId", room.showId,
						"content", room.name, "startTime", room.showStart / 1000));
			}
		}
		return resp;
	}

	private TlvSignal chairDetail(QueryChairDetailInfoReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		Long asker = Signals.get(req, "fenberixId");
		Long chairId = roomId == null ? null : liveHost(roomId);
		Accounts.Account chair = chairId == null ? null : accounts.byId(chairId);
		if (chair == null) {
			return Signals.set(new QueryChairDetailInfoResp(), "result", RESULT_FAILED, "msg", "nobody is live");
		}
		return Signals.set(new QueryChairDetailInfoResp(), "result", RESULT_OK, "msg", "", "queryChairDetailInfo",
				Signals.set(new QueryChairDetailInfo(), "chairId", chair.id, "nickname", chair.nickName, "sex",
						chair.sex, "iconUrl", chair.iconUrl, "brief", chair.signature, "focusState",
						asker != null && isFollowing(asker, chair.id) ? "1" : "0", "fansCount",
						followersOf(chair.id).size()));
	}

	/** The room report of a user coming in (1) or going out (0). */
	private TlvSignal inOut(SetUserInOutRoomReq req, Client client) {
		if (!own((Long) Signals.get(req, "fenberixId"), client)) {
			throw new IllegalArgumentException("not the user's own report");
		}
		return new SetUserInOutRoomResp();
	}

	// ------------------------------------------------------------------ gifts

	private MoneyArea money() {
		return server.area(MoneyArea.class);
	}

	/** What became of one gift: the result, and on success the gift and the giver's balance left. */
	static final class Given {
		long result;
		String msg;
		JsonObject gift;
		String transaction;
		long balance;
	}

	/**
	 * A gift given (in a room, or from a profile when roomId is null): its price comes from the
	 * catalogue, the giver pays, the receiver earns its value, the room's users see it.
	 */
	private Given give(Client client, Long sender, Long receiver, String goodsId, Integer items, Long roomId,
			String chatMsg, String ext, String extOne) {
		Given given = new Given();
		JsonObject gift = null;
		try {
			gift = goodsId == null ? null : gifts.byId(Long.parseLong(goodsId));
		} catch (NumberFormatException e) {
			gift = null;
		}
		if (!own(sender, client) || receiver == null || gift == null || items == null || items <= 0) {
			given.result = RESULT_FAILED;
			given.msg = "no such gift";
			return given;
		}
		int price = gift.get("price").getAsInt();
		String currency = gift.has("currencyType") ? gift.get("currencyType").getAsString() : MoneyArea.COINS;
		long total = (long) price * items;
		if (!money().debit(sender, currency, total)) {
			given.result = RESULT_SHORT;
			given.msg = "your balance is short";
			given.balance = money().balance(sender, currency);
			return given;
		}
		String name = gift.get("name").getAsString();
		String type = gift.has("type") ? gift.get("type").getAsString() : "1";
		given.gift = gift;
		given.transaction = money().addGiftIncome(receiver, sender, nick(sender), iconOf(sender), goodsId, name, type,
				items, total * MoneyArea.LIDIAN_PER_COIN);
		given.balance = money().balance(sender, currency);
		Accounts.Account giver = accounts.byId(sender);
		if (giver != null && MoneyArea.COINS.equals(currency)) {
			giver.wealth += total;
			accounts.save();
		}
		if (roomId != null) {
			Room room;
			synchronized (this) {
				room = room(roomId);
				Long spent = room.consumers.get(sender);
				room.consumers.put(sender, (spent == null ? 0L : spent) + total);
				if (receiver.equals(room.liveHost)) {
					room.hot += total;
					room.giftCount += items;
				}
			}
			Map<String, Object> notify = new LinkedHashMap<String, Object>();
			notify.put("fenberixId", sender);
			notify.put("recevierFenberixId", receiver);
			notify.put("goodsId", goodsId);
			notify.put("goodsName", name);
			notify.put("goodsType", type);
			notify.put("goodsItems", items);
			notify.put("roomId", roomId);
			notify.put("chatMsg", chatMsg);
			notify.put("chatPicUrl", gift.has("iconUrl") ? gift.get("iconUrl").getAsString() : null);
			notify.put("cartoonType", gift.has("cartoonType") ? gift.get("cartoonType").getAsString() : "0");
			notify.put("cartoonUrl", gift.has("cartoonUrl") ? gift.get("cartoonUrl").getAsString() : null);
			notify.put("nickname", nick(sender));
			notify.put("recevierNickname", nick(receiver));
			notify.put("iconUrl", iconOf(sender));
			notify.put("chairCharm", gift.has("charmValue") ? gift.get("charmValue").getAsInt() * items : 0);
			notify.put("times", 1);
			notify.put("ext", ext);
			notify.put("extOne", extOne);
			broadcast(room, push(PUSH_GIFT, new Gson().toJson(notify)), null);
		}
		given.result = RESULT_OK;
		given.msg = "";
		return given;
	}

	private TlvSignal giveGift(UserGiveGiftReq req, Client client) {
		Long receiver = Signals.get(req, "recevierFenberixId");
		String goodsId = Signals.get(req, "goodsId");
		Integer items = Signals.get(req, "goodsItems");
		Long roomId = Signals.get(req, "roomId");
		Given given = give(client, (Long) Signals.get(req, "fenberixId"), receiver, goodsId, items, roomId,
				(String) Signals.get(req, "chatMsg"), (String) Signals.get(req, "ext"), (String) Signals.get(req, "extOne"));
		UserGiveGiftResp resp = Signals.set(new UserGiveGiftResp(), "result", given.result, "msg", given.msg,
				"recevierFenberixId", receiver, "goodsId", goodsId, "goodsItems", items, "roomId", roomId, "balance",
				(int) given.balance, "recevierNickname", nick(receiver));
		if (given.gift != null) {
			Signals.set(resp, "goodsName", given.gift.get("name").getAsString(), "goodsType",
					given.gift.has("type") ? given.gift.get("type").getAsString() : "1", "goodsPrice",
					given.gift.get("price").getAsInt(), "transactionId", given.transaction);
		}
		return resp;
	}

	/** A gift bought and given in one go from the room's gift menu (UserLogic.buyGiftItemReq). */
	private TlvSignal giveItem(GiveItemReq req, Client client) {
		Given given = give(client, (Long) Signals.get(req, "fenberixId"), (Long) Signals.get(req, "recevierFenberixId"),
				(String) Signals.get(req, "goodsId"), (Integer) Signals.get(req, "goodsItems"),
				(Long) Signals.get(req, "roomId"), null, null, null);
		GiveItemResp resp = Signals.set(new GiveItemResp(), "result", given.result, "msg", given.msg, "buyType",
				Signals.get(req, "buyType"));
		if (given.gift != null) {
			Signals.set(resp, "itemType", String.valueOf(given.gift.get("itemType").getAsInt()), "itemName",
					given.gift.get("name").getAsString());
		}
		return resp;
	}

	/**
	 * A gift bought with points (PwJfLogic.buyScoreGiftReq, which the room's gift menu sends with each
	 * gift): its own purchase, GiveItemReq, already paid for it in the catalogue's currency and gave it,
	 * so a gift the catalogue prices in points is answered as bought and given nothing more; any other
	 * gift is no score gift and is refused.
	 */
	private TlvSignal buyScoreGift(BuyScoreGiftReq req, Client client) {
		Long giftId = Signals.get(req, "giftId");
		JsonObject gift = giftId == null ? null : gifts.byId(giftId);
		if (gift == null || !gift.has("currencyType")
				|| !MoneyArea.POINTS.equals(gift.get("currencyType").getAsString())) {
			return Signals.set(new BuyScoreGiftResp(), "result", RESULT_FAILED, "msg", "not a score gift", "giftId", giftId);
		}
		return Signals.set(new BuyScoreGiftResp(), "result", RESULT_OK, "msg", "", "giftId", giftId);
	}

	/**
	 * An item of the giver's package given in a room (the gift menu's bag page): it leaves the
	 * package, the receiver earns its catalogue value, the room sees it as a gift.
	 */
	private long usePackageItem(Client client, Long sender, Long receiver, Long itemId, Long packageId, Integer quantity,
			Long roomId) {
		JsonObject gift = itemId == null ? null : gifts.byId(itemId);
		if (!own(sender, client) || receiver == null || gift == null || quantity == null || quantity <= 0) {
			return RESULT_FAILED;
		}
		if (!money().takePackageItem(sender, itemId, packageId, quantity)) {
			return RESULT_FAILED;
		}
		long value = gift.get("price").getAsLong() * quantity;
		String type = gift.has("type") ? gift.get("type").getAsString() : "1";
		money().addGiftIncome(receiver, sender, nick(sender), iconOf(sender), String.valueOf(itemId),
				gift.get("name").getAsString(), type, quantity, value * MoneyArea.LIDIAN_PER_COIN);
		if (roomId != null) {
			Room room;
			synchronized (this) {
				room = room(roomId);
				if (receiver.equals(room.liveHost)) {
					room.hot += value;
					room.giftCount += quantity;
				}
			}
			Map<String, Object> notify = new LinkedHashMap<String, Object>();
			notify.put("fenberixId", sender);
			notify.put("recevierFenberixId", receiver);
			notify.put("goodsId", String.valueOf(itemId));
			notify.put("goodsName", gift.get("name").getAsString());
			notify.put("goodsType", type);
			notify.put("goodsItems", quantity);
			notify.put("roomId", roomId);
			notify.put("nickname", nick(sender));
			notify.put("recevierNickname", nick(receiver));
			notify.put("iconUrl", iconOf(sender));
			notify.put("times", 1);
			broadcast(room, push(PUSH_GIFT, new Gson().toJson(notify)), null);
		}
		return RESULT_OK;
	}

	private TlvSignal usePackageItem(com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemReq req,
			Client client) {
		long result = usePackageItem(client, (Long) Signals.get(req, "fenberixId"),
				(Long) Signals.get(req, "recevierFenberixId"), (Long) Signals.get(req, "itemId"),
				(Long) Signals.get(req, "packageId"), (Integer) Signals.get(req, "itemQuantity"), (Long) Signals.get(req, "roomId"));
		return Signals.set(new com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemResp(), "result", result,
				"msg", result == RESULT_OK ? "" : "not enough of this item in your package");
	}

	private TlvSignal usePackageItem(com.fenberix.yaya.network.tlv2.packet.girl.UsePackageItemReq req, Client client) {
		Long itemId = Signals.get(req, "itemId");
		Integer quantity = Signals.get(req, "itemQuantity");
		long result = usePackageItem(client, (Long) Signals.get(req, "fenberixId"),
				(Long) Signals.get(req, "recevierFenberixId"), itemId, (Long) Signals.get(req, "packageId"), quantity,
				(Long) Signals.get(req, "roomId"));
		return Signals.set(new com.fenberix.yaya.network.tlv2.packet.girl.UsePackageItemResp(), "result", result, "msg",
				result == RESULT_OK ? "" : "not enough of this item in your package", "itemId", itemId, "itemType",
				Signals.get(req, "itemType"), "itemQuantity", quantity, "packageId", Signals.get(req, "packageId"));
	}

	private String iconOf(Long userId) {
		Accounts.Account account = userId == null ? null : accounts.byId(userId);
		return account == null ? null : account.iconUrl;
	}

	/** A room system push: UTF-8 "type|json". */
	static PushDataNotify push(int type, String json) {
		return Signals.set(new PushDataNotify(), "data", (type + "|" + json).getBytes(UTF8));
	}

	private FreeGift freeGift(long userId) {
		FreeGift gift = freeGifts.get(userId);
		if (gift == null) {
			gift = new FreeGift();
			freeGifts.put(userId, gift);
		}
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		if (!today.equals(gift.day)) {
			gift.day = today;
			gift.dailySum = 0;
		}
		return gift;
	}

	private UserOwnerFreeGiftInfo freeInfo(FreeGift gift) {
		JsonObject rule = data.getAsJsonObject("freeGift");
		return Signals.set(new UserOwnerFreeGiftInfo(), "goodsName", rule.get("goodsName").getAsString(), "goodsUrl",
				rule.get("goodsUrl").getAsString(), "colorType", rule.get("colorType").getAsInt(),
				"currentCount", gift.current, "maxCount", rule.get("maxCount").getAsInt(),
				"dailySum", gift.dailySum, "dailyLimit", rule.get("dailyLimit").getAsInt(),
				"freezeTime", rule.get("freezeTime").getAsInt());
	}

	private TlvSignal queryFreeGift(QueryUserFreeGiftReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		if (!own(userId, client)) {
			return Signals.set(new QueryUserFreeGiftResp(), "result", RESULT_FAILED, "msg", "not the user's own");
		}
		synchronized (this) {
			return Signals.set(new QueryUserFreeGiftResp(), "result", RESULT_OK, "msg", "", "info",
					freeInfo(freeGift(userId)));
		}
	}

	/** One more free gift after a watching period, while under the held and daily limits. */
	private TlvSignal grantFreeGift(GiveUserFreeGiftReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		if (!own(userId, client)) {
			return Signals.set(new GiveUserFreeGiftResp(), "result", RESULT_FAILED, "msg", "not the user's own");
		}
		JsonObject rule = data.getAsJsonObject("freeGift");
		synchronized (this) {
			FreeGift gift = freeGift(userId);
			if (gift.current >= rule.get("maxCount").getAsInt() || gift.dailySum >= rule.get("dailyLimit").getAsInt()) {
				return Signals.set(new GiveUserFreeGiftResp(), "result", RESULT_FAILED, "msg", "no more free gifts now",
						"info", freeInfo(gift));
			}
			gift.current++;
			gift.dailySum++;
			return Signals.set(new GiveUserFreeGiftResp(), "result", RESULT_OK, "msg", "", "info", freeInfo(gift));
		}
	}

	/** A free gift sent to the room's host: the room sees it as a gift. */
	private TlvSignal consumeFreeGift(ConsumeFreeGiftReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		Long chairId = Signals.get(req, "chairId");
		Long roomId = Signals.get(req, "roomId");
		Room room;
		UserOwnerFreeGiftInfo info;
		synchronized (this) {
			FreeGift gift = freeGift(userId == null ? 0L : userId);
			if (!own(userId, client) || chairId == null || roomId == null) {
				return Signals.set(new ConsumeFreeGiftResp(), "result", RESULT_FAILED, "msg", "nobody to give to");
			}
			if (gift.current <= 0) {
				return Signals.set(new ConsumeFreeGiftResp(), "result", RESULT_FAILED, "msg", "no free gift left", "info",
						freeInfo(gift));
			}
			gift.current--;
			info = freeInfo(gift);
			room = room(roomId);
			if (chairId.equals(room.liveHost)) {
				room.giftCount++;
			}
		}
		JsonObject rule = data.getAsJsonObject("freeGift");
		Map<String, Object> notify = new LinkedHashMap<String, Object>();
		notify.put("fenberixId", userId);
		notify.put("recevierFenberixId", chairId);
		notify.put("goodsName", rule.get("goodsName").getAsString());
		notify.put("goodsType", "0");
		notify.put("goodsItems", 1);
		notify.put("roomId", roomId);
		notify.put("cartoonType", "0");
		notify.put("nickname", nick(userId));
		notify.put("recevierNickname", nick(chairId));
		notify.put("iconUrl", iconOf(userId));
		notify.put("chairCharm", rule.get("charm").getAsInt());
		notify.put("times", 1);
		broadcast(room, push(PUSH_GIFT, new Gson().toJson(notify)), null);
		return Signals.set(new ConsumeFreeGiftResp(), "result", RESULT_OK, "msg", "", "info", info);
	}

	private TlvSignal zeroFreeGift(SetFreeGiftToZeroReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		if (!own(userId, client)) {
			return Signals.set(new SetFreeGiftToZeroResp(), "result", RESULT_FAILED, "msg", "not the user's own");
		}
		synchronized (this) {
			freeGift(userId).current = 0;
		}
		return Signals.set(new SetFreeGiftToZeroResp(), "result", RESULT_OK, "msg", "");
	}

	// ------------------------------------------------------------------ guards, ranks, headline, games

	private TlvSignal guardInfos(QueryGuardInfosReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		Long roomId = Signals.get(req, "roomId");
		List<QueryGuardDetailInfo> infos = new ArrayList<QueryGuardDetailInfo>();
		long held = userId == null || roomId == null ? 0L : guardOf(roomId, userId);
		for (JsonElement element : data.getAsJsonArray("guards")) {
			JsonObject guard = element.getAsJsonObject();
			List<QueryGuardPlanInfo> plans = new ArrayList<QueryGuardPlanInfo>();
			for (JsonElement p : guard.getAsJsonArray("plans")) {
				JsonObject plan = p.getAsJsonObject();
				plans.add(Signals.set(new QueryGuardPlanInfo(), "planId", plan.get("planId").getAsLong(), "planDays",
						Integer.valueOf(plan.get("planDays").getAsInt()), "planPrice",
						Integer.valueOf(plan.get("planPrice").getAsInt()), "currencyType", plan.get("currencyType").getAsString(),
						"discount", Integer.valueOf(plan.get("discount").getAsInt())));
			}
			List<QueryGuardMetaInfo> metas = new ArrayList<QueryGuardMetaInfo>();
			for (JsonElement m : guard.getAsJsonArray("metaInfos")) {
				JsonObject meta = m.getAsJsonObject();
				metas.add(Signals.set(new QueryGuardMetaInfo(), "meteDescription", meta.get("meteDescription").getAsString(),
						"metaUrl", meta.get("metaUrl").getAsString()));
			}
			long id = guard.get("guardId").getAsLong();
			infos.add(Signals.set(new QueryGuardDetailInfo(), "guardId", id, "guardName", guard.get("guardName").getAsString(),
					"guardIcon", guard.get("guardIcon").getAsString(), "guardLevel",
					Integer.valueOf(guard.get("guardLevel").getAsInt()), "levelState", Integer.valueOf(held == id ? 1 : 0),
					"metaInfos", metas, "planInfos", plans));
		}
		return Signals.set(new QueryGuardInfosResp(), "result", RESULT_OK, "msg", "", "guardDetailInfos", infos,
				"expireInfo", held == 0L ? null : new GuardExpireInfo());
	}

	/** Buys (or extends) a guard of a room with one of its plans. */
	private TlvSignal buyGuard(UserBuyGuardReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		Long roomId = Signals.get(req, "roomId");
		Long guardId = Signals.get(req, "guardId");
		Long planId = Signals.get(req, "planId");
		UserBuyGuardResp resp = Signals.set(new UserBuyGuardResp(), "guardId", guardId, "planId", planId);
		JsonObject plan = null;
		for (JsonElement element : data.getAsJsonArray("guards")) {
			JsonObject guard = element.getAsJsonObject();
			if (guardId != null && guard.get("guardId").getAsLong() == guardId) {
				for (JsonElement p : guard.getAsJsonArray("plans")) {
					if (planId != null && p.getAsJsonObject().get("planId").getAsLong() == planId) {
						plan = p.getAsJsonObject();
					}
				}
			}
		}
		if (!own(userId, client) || roomId == null || plan == null) {
			return Signals.set(resp, "result", RESULT_FAILED, "msg", "no such guard plan");
		}
		long price = plan.get("planPrice").getAsLong() * plan.get("discount").getAsLong() / 100;
		if (!money().debit(userId, plan.get("currencyType").getAsString(), price)) {
			return Signals.set(resp, "result", RESULT_SHORT, "msg", "your balance is short");
		}
		synchronized (this) {
			Map<Long, Guard> map = guards.get(roomId);
			if (map == null) {
				map = new HashMap<Long, Guard>();
				guards.put(roomId, map);
			}
			Guard guard = map.get(userId);
			long now = System.currentTimeMillis();
			if (guard == null || guard.expire <= now || guard.guardId != guardId) {
				guard = new Guard();
				guard.guardId = guardId;
				guard.expire = now;
				map.put(userId, guard);
			}
			guard.expire += plan.get("planDays").getAsLong() * 24L * 3600L * 1000L;
		}
		return Signals.set(resp, "result", RESULT_OK, "msg", "", "transactionId", newId());
	}

	/** The rooms by their hosts' hot value, highest first. */
	private List<Room> ranked() {
		List<Room> list = new ArrayList<Room>(rooms.values());
		Collections.sort(list, new Comparator<Room>() {
			@Override
			public int compare(Room a, Room b) {
				return Long.compare(b.hot, a.hot);
			}
		});
		return list;
	}

	/** The users of a room by what they spent, highest first. */
	private List<QueryUserInfo> topConsumers(Room room, int from, int count) {
		List<Map.Entry<Long, Long>> entries = new ArrayList<Map.Entry<Long, Long>>(room.consumers.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<Long, Long>>() {
			@Override
			public int compare(Map.Entry<Long, Long> a, Map.Entry<Long, Long> b) {
				return Long.compare(b.getValue(), a.getValue());
			}
		});
		UserArea users = server.area(UserArea.class);
		List<QueryUserInfo> infos = new ArrayList<QueryUserInfo>();
		for (int i = from; i < entries.size() && infos.size() < count; i++) {
			Accounts.Account account = accounts.byId(entries.get(i).getKey());
			if (account != null) {
				QueryUserInfo info = users.info(account);
				info.setContribution(Integer.valueOf(entries.get(i).getValue().intValue()));
				infos.add(info);
			}
		}
		return infos;
	}

	private TlvSignal hotRank(QueryRoomHotRankReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		Integer page = Signals.get(req, "page");
		Integer count = Signals.get(req, "count");
		if (roomId == null) {
			return Signals.set(new QueryRoomHotRankResp(), "result", RESULT_FAILED, "msg", "no room");
		}
		synchronized (this) {
			Room room = room(roomId);
			int size = count == null || count <= 0 ? 10 : count;
			int from = (page == null || page < 0 ? 0 : page) * size;
			return Signals.set(new QueryRoomHotRankResp(), "result", RESULT_OK, "msg", "", "totalHot",
					room.hot, "rank", ranked().indexOf(room) + 1, "userInfos",
					topConsumers(room, from, size));
		}
	}

	private TlvSignal consumers(QueryRoomConsumersReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		Integer page = Signals.get(req, "page");
		Integer pageSize = Signals.get(req, "pageSize");
		if (roomId == null) {
			return Signals.set(new QueryRoomConsumersResp(), "result", RESULT_FAILED, "msg", "no room");
		}
		synchronized (this) {
			Room room = room(roomId);
			int size = pageSize == null || pageSize <= 0 ? 8 : pageSize;
			int from = (page == null || page < 0 ? 0 : page) * size;
			List<QueryUserInfo> top = topConsumers(room, from, size);
			return Signals.set(new QueryRoomConsumersResp(), "result", RESULT_OK, "msg", "", "queryUserInfos", top,
					"consumerCount", room.consumers.size(), "queryDayUserInfos", top);
		}
	}

	/** A room's headline race: the gifts its host got against the leading room's. */
	private TlvSignal headline(QueryRoomHeadlineInfoReq req, Client client) {
		Long roomId = Signals.get(req, "roomId");
		if (roomId == null) {
			return Signals.set(new QueryRoomHeadlineInfoResp(), "result", RESULT_FAILED, "msg", "no room");
		}
		JsonObject rule = data.getAsJsonObject("headline");
		long period = rule.get("periodMinutes").getAsLong() * 60L * 1000L;
		synchronized (this) {
			Room room = room(roomId);
			List<Room> list = new ArrayList<Room>(rooms.values());
			Collections.sort(list, new Comparator<Room>() {
				@Override
				public int compare(Room a, Room b) {
					return Integer.compare(b.giftCount, a.giftCount);
				}
			});
			int rank = list.indexOf(room) + 1;
			int lead = list.get(0).giftCount;
			return Signals.set(new QueryRoomHeadlineInfoResp(), "result", RESULT_OK, "msg", "", "open", 1,
					"maxTotal", rule.get("maxTotal").getAsInt(), "total", room.giftCount,
					"rank", rank, "msTime", period - System.currentTimeMillis() % period,
					"chairId", room.liveHost != null ? room.liveHost : (Long) Signals.get(req, "chairId"), "roomId", roomId,
					"diffCount", lead - room.giftCount);
		}
	}

	/**
	 * A little game played in the room (1 rock-paper-scissors 1..3, 2 dice 1..6, as MoreDialog's
	 * buttons send them): the server throws, and the room, the player too, sees the throw in its
	 * chat (PushDataNotify type 33).
	 */
	private TlvSignal littleGame(LittleGamePushMsgReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		Long roomId = Signals.get(req, "roomId");
		Integer type = Signals.get(req, "gameType");
		if (!own(userId, client) || roomId == null || type == null || (type != 1 && type != 2)) {
			return Signals.set(new LittleGamePushMsgResp(), "result", RESULT_FAILED, "msg", "no such game");
		}
		int value = 1 + random.nextInt(type == 2 ? 6 : 3);
		Map<String, Object> notify = new LinkedHashMap<String, Object>();
		notify.put("fenberixId", userId);
		notify.put("roomId", roomId);
		notify.put("gameType", type);
		notify.put("gameValue", value);
		for (String name : new String[] { "nickname", "iconUrl", "wealthLevel", "wealthUrl", "charmLevel", "charmUrl",
				"vipLevel", "vipUrl", "roleId", "sex" }) {
			notify.put(name, Signals.get(req, name));
		}
		Room room;
		synchronized (this) {
			room = room(roomId);
		}
		broadcast(room, push(PUSH_LITTLE_GAME, new Gson().toJson(notify)), null);
		return Signals.set(new LittleGamePushMsgResp(), "result", RESULT_OK, "msg", "", "gameType", type, "gameValue",
				value);
	}

	/** PushDataNotify type of a little game played in the room. */
	static final int PUSH_LITTLE_GAME = 33;

	/**
	 * The room role and power lists (the app's vest HTTP commands, LiveService1.onHttpReqOBJAsync):
	 * POST /app?m=LB with {"CMD":30012,...} answers {"CMD":31012,"OBJ":{"xRole":[roles]}}, with
	 * {"CMD":30008,...} {"CMD":31008,"OBJ":{"power":"[powers as a JSON string]"}}, from the same data
	 * file RoomArea enforces. Other /app requests go to the part that had the path before.
	 */
	public static final class Roles implements HttpStubServer.Part {

		static final int ROLE_LIST_REQ = 30012;

		static final int POWER_LIST_REQ = 30008;

		private final JsonObject data;

		public Roles(File data) throws IOException {
			this.data = readJson(data);
		}

		@Override
		public void register(HttpStubServer server) {
			final HttpStubServer.Endpoint other = server.endpoint("/app");
			server.route("/app", new HttpStubServer.Endpoint() {
				@Override
				public void handle(HttpStubServer.Call call) throws IOException {
					if ("LB".equals(call.query("m"))) {
						answer(call);
					} else if (other != null) {
						other.handle(call);
					} else {
						call.notFound();
					}
				}
			});
		}

		private void answer(HttpStubServer.Call call) throws IOException {
			int cmd;
			try {
				cmd = JsonParser.parseString(new String(call.body(), UTF8)).getAsJsonObject().get("CMD").getAsInt();
			} catch (RuntimeException e) {
				call.send(400, "text/plain", "not a JSON command".getBytes(UTF8));
				return;
			}
			JsonObject obj = new JsonObject();
			if (cmd == ROLE_LIST_REQ) {
				obj.add("xRole", data.get("roles"));
			} else if (cmd == POWER_LIST_REQ) {
				obj.addProperty("power", data.get("powers").toString());
			} else {
				call.send(400, "text/plain", ("unknown CMD " + cmd).getBytes(UTF8));
				return;
			}
			JsonObject answer = new JsonObject();
			answer.addProperty("CMD", cmd + 1000);
			answer.add("OBJ", obj);
			call.send(200, "application/json; charset=utf-8", answer.toString().getBytes(UTF8));
		}
	}
}
