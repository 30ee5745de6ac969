/*
 * Stand-in server (local TCP server of the app's protocol): the account area. Registers guests,
 * logs in by account and password (or bound phone; or a temporary password AccountArea sent),
 * makes and logs in third-party accounts,
 * checks tokens after a reconnect, answers the user-info queries the client sends after a login
 * (user info, bound phone, third-party bindings, privilege, wealth medal, growth) and the user
 * cards from the account's state,
 * sends the secretary's welcome and the newcomer reward offer (ActivityArea) the first time an
 * account logs in, and logs out.
 */
package com.fenberix.stub.server;

import com.fenberix.network.protocol.packet.wealth.Medal;
import com.fenberix.network.protocol.packet.wealth.QueryUserWealthReq;
import com.fenberix.network.protocol.packet.wealth.QueryUserWealthResp;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyDnsNotify;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMessagePush;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserGrowUpInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserGrowUpInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserStateInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserTabloidInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserTabloidInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.UserGrowUpInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetThirdUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.ThirdUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthReq;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterReq;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserFirstLoginPushReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserFirstLoginPushResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserLogoutReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserLogoutResp;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class UserArea implements Area {

	/** ImChatMessagePush msgType of the first-login message (PushMessageHandler.handleFirstLogin). */
	static final int MSG_FIRST_LOGIN = 1031;

	/** Wealth grades: the value a grade starts at, and its text colour (the client shows it so). */
	private static final long[] GRADE_START = { 0L, 100L, 1000L, 5000L, 20000L, 50000L, 100000L, 300000L, 1000000L };

	private static final String[] GRADE_COLOUR = { null, "#8e8e8e", "#5aa0e6", "#4cb050", "#f0a030", "#f07030",
			"#e64c4c", "#c040c0", "#ffc000" };

	private final Accounts accounts;

	private final AtomicInteger cloudIds = new AtomicInteger();

	private TcpServer server;

	/** The live CDN's signing key (ProxyDnsNotify cdn_key), one per server start. */
	private final String cdnKey;

	public UserArea(Accounts accounts) throws IOException {
		this.accounts = accounts;
		this.cdnKey = accounts.randomString("0123456789abcdef", 32);
		FileStore.publish(new File("stubs/data/grades"), FileStore.defaultDir());
	}

	public Accounts accounts() {
		return accounts;
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(RegisterReq.class, this::register);
		server.on(AuthReq.class, this::auth);
		server.on(GetThirdUserInfoReq.class, this::thirdSignIn);
		server.on(ThirdAuthReq.class, this::thirdAuth);
		server.on(ProxyEsbCheckTokenReq.class, this::checkToken);
		server.on(QueryUserInfoReq.class, this::userInfo);
		server.on(QueryUserInfosReq.class, this::userInfos);
		server.on(QueryFenberixBindInfoReq.class, this::bindInfo);
		server.on(GetIsThirdUserInfoReq.class, this::thirdBindings);
		server.on(QueryUserPrivilegeReq.class, this::privilege);
		server.on(QueryUserWealthReq.class, this::wealth);
		server.on(QueryUserTabloidInfoReq.class, this::card);
		server.on(UserFirstLoginPushReq.class, this::firstLoginPush);
		server.on(QueryUserGrowUpInfoReq.class, this::growUp);
		server.on(UserLogoutReq.class, this::logout);
	}

	@Override
	public void closed(Client client) {
	}

	/** Binds the client to the account with a fresh token; returns the token. */
	private String login(Client client, Accounts.Account account) {
		accounts.revokeToken(client.token());
		String token = accounts.newToken(account);
		client.login(account.id, token);
		client.push(dns());
		return token;
	}

	/**
	 * The proxy's host list a logged-in client gets (ServiceEventManager.onProxyDnsNotifyAsync): the
	 * file server and load balancer (the HTTP server), the live CDN down and up (this machine) and
	 * the key the client signs its RTMP addresses with (AppConstants.buildRtmpUrl).
	 */
	private ProxyDnsNotify dns() {
		String http = System.getProperty("yaya.http.base", "");
		String host = System.getProperty("yaya.tcp.host", LocalServers.HOST);
		Map<String, Object> dns = new LinkedHashMap<String, Object>();
		dns.put("file", new String[] { http + "/" });
		dns.put("nginx", new String[] { http.replaceFirst("^[a-z]+://", "") });
		dns.put("cdn_down", new String[] { host });
		dns.put("cdn_up", new String[] { host });
		dns.put("cdn_key", new String[] { cdnKey });
		return Signals.set(new ProxyDnsNotify(), "dns", new Gson().toJson(dns));
	}

	private static <T extends TlvSignal> T failed(T reply, long result, String msg) {
		return Signals.set(reply, "result", result, "msg", msg);
	}

	private TlvSignal register(RegisterReq req, Client client) {
		Accounts.Account account = accounts.create(true);
		account.registerImei = Signals.get(req, "imei");
		account.registerModel = Signals.get(req, "model");
		account.channelId = Signals.get(req, "channelId");
		accounts.save();
		return Signals.set(new RegisterResp(), "result", 0L, "msg", "", "fenberixId", account.id, "password",
				account.password);
	}

	private TlvSignal auth(AuthReq req, Client client) {
		String phone = Signals.get(req, "thirdAccount");
		Accounts.Account account = phone != null ? accounts.byPhone(phone) : accounts.byId((Long) Signals.get(req, "fenberixId"));
		if (account == null && phone != null) {
			return failed(new AuthResp(), AccountArea.RESULT_PHONE_NOT_BOUND, "this phone is not bound to an account");
		}
		if (account == null || account.secretaryOfApp != null) {
			return failed(new AuthResp(), 1L, "account does not exist");
		}
		String password = Signals.get(req, "password");
		AccountArea sms = server.area(AccountArea.class);
		if (!account.password.equals(password) && (sms == null || !sms.useTempPassword(account, password))) {
			return failed(new AuthResp(), AccountArea.RESULT_WRONG_CODE, "wrong password");
		}
		String token = login(client, account);
		return Signals.set(new AuthResp(), "result", 0L, "msg", "", "fenberixId", account.id, "nickName",
				account.nickName, "sex", account.sex, "phone", account.phone, "iconUrl", account.iconUrl, "token", token);
	}

	/**
	 * The sign-in service: the account of a third-party identity (QQ 2, Weibo 3, WeChat 5, by openid
	 * or uid), made on first sign-in, with a fresh token for ThirdAuthReq. The platform's access
	 * token can't be checked here; it must only be present.
	 */
	private TlvSignal thirdSignIn(GetThirdUserInfoReq req, Client client) {
		String accessToken = Signals.get(req, "access_token");
		String openid = Signals.get(req, "openid");
		String identity = openid != null ? openid : (String) Signals.get(req, "uid");
		Integer type = Signals.get(req, "reqType");
		if (accessToken == null || accessToken.length() == 0 || identity == null || type == null) {
			return failed(new GetThirdUserInfoResp(), 1L, "sign-in not authorised");
		}
		String name = Signals.get(req, "screen_name");
		Accounts.Account account = accounts.byThirdKey(type + ":" + identity);
		if (account == null) {
			account = accounts.create(false);
			account.thirdKey = type + ":" + identity;
			account.thirdType = type.intValue();
			if (name != null && name.length() > 0) {
				account.nickName = name;
			}
		}
		if (name != null && name.length() > 0) {
			account.thirdUserName = name;
		}
		account.thirdToken = accounts.randomString("0123456789abcdef", 32);
		accounts.save();
		return Signals.set(new GetThirdUserInfoResp(), "result", 0L, "msg", "", "fenberixId", account.id, "t",
				account.thirdToken, "password", account.password, "thirdUserName", account.thirdUserName);
	}

	private TlvSignal thirdAuth(ThirdAuthReq req, Client client) {
		Accounts.Account account = accounts.byId((Long) Signals.get(req, "fenberixId"));
		if (account == null || account.thirdToken == null || !account.thirdToken.equals(Signals.get(req, "t"))) {
			return failed(new ThirdAuthResp(), 1L, "third-party login not valid");
		}
		String token = login(client, account);
		return Signals.set(new ThirdAuthResp(), "result", 0L, "msg", "", "fenberixId", account.id, "nickName",
				account.nickName, "sex", account.sex, "phone", account.phone, "iconUrl", account.iconUrl, "signature",
				account.signature, "token", token);
	}

	/** After a reconnect: the token names the account again (fenberixId 0 when it doesn't). */
	private TlvSignal checkToken(ProxyEsbCheckTokenReq req, Client client) {
		String token = Signals.get(req, "token");
		Accounts.Account account = accounts.byToken(token);
		Long id = Signals.get(req, "fenberixId");
		if (account == null || id == null || account.id != id.longValue()) {
			return Signals.set(new ProxyEsbCheckTokenResp(), "fenberixId", 0L);
		}
		client.login(account.id, token);
		return Signals.set(new ProxyEsbCheckTokenResp(), "fenberixId", account.id);
	}

	/**
	 * A user's info as the app reads it. "wealth" is the wealth medal's icon URL to the app (lists
	 * and group messages show it as a picture); this server has no medal pictures, so it stays
	 * empty and the grade goes in wealthLevel.
	 */
	QueryUserInfo info(Accounts.Account account) {
		ImArea im = server.area(ImArea.class);
		boolean online = im != null && im.isOnline(account.id);
		RoomArea rooms = server.area(RoomArea.class);
		Long roomId = null;
		for (Long id : server.area(HomeArea.class).roomIds()) {
			roomId = Long.valueOf(account.id).equals(rooms.liveHost(id)) ? id : roomId;
		}
		return Signals.set(new QueryUserInfo(), "fenberixId", account.id, "nickName", account.nickName, "sex",
				account.sex, "iconUrl", account.iconUrl, "online", online ? "1" : "0", "phone", account.phone, "auth",
				account.verified ? "1" : "0", "signature", account.signature, "wealth", null,
				"wealthLevel", grade(account.wealth), "birthday", account.birthday, "star", account.star, "hobby",
				account.hobby, "sloganUrl", account.sloganUrl, "sloganDuration", account.sloganDuration, "bigIcon",
				account.bigIcon, "honourInfo", honour(account), "roomId", roomId, "isNotLiving", roomId == null ? 1 : 0);
	}

	/**
	 * A user's honours as the lists and user cards show them (QueryUserInfo.honourInfo): the wealth
	 * grade of what the user spent, the charm grade of the gifts the user received (in coins), the
	 * VIP level held now.
	 */
	private QueryUserHonourInfo honour(Accounts.Account account) {
		MoneyArea money = server.area(MoneyArea.class);
		int vip = money == null ? 0 : money.vipLevel(account.id);
		int wealth = grade(account.wealth);
		int charm = grade(received(account));
		return Signals.set(new QueryUserHonourInfo(), "wealthLevel", wealth, "charmLevel",
				charm, "chairCharmLevel", charm, "level", wealth,
				"vipLevel", vip);
	}

	/** What the gifts a user received are worth, in coins (MoneyArea's ledger): his charm. */
	private long received(Accounts.Account account) {
		MoneyArea money = server.area(MoneyArea.class);
		long received = 0L;
		for (long[] gift : money == null ? java.util.Collections.<long[]>emptyList() : money.giftLedger()) {
			if (gift[0] == account.id) {
				received += gift[2] / MoneyArea.LIDIAN_PER_COIN;
			}
		}
		return received;
	}

	/**
	 * What a user's circle page (YayaLineUserSubjectPage) shows of him: whether the viewer follows
	 * him ("focus" = "1", else "0"; ImArea), fans (ImArea), praises
	 * (GirlArea; "praise" = "1" when the viewer has praised him), gifts received (MoneyArea, in
	 * items) and photos of his album (AlbumArea).
	 */
	private QueryUserInfo circle(QueryUserInfo info, Long viewer) {
		long id = info.getFenberixId();
		ImArea im = server.area(ImArea.class);
		GirlArea girl = server.area(GirlArea.class);
		MoneyArea money = server.area(MoneyArea.class);
		AlbumArea albums = server.area(AlbumArea.class);
		int gifts = 0;
		for (String gift : money == null ? java.util.Collections.<String>emptyList() : money.giftsReceived(id)) {
			gifts += Integer.parseInt(gift.split("\t")[3]);
		}
		return Signals.set(info, "focus", im == null || viewer == null ? null : im.follows(viewer, id) ? "1" : "0",
				"fansCount", im == null ? null : Integer.valueOf(im.followersOf(id).size()),
				"praiseCount", girl == null ? null : Integer.valueOf(girl.praiseCountOf(id)), "praise",
				girl == null || viewer == null ? null : girl.praised(viewer, id) ? "1" : "0", "giftCount",
				money == null ? null : Integer.valueOf(gifts), "albumCount",
				albums == null ? null : Integer.valueOf(albums.albumsOf(AlbumArea.TYPE_USER, id).size()));
	}

	private TlvSignal userInfo(QueryUserInfoReq req, Client client) {
		Accounts.Account account = accounts.byId(req.getToFenberixId() != null ? req.getToFenberixId() : req.getFenberixId());
		if (account == null) {
			return failed(new QueryUserInfoResp(), 1L, "no such user");
		}
		return Signals.set(new QueryUserInfoResp(), "result", 0L, "msg", "", "queryUserInfo",
				circle(info(account), req.getFenberixId()));
	}

	private TlvSignal userInfos(QueryUserInfosReq req, Client client) {
		List<QueryUserInfo> infos = new ArrayList<QueryUserInfo>();
		if (req.getFenberixIds() != null) {
			for (Long id : req.getFenberixIds()) {
				Accounts.Account account = accounts.byId(id);
				if (account != null) {
					infos.add(info(account));
				}
			}
		}
		return Signals.set(new QueryUserInfosResp(), "result", 0L, "msg", "", "queryUserInfos", infos);
	}

	private TlvSignal bindInfo(QueryFenberixBindInfoReq req, Client client) {
		Accounts.Account account = accounts.byId(req.getFenberixId());
		if (account == null) {
			return failed(new QueryFenberixBindInfoResp(), 1L, "no such user");
		}
		return Signals.set(new QueryFenberixBindInfoResp(), "result", 0L, "msg", "", "phone", account.phone);
	}

	private TlvSignal thirdBindings(GetIsThirdUserInfoReq req, Client client) {
		Accounts.Account account = accounts.byId(req.getFenberixId());
		if (account == null) {
			return failed(new GetIsThirdUserInfoResp(), 1L, "no such user");
		}
		ArrayList<ThirdUserInfo> bindings = new ArrayList<ThirdUserInfo>();
		String qq = null;
		String weibo = null;
		if (account.thirdKey != null) {
			bindings.add(Signals.set(new ThirdUserInfo(), "thirdId", account.thirdType, "thirdUserName",
					account.thirdUserName, "thirdUserIcon", account.iconUrl));
			qq = account.thirdType == 2 ? String.valueOf(account.thirdUserName) : null;
			weibo = account.thirdType == 3 ? String.valueOf(account.thirdUserName) : null;
		}
		for (Accounts.ThirdBinding binding : account.thirdBindings()) {
			bindings.add(Signals.set(new ThirdUserInfo(), "thirdId", binding.type, "thirdUserName",
					binding.name));
			qq = binding.type == 2 ? String.valueOf(binding.name) : qq;
			weibo = binding.type == 3 ? String.valueOf(binding.name) : weibo;
		}
		return Signals.set(new GetIsThirdUserInfoResp(), "result", 0L, "msg", "", "fenberixId", account.id,
				"tencentIdBind", qq != null ? 1 : 0, "tencentUserName", qq, "weiboIdBind", weibo != null ? 1 : 0,
				"weiboUserName", weibo, "thirdUserInfos", bindings.isEmpty() ? null : bindings);
	}

	private TlvSignal privilege(QueryUserPrivilegeReq req, Client client) {
		Accounts.Account account = accounts.byId((Long) Signals.get(req, "fenberixId"));
		if (account == null) {
			return failed(new QueryUserPrivilegeResp(), 1L, "no such user");
		}
		boolean active = account.privilegeId > 0 && account.privilegeExpire > System.currentTimeMillis();
		return Signals.set(new QueryUserPrivilegeResp(), "result", 0L, "msg", "", "privilegeId",
				active ? account.privilegeId : 0, "expireTime", active ? account.privilegeExpire : 0L);
	}

	/** The wealth grade of a value (index into GRADE_START). */
	static int grade(long value) {
		int grade = 0;
		while (grade + 1 < GRADE_START.length && value >= GRADE_START[grade + 1]) {
			grade++;
		}
		return grade;
	}

	/** Where the grade after a value's grade starts (at the top grade, the value itself). */
	private static long nextStart(long value) {
		int grade = grade(value);
		return grade + 1 < GRADE_START.length ? GRADE_START[grade + 1] : value;
	}

	private TlvSignal wealth(QueryUserWealthReq req, Client client) {
		Accounts.Account account = accounts.byId((Long) Signals.get(req, "fenberixId"));
		if (account == null) {
			return failed(new QueryUserWealthResp(), 1L, "no such user");
		}
		int grade = grade(account.wealth);
		Medal medal = Signals.set(new Medal(), "name", "Lv" + grade, "currentValue", account.wealth, "gradeStartValue",
				GRADE_START[grade], "gradeEndValue", nextStart(account.wealth), "grade", grade, "type",
				Signals.get(req, "ext"), "gradeName", GRADE_COLOUR[grade]);
		return Signals.set(new QueryUserWealthResp(), "result", 0L, "msg", "", "medal", medal);
	}

	/**
	 * A user's card in a room (ChairInfoDialog): his account, whether the asking user follows him
	 * (onFocus "1", else "0"; ImArea) and his honours.
	 */
	private TlvSignal card(QueryUserTabloidInfoReq req, Client client) {
		Accounts.Account account = accounts.byId(req.getToFenberixId());
		if (account == null) {
			return failed(new QueryUserTabloidInfoResp(), 1L, "no such user");
		}
		ImArea im = server.area(ImArea.class);
		boolean focus = im != null && req.getFenberixId() != null && im.follows(req.getFenberixId(), account.id);
		QueryUserBaseInfo base = Signals.set(new QueryUserBaseInfo(), "fenberixId", account.id, "nickName",
				account.nickName, "sex", Integer.valueOf(account.sex), "headUrl", account.iconUrl, "introduction",
				account.signature);
		return Signals.set(new QueryUserTabloidInfoResp(), "result", 0L, "msg", "", "userBaseInfo", base,
				"userStateInfo", Signals.set(new QueryUserStateInfo(), "onFocus", focus ? "1" : "0"), "userHonourInfo",
				honour(account));
	}

	/**
	 * The first time an account logs in, its app's secretary sends it a welcome (an IM push the
	 * client shows as a chat message), and the newcomer reward is offered. Later calls change nothing.
	 */
	private TlvSignal firstLoginPush(UserFirstLoginPushReq req, Client client) {
		Accounts.Account account = accounts.byId(req.getFenberixId());
		if (account != null && !account.firstLoginPushed) {
			account.firstLoginPushed = true;
			accounts.save();
			String appId = req.getAppId() == null ? "0" : req.getAppId();
			Accounts.Account secretary = accounts.secretaryOf(appId);
			Map<String, Object> message = new LinkedHashMap<String, Object>();
			message.put("fenberixId", secretary.id);
			message.put("nickname", secretary.nickName);
			message.put("iconUrl", secretary.iconUrl);
			message.put("content", System.getProperty("yaya.stub.welcome", "Welcome, " + account.nickName + "!"));
			Map<String, Object> push = new LinkedHashMap<String, Object>();
			push.put("msgType", MSG_FIRST_LOGIN);
			push.put("msgObject", message);
			client.push(imPush(appId, new Gson().toJson(push)));
			ActivityArea activities = server.area(ActivityArea.class);
			if (activities != null) {
				client.push(imPush(appId, activities.newcomerOffer()));
			}
		}
		return new UserFirstLoginPushResp();
	}

	/**
	 * A user's growth as a room's host card (type "0001", reads [0]) and a user page's rank info
	 * (type "0101", reads both) show it: [0] wealth (what he spent), [1] charm (what he received).
	 */
	private TlvSignal growUp(QueryUserGrowUpInfoReq req, Client client) {
		Accounts.Account account = accounts.byId(req.getFenberixId());
		if (account == null) {
			return failed(new QueryUserGrowUpInfoResp(), 1L, "no such user");
		}
		List<UserGrowUpInfo> infos = new ArrayList<UserGrowUpInfo>();
		infos.add(growth(account.wealth));
		infos.add(growth(received(account)));
		return Signals.set(new QueryUserGrowUpInfoResp(), "result", 0L, "msg", "", "userGrowUpInfos", infos);
	}

	/**
	 * The grade of a value with its start and the next grade's start, and the pictures of both grades
	 * (stubs/data/grades, published in the file store).
	 */
	private static UserGrowUpInfo growth(long value) {
		int grade = grade(value);
		int next = Math.min(grade + 1, GRADE_START.length - 1);
		return Signals.set(new UserGrowUpInfo(), "currentLevel", grade, "currentUrl", FileStore.PATH + "grade_" + grade
				+ ".png", "nextUrl", FileStore.PATH + "grade_" + next + ".png", "currentScore", (int) value,
				"currentLevelScore", (int) GRADE_START[grade], "nextScore", (int) nextStart(value));
	}

	/** An ImChatMessagePush carrying a JSON message (PushMessageHandler reads msgType from it). */
	public ImChatMessagePush imPush(String appId, String json) {
		int app;
		try {
			app = Integer.parseInt(appId);
		} catch (NumberFormatException e) {
			app = 0;
		}
		return Signals.set(new ImChatMessagePush(), "appId", app, "data", json.getBytes(Charset.forName("UTF-8")),
				"cloudId", cloudIds.incrementAndGet());
	}

	private TlvSignal logout(UserLogoutReq req, Client client) {
		Long id = Signals.get(req, "fenberixId");
		if (id != null && id.equals(client.userId())) {
			ImArea im = server.area(ImArea.class);
			if (im != null) {
				im.offline(client);
			}
			accounts.revokeToken(client.token());
			client.login(null, null);
		}
		return new UserLogoutResp();
	}
}
