/*
 * Stand-in server (local TCP server of the app's protocol): the group area. Keeps the groups
 * (name, icon, notice, description, join rule, owner), their members and roles (2 owner, 3 admin,
 * 4 member), join applications and invitations, daily sign-ins, goddesses and the messages sent
 * in each group. Answers the ESB 0xA400 group queries and settings and CreateGroupReq, the
 * group-server commands (module 0x0B) that come TLV-encoded inside ImChatGroupReq (reply
 * ImChatGroupResp, then the inner reply and the notifies inside ImChatGroupNotify, whose cmdId is
 * the inner signal's message code), the nginx JSON requests inside ImChatNginxReq (70000 create,
 * 70002 get; the reply's CMD is the request's plus one), the recommended groups (ProxySccReq "LA"
 * "SESSION", JSON CMD 70004) and GroupOfflineReq. A group message is
 * relayed to the other members that are online; when an account goes online it gets the
 * properties and member list of each of its groups.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.logic.model.serializable.GroupUserInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyAffirmReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyAffirmResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupAuthNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupLoginReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupLoginResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOfflineReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOfflineResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertyNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertySetReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertySetResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserJoinNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserLeaveNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserListNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserModifyNotify;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupNotify;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupReq;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupResp;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatNginxReq;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatNginxResp;
import com.fenberix.yaya.network.tlv2.packet.group.MsgData;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccReq;
import com.fenberix.yaya.network.tlv2.protocol.group.CreateGroupReq;
import com.fenberix.yaya.network.tlv2.protocol.group.CreateGroupResp;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInReq;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupApksReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupApksResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupSignInUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupSignInUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupsReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupsResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupDescriptionReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupDescriptionResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupGoddessReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupGoddessResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupIconUrlReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupIconUrlResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNameReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNameResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNeedApplyReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNeedApplyResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNoticeReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNoticeResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudMsgConfirmReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudMsgConfirmResp;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupArea implements Area {

	public static final byte OWNER = 2;
	public static final byte ADMIN = 3;
	public static final byte MEMBER = 4;
	/** The role the app reads as "not in the group" (GroupUserInfo's default, GroupInviteActivity). */
	public static final byte NOT_MEMBER = 10;

	/** Join rules (QueryGroupInfo.verify): anyone joins, joining needs approval, nobody joins. */
	public static final byte JOIN_FREE = 1;
	public static final byte JOIN_APPROVE = 3;
	public static final byte JOIN_CLOSED = 4;

	/** The first group id given out. */
	static final long FIRST_ID = 100001L;

	static final int MEMBER_LIMIT = 200;

	/** Recommended groups sent per request. */
	static final int RECOMMENDED = 10;

	/** errorNo of a group-server command that was refused. */
	static final long REFUSED = 1L;

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/** One member of a group. */
	static final class Member {
		final long userId;
		byte role;
		String alias;
		byte msgSet = 1;
		byte msgOffline = 1;
		final long joinTime = now();

		Member(long userId, byte role) {
			this.userId = userId;
			this.role = role;
		}
	}

	/** One message sent in a group. */
	static final class Message {
		long senderId;
		String text;
		String type;
		long time;
		String session;
	}

	static final class Group {
		final long id;
		String name;
		String icon;
		String notice;
		String description;
		long owner;
		byte verify = JOIN_FREE;
		Long gameId;
		final long createTime = now();
		final Map<Long, Member> members = new LinkedHashMap<Long, Member>();
		/** Applications waiting for approval: applicant -> greeting. */
		final Map<Long, String> applications = new LinkedHashMap<Long, String>();
		/** Invitations not yet answered: invitee -> inviter. */
		final Map<Long, Long> invitations = new HashMap<Long, Long>();
		/** Sign-ins by day (yyyy-MM-dd), in order. */
		final Map<String, Set<Long>> signIns = new HashMap<String, Set<Long>>();
		final Set<Long> goddesses = new LinkedHashSet<Long>();
		final List<Message> messages = new ArrayList<Message>();

		Group(long id) {
			this.id = id;
		}

		Set<Long> signedInToday() {
			Set<Long> today = signIns.get(today());
			if (today == null) {
				today = new LinkedHashSet<Long>();
				signIns.put(today(), today);
			}
			return today;
		}
	}

	/**
	 * A group-server command. Returns false when the group server does not take it (the client
	 * then gets no ImChatGroupResp, only the inner reply saying why).
	 */
	private interface Command<Q extends TlvSignal> {
		boolean run(Group group, Q request, Client client);
	}

	private final Accounts accounts;

	private final Map<Long, Group> groups = new LinkedHashMap<Long, Group>();

	private final Map<Integer, Class<? extends TlvSignal>> commandTypes = new HashMap<Integer, Class<? extends TlvSignal>>();

	private final Map<Class<?>, Command<?>> commands = new HashMap<Class<?>, Command<?>>();

	private final Gson gson = new Gson();

	private TcpServer server;

	public GroupArea(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(CreateGroupReq.class, this::create);
		server.on(QueryGroupInfosReq.class, this::groupList);
		server.on(QueryGroupInfoReq.class, this::groupInfo);
		server.on(SearchGroupsReq.class, this::search);
		server.on(QueryGroupUsersReq.class, this::users);
		server.on(SearchGroupUsersReq.class, this::searchUsers);
		server.on(QueryGroupSignInUsersReq.class, this::signInUsers);
		server.on(GroupSignInReq.class, this::signIn);
		server.on(SetGroupNameReq.class, this::setName);
		server.on(SetGroupIconUrlReq.class, this::setIcon);
		server.on(SetGroupNoticeReq.class, this::setNotice);
		server.on(SetGroupDescriptionReq.class, this::setDescription);
		server.on(SetGroupNeedApplyReq.class, this::setNeedApply);
		server.on(SetGroupGoddessReq.class, this::setGoddess);
		server.on(QueryGroupApksReq.class, this::apks);
		server.on(ImChatGroupReq.class, this::groupCommand);
		server.on(ImChatNginxReq.class, this::nginx);
		server.on(GroupOfflineReq.class, (req, client) -> new GroupOfflineResp());
		server.onScc("LA", "SESSION", this::recommend);
		command(GroupLoginReq.class, this::login);
		command(GroupMsgReq.class, this::message);
		command(GroupApplyReq.class, this::apply);
		command(GroupApplyAffirmReq.class, this::applyAffirm);
		command(GroupInviteReq.class, this::invite);
		command(GroupInviteAffirmReq.class, this::inviteAffirm);
		command(GroupQuitReq.class, this::quit);
		command(GroupDestroyReq.class, this::destroy);
		command(GroupKickReq.class, this::kick);
		command(GroupSetRoleReq.class, this::setRole);
		command(GroupShiftOwnerReq.class, this::shiftOwner);
		command(GroupPropertySetReq.class, this::propertySet);
		command(GroupOtherSetReq.class, this::otherSet);
		command(GroupCloudMsgConfirmReq.class,
				(group, req, client) -> {
					client.push(wrap(group.id, new GroupCloudMsgConfirmResp()));
					return true;
				});
		ImArea im = server.area(ImArea.class);
		if (im != null) {
			im.addPresenceListener(this::presence);
		}
	}

	private <Q extends TlvSignal> void command(Class<Q> type, Command<Q> command) {
		commandTypes.put(Signals.msg(type).msgCode(), type);
		commands.put(type, command);
	}

	@Override
	public void closed(Client client) {
	}

	// ---- state, also used by tests and by the red-packet area (plain types only) ----

	/** Makes a group owned by the account; returns its id. */
	public synchronized long createGroup(long ownerId, String name) {
		long id = FIRST_ID;
		for (Long existing : groups.keySet()) {
			id = Math.max(id, existing + 1);
		}
		Group group = new Group(id);
		group.name = name;
		group.owner = ownerId;
		group.members.put(ownerId, new Member(ownerId, OWNER));
		groups.put(id, group);
		return id;
	}

	/** The account invites another to a group, as its GroupInviteReq would. */
	public void invite(long groupId, long inviterId, long inviteeId) {
		Group group;
		synchronized (this) {
			group = groups.get(groupId);
			group.invitations.put(inviteeId, inviterId);
		}
		server.pushTo(inviteeId, wrap(groupId, Signals.set(new GroupInviteNotify(), "inviteId", inviterId, "inviteName",
				nameIn(group, inviterId))));
	}

	/** Adds an account to a group with the given role (2 owner, 3 admin, 4 member). */
	public synchronized void addMember(long groupId, long userId, byte role) {
		groups.get(groupId).members.put(userId, new Member(userId, role));
	}

	/** Sets a group's join rule (1 free, 3 approval, 4 closed). */
	public synchronized void setJoinRule(long groupId, byte verify) {
		groups.get(groupId).verify = verify;
	}

	public synchronized byte joinRuleOf(long groupId) {
		return groups.get(groupId).verify;
	}

	public synchronized boolean isMember(long groupId, long userId) {
		Group group = groups.get(groupId);
		return group != null && group.members.containsKey(userId);
	}

	/** A member's role, or 0 when not a member. */
	public synchronized int roleOf(long groupId, long userId) {
		Group group = groups.get(groupId);
		Member member = group == null ? null : group.members.get(userId);
		return member == null ? 0 : member.role;
	}

	/** The ids of the groups named so, oldest first. */
	public synchronized List<Long> groupsNamed(String name) {
		List<Long> ids = new ArrayList<Long>();
		for (Group group : groups.values()) {
			if (group.name != null && group.name.equals(name)) {
				ids.add(group.id);
			}
		}
		return ids;
	}

	/** The texts of the messages sent in a group, oldest first. */
	public synchronized List<String> messageTexts(long groupId) {
		List<String> texts = new ArrayList<String>();
		Group group = groups.get(groupId);
		if (group != null) {
			for (Message message : group.messages) {
				texts.add(message.text);
			}
		}
		return texts;
	}

	/**
	 * A member says something in a group (as its client's GroupMsgReq would): the message is kept
	 * and relayed to the other members online. Returns false when the sender is not a member.
	 */
	public boolean say(long groupId, long senderId, String text, String type) {
		Group group;
		Message message;
		synchronized (this) {
			group = groups.get(groupId);
			if (group == null || !group.members.containsKey(senderId)) {
				return false;
			}
			message = keep(group, senderId, text, type);
		}
		Accounts.Account sender = accounts.byId(senderId);
		MsgData data = Signals.set(new MsgData(), "sendId", senderId, "sendText", text, "icon",
				sender == null ? null : sender.iconUrl, "nickname", nameIn(group, senderId), "type", type);
		relay(group, senderId, data, message);
		return true;
	}

	private Message keep(Group group, long senderId, String text, String type) {
		Message message = new Message();
		message.senderId = senderId;
		message.text = text;
		message.type = type;
		message.time = now();
		message.session = group.id + "-" + (group.messages.size() + 1);
		group.messages.add(message);
		return message;
	}

	private void relay(Group group, long senderId, MsgData data, Message message) {
		GroupMsgNotify notify = Signals.set(new GroupMsgNotify(), "data", data, "session", message.session, "ctime",
				message.time);
		for (Long memberId : memberIds(group)) {
			if (memberId.longValue() != senderId) {
				server.pushTo(memberId, wrap(group.id, notify));
			}
		}
	}

	// ---- helpers ----

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static boolean blank(String value) {
		return value == null || value.trim().length() == 0;
	}

	private synchronized Group group(Long id) {
		return id == null ? null : groups.get(id);
	}

	private synchronized List<Long> memberIds(Group group) {
		return new ArrayList<Long>(group.members.keySet());
	}

	private static boolean manages(Group group, Long userId) {
		Member member = userId == null ? null : group.members.get(userId);
		return member != null && (member.role == OWNER || member.role == ADMIN);
	}

	private String nameIn(Group group, long userId) {
		Member member = group.members.get(userId);
		if (member != null && !blank(member.alias)) {
			return member.alias;
		}
		Accounts.Account account = accounts.byId(userId);
		return account == null ? String.valueOf(userId) : account.nickName;
	}

	/** The group-server signal inside an ImChatGroupNotify. */
	private ImChatGroupNotify wrap(long groupId, TlvSignal inner) {
		try {
			byte[] data = TlvCodecUtil.encodeTlvSignal(inner, server.store().getTlvFieldMeta(inner.getClass()),
					server.store());
			TlvMsg msg = Signals.msg(inner.getClass());
			return Signals.set(new ImChatGroupNotify(), "groupId", groupId, "data", data, "cmdId", msg.msgCode(),
					"mtime", now());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void toMembers(Group group, TlvSignal inner) {
		for (Long memberId : memberIds(group)) {
			server.pushTo(memberId, wrap(group.id, inner));
		}
	}

	private QueryUserInfo userInfo(long userId) {
		Accounts.Account account = accounts.byId(userId);
		if (account == null) {
			return Signals.set(new QueryUserInfo(), "fenberixId", userId);
		}
		UserArea users = server.area(UserArea.class);
		return users.info(account);
	}

	private synchronized QueryGroupInfo info(Group group, Long viewer) {
		Member member = viewer == null ? null : group.members.get(viewer);
		Accounts.Account owner = accounts.byId(group.owner);
		QueryGroupInfo info = new QueryGroupInfo();
		info.setGroupId(group.id);
		info.setGroupName(group.name);
		info.setGroupIconUrl(group.icon);
		info.setGroupNotice(group.notice);
		info.setDescription(group.description);
		info.setPeopleCount(group.members.size());
		info.setVerify(String.valueOf(group.verify));
		// the screens take any non-blank isSignIn as signed in
		info.setIsSignIn(viewer != null && group.signedInToday().contains(viewer) ? "1" : null);
		info.setTodaySignInCount(group.signedInToday().size());
		info.setBelongId(group.owner);
		Signals.set(info, "belongName", owner == null ? null : owner.nickName, "belongIconUrl",
				owner == null ? null : owner.iconUrl, "peopleLimit", String.valueOf(MEMBER_LIMIT), "roleId",
				Integer.valueOf(member == null ? NOT_MEMBER : member.role));
		return info;
	}

	private GroupPropertyNotify property(Group group, long userId) {
		Member member = group.members.get(userId);
		return Signals.set(new GroupPropertyNotify(), "name", group.name, "icon", group.icon, "announcement",
				group.notice, "level", (byte) 1, "verify", group.verify, "number_limit", MEMBER_LIMIT, "owner",
				(int) group.owner, "msg_set", member == null ? null : member.msgSet, "msg_offline",
				member == null ? null : member.msgOffline, "user_count", (short) group.members.size(), "role",
				member == null ? null : member.role);
	}

	private GroupUserInfo groupUser(Member member) {
		ImArea im = server.area(ImArea.class);
		boolean online = im != null && im.isOnline(member.userId);
		return Signals.set(new GroupUserInfo(), "userId", member.userId, "alias", member.alias, "role", member.role,
				"level", (byte) 1, "online", (byte) (online ? 1 : 0));
	}

	private synchronized GroupUserListNotify userList(Group group) {
		List<GroupUserInfo> users = new ArrayList<GroupUserInfo>();
		for (Member member : group.members.values()) {
			users.add(groupUser(member));
		}
		return Signals.set(new GroupUserListNotify(), "xUser", users);
	}

	/** What a member's client gets about a group: its properties and member list. */
	private void sendGroup(Group group, long userId) {
		server.pushTo(userId, wrap(group.id, property(group, userId)));
		server.pushTo(userId, wrap(group.id, userList(group)));
	}

	/** Makes the account a member, tells the others and sends the group to it. */
	private void join(Group group, long userId) {
		Member member;
		synchronized (this) {
			group.applications.remove(userId);
			group.invitations.remove(userId);
			member = new Member(userId, MEMBER);
			group.members.put(userId, member);
		}
		GroupUserJoinNotify joined = Signals.set(new GroupUserJoinNotify(), "user", groupUser(member));
		for (Long memberId : memberIds(group)) {
			if (memberId.longValue() != userId) {
				server.pushTo(memberId, wrap(group.id, joined));
			}
		}
		sendGroup(group, userId);
	}

	private void leave(Group group, long userId) {
		synchronized (this) {
			group.members.remove(userId);
			if (group.members.isEmpty()) {
				groups.remove(group.id);
			}
		}
		toMembers(group, Signals.set(new GroupUserLeaveNotify(), "userid", (int) userId));
	}

	private static <T extends TlvSignal> T failed(T reply, long result, String msg) {
		return Signals.set(reply, "result", result, "msg", msg);
	}

	private static <T> List<T> page(List<T> all, Integer page, Integer size) {
		int p = page == null ? 0 : page.intValue();
		int s = size == null || size.intValue() <= 0 ? all.size() : size.intValue();
		int from = Math.min(all.size(), p * s);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + s)));
	}

	private synchronized List<Group> groupsOf(long userId) {
		List<Group> list = new ArrayList<Group>();
		for (Group group : groups.values()) {
			if (group.members.containsKey(userId)) {
				list.add(group);
			}
		}
		return list;
	}

	// ---- presence ----

	private void presence(long userId, Client client, boolean online) {
		for (Group group : groupsOf(userId)) {
			if (online) {
				client.push(wrap(group.id, property(group, userId)));
				client.push(wrap(group.id, userList(group)));
			}
		}
	}

	// ---- ESB 0xA400 ----

	private TlvSignal create(CreateGroupReq req, Client client) {
		Long owner = Signals.get(req, "fenberixId");
		String name = Signals.get(req, "groupName");
		if (owner == null || accounts.byId(owner) == null) {
			return failed(new CreateGroupResp(), 1L, "no such user");
		}
		if (blank(name)) {
			return failed(new CreateGroupResp(), 2L, "the group needs a name");
		}
		long id = createGroup(owner, name.trim());
		synchronized (this) {
			Group group = groups.get(id);
			group.icon = Signals.get(req, "iconUrl");
			group.description = Signals.get(req, "description");
			group.gameId = Signals.get(req, "gameId");
		}
		return Signals.set(new CreateGroupResp(), "result", 0L, "msg", "", "groupId", id);
	}

	/** queryType "5": the groups the user is in; "2": the hot groups (most members first). */
	private TlvSignal groupList(QueryGroupInfosReq req, Client client) {
		Long user = Signals.get(req, "fenberixId");
		String type = Signals.get(req, "queryType");
		List<Group> list;
		if ("5".equals(type)) {
			list = groupsOf(user == null ? 0L : user);
		} else if ("2".equals(type)) {
			synchronized (this) {
				list = new ArrayList<Group>(groups.values());
			}
			Collections.sort(list, new Comparator<Group>() {
				@Override
				public int compare(Group a, Group b) {
					return b.members.size() - a.members.size();
				}
			});
		} else {
			return failed(new QueryGroupInfosResp(), 1L, "unknown query type " + type);
		}
		List<QueryGroupInfo> infos = new ArrayList<QueryGroupInfo>();
		for (Group group : page(list, Signals.get(req, "page"), Signals.get(req, "pageSize"))) {
			infos.add(info(group, user));
		}
		return Signals.set(new QueryGroupInfosResp(), "result", 0L, "msg", "", "queryGroupInfo", infos);
	}

	private TlvSignal groupInfo(QueryGroupInfoReq req, Client client) {
		Group group = group(Signals.get(req, "groupId"));
		if (group == null) {
			return failed(new QueryGroupInfoResp(), 1L, "no such group");
		}
		return Signals.set(new QueryGroupInfoResp(), "result", 0L, "msg", "", "queryGroupInfo",
				info(group, (Long) Signals.get(req, "fenberixId")));
	}

	/** Groups whose name holds the keyword, or whose id is the keyword. */
	private TlvSignal search(SearchGroupsReq req, Client client) {
		String keyword = Signals.get(req, "keyword");
		Long user = Signals.get(req, "fenberixId");
		List<Group> found = new ArrayList<Group>();
		synchronized (this) {
			for (Group group : groups.values()) {
				if (!blank(keyword) && (String.valueOf(group.id).equals(keyword.trim())
						|| (group.name != null && group.name.contains(keyword.trim())))) {
					found.add(group);
				}
			}
		}
		List<QueryGroupInfo> infos = new ArrayList<QueryGroupInfo>();
		for (Group group : page(found, Signals.get(req, "groupPage"), Signals.get(req, "groupPageSize"))) {
			infos.add(info(group, user));
		}
		return Signals.set(new SearchGroupsResp(), "result", 0L, "msg", "", "queryGroupInfos", infos);
	}

	/** The members, owner first, then admins, then the others in joining order. */
	private synchronized List<Member> ranked(Group group) {
		List<Member> members = new ArrayList<Member>(group.members.values());
		Collections.sort(members, new Comparator<Member>() {
			@Override
			public int compare(Member a, Member b) {
				return a.role - b.role;
			}
		});
		return members;
	}

	private QueryUserInfo memberInfo(Group group, Member member) {
		QueryUserInfo info = userInfo(member.userId);
		return Signals.set(info, "roleId", Integer.valueOf(member.role), "time", member.joinTime, "auth",
				group.goddesses.contains(member.userId) ? "1" : "0");
	}

	private TlvSignal users(QueryGroupUsersReq req, Client client) {
		Group group = group(Signals.get(req, "groupId"));
		if (group == null) {
			return failed(new QueryGroupUsersResp(), 1L, "no such group");
		}
		// queryType "2": the group's goddesses only
		List<Member> listed = new ArrayList<Member>();
		for (Member member : ranked(group)) {
			if (!"2".equals(Signals.get(req, "queryType")) || group.goddesses.contains(member.userId)) {
				listed.add(member);
			}
		}
		List<QueryUserInfo> infos = new ArrayList<QueryUserInfo>();
		for (Member member : page(listed, Signals.get(req, "userPage"), Signals.get(req, "userPageSize"))) {
			infos.add(memberInfo(group, member));
		}
		return Signals.set(new QueryGroupUsersResp(), "result", 0L, "msg", "", "queryUserInfos", infos);
	}

	private TlvSignal searchUsers(SearchGroupUsersReq req, Client client) {
		Group group = group(Signals.get(req, "groupId"));
		String keyword = Signals.get(req, "keyword");
		if (group == null) {
			return failed(new SearchGroupUsersResp(), 1L, "no such group");
		}
		List<Member> found = new ArrayList<Member>();
		for (Member member : ranked(group)) {
			String name = nameIn(group, member.userId);
			if (!blank(keyword) && (String.valueOf(member.userId).equals(keyword.trim()) || name.contains(keyword.trim()))) {
				found.add(member);
			}
		}
		List<QueryUserInfo> infos = new ArrayList<QueryUserInfo>();
		for (Member member : page(found, Signals.get(req, "userPage"), Signals.get(req, "userPageSize"))) {
			infos.add(memberInfo(group, member));
		}
		return Signals.set(new SearchGroupUsersResp(), "result", 0L, "msg", "", "queryUserInfos", infos);
	}

	private TlvSignal signInUsers(QueryGroupSignInUsersReq req, Client client) {
		Group group = group(Signals.get(req, "groupId"));
		if (group == null) {
			return failed(new QueryGroupSignInUsersResp(), 1L, "no such group");
		}
		List<Long> ids;
		synchronized (this) {
			ids = new ArrayList<Long>(group.signedInToday());
		}
		List<QueryUserInfo> infos = new ArrayList<QueryUserInfo>();
		for (Long id : page(ids, Signals.get(req, "userPage"), Signals.get(req, "userPageSize"))) {
			infos.add(userInfo(id));
		}
		return Signals.set(new QueryGroupSignInUsersResp(), "result", 0L, "msg", "", "queryUserInfos", infos);
	}

	/** A member signs in once a day; the reply carries today's sign-in count. */
	private synchronized TlvSignal signIn(GroupSignInReq req, Client client) {
		Group group = group(Signals.get(req, "groupId"));
		Long user = Signals.get(req, "fenberixId");
		if (group == null || !group.members.containsKey(user)) {
			return failed(new GroupSignInResp(), 1L, "only members sign in");
		}
		if (!group.signedInToday().add(user)) {
			return failed(new GroupSignInResp(), 2L, "already signed in today");
		}
		return Signals.set(new GroupSignInResp(), "result", 0L, "msg", "", "signinCount", group.signedInToday().size());
	}

	/** A setting only the owner and admins may change: the group, or null with the reply refused. */
	private Group managed(TlvSignal req, TlvSignal reply) {
		Group group = group(Signals.get(req, "groupId"));
		if (group == null) {
			failed(reply, 1L, "no such group");
			return null;
		}
		if (!manages(group, (Long) Signals.get(req, "fenberixId"))) {
			failed(reply, 2L, "only the owner and admins may change this");
			return null;
		}
		return group;
	}

	private TlvSignal setName(SetGroupNameReq req, Client client) {
		SetGroupNameResp resp = new SetGroupNameResp();
		Group group = managed(req, resp);
		String name = Signals.get(req, "name");
		if (group != null && blank(name)) {
			return failed(resp, 3L, "the group needs a name");
		}
		if (group != null) {
			synchronized (this) {
				group.name = name.trim();
			}
			Signals.set(resp, "result", 0L, "msg", "", "groupName", group.name);
			toMembers(group, Signals.set(new GroupUserModifyNotify(), "userId", group.owner, "name", group.name));
		}
		return resp;
	}

	private TlvSignal setIcon(SetGroupIconUrlReq req, Client client) {
		SetGroupIconUrlResp resp = new SetGroupIconUrlResp();
		Group group = managed(req, resp);
		if (group != null) {
			synchronized (this) {
				group.icon = Signals.get(req, "iconUrl");
			}
			Signals.set(resp, "result", 0L, "msg", "", "iconUrl", group.icon);
		}
		return resp;
	}

	private TlvSignal setNotice(SetGroupNoticeReq req, Client client) {
		SetGroupNoticeResp resp = new SetGroupNoticeResp();
		Group group = managed(req, resp);
		if (group != null) {
			synchronized (this) {
				group.notice = Signals.get(req, "notice");
			}
			Signals.set(resp, "result", 0L, "msg", "", "notice", group.notice);
		}
		return resp;
	}

	private TlvSignal setDescription(SetGroupDescriptionReq req, Client client) {
		SetGroupDescriptionResp resp = new SetGroupDescriptionResp();
		Group group = managed(req, resp);
		if (group != null) {
			synchronized (this) {
				group.description = Signals.get(req, "description");
			}
			Signals.set(resp, "result", 0L, "msg", "", "description", group.description);
		}
		return resp;
	}

	/** needApply "1": joining needs approval; anything else: anyone may join. */
	private TlvSignal setNeedApply(SetGroupNeedApplyReq req, Client client) {
		SetGroupNeedApplyResp resp = new SetGroupNeedApplyResp();
		Group group = managed(req, resp);
		String needApply = Signals.get(req, "needApply");
		if (group != null) {
			synchronized (this) {
				group.verify = "1".equals(needApply) ? JOIN_APPROVE : JOIN_FREE;
			}
			Signals.set(resp, "result", 0L, "msg", "", "groupId", group.id, "needApply", needApply);
		}
		return resp;
	}

	/** auth "1" makes a member a goddess of the group, anything else takes it back. */
	private TlvSignal setGoddess(SetGroupGoddessReq req, Client client) {
		SetGroupGoddessResp resp = new SetGroupGoddessResp();
		Group group = managed(req, resp);
		Long target = Signals.get(req, "toFenberixId");
		if (group != null) {
			synchronized (this) {
				if (!group.members.containsKey(target)) {
					return failed(resp, 3L, "not a member");
				}
				if ("1".equals(Signals.get(req, "auth"))) {
					group.goddesses.add(target);
				} else {
					group.goddesses.remove(target);
				}
			}
			Signals.set(resp, "result", 0L, "msg", "");
		}
		return resp;
	}

	/** No group here offers apps to download. */
	private TlvSignal apks(QueryGroupApksReq req, Client client) {
		if (group(Signals.get(req, "groupId")) == null) {
			return failed(new QueryGroupApksResp(), 1L, "no such group");
		}
		return Signals.set(new QueryGroupApksResp(), "result", 0L, "msg", "", "queryApkInfos", new ArrayList<Object>());
	}

	// ---- group server (module 0x0B inside ImChatGroupReq) ----

	/** The cmd (tag 0xc8) of a group-server body, or -1. */
	static int cmdOf(byte[] body) {
		for (int i = 0; body != null && i + 3 <= body.length;) {
			int tag = body[i] & 0xff;
			int length = ((body[i + 1] & 0xff) << 8) | (body[i + 2] & 0xff);
			if (tag == 0xc8) {
				long value = 0;
				for (int j = 0; j < length && i + 3 + j < body.length; j++) {
					value = (value << 8) | (body[i + 3 + j] & 0xff);
				}
				return (int) value;
			}
			i += 3 + length;
		}
		return -1;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private TlvSignal groupCommand(ImChatGroupReq req, Client client) throws Exception {
		Long groupId = Signals.get(req, "groupId");
		byte[] body = Signals.get(req, "data");
		Class<? extends TlvSignal> type = commandTypes.get(cmdOf(body));
		if (type == null) {
			throw new IllegalArgumentException("unknown group command " + cmdOf(body));
		}
		TlvSignal inner = TlvCodecUtil.decodeTlvSignal(body, type, server.store().getTlvFieldMeta(type), server.store());
		Group group = group(groupId);
		ImChatGroupResp accepted = Signals.set(new ImChatGroupResp(), "groupId", groupId, "unique",
				Signals.get(req, "unique"));
		if (group == null) {
			client.push(wrap(groupId == null ? 0L : groupId, Signals.set(new GroupDestroyResp(), "error", "no such group")));
			return null;
		}
		return ((Command) commands.get(type)).run(group, inner, client) ? accepted : null;
	}

	private boolean login(Group group, GroupLoginReq req, Client client) {
		Long user = Signals.get(req, "userId");
		GroupLoginResp resp = Signals.set(new GroupLoginResp(), "userId", user, "cmd", 0x20000L);
		if (user == null || !user.equals(client.userId()) || !isMember(group.id, user)) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", REFUSED, "error", "not a member of the group")));
			return false;
		}
		client.push(wrap(group.id, resp));
		client.push(wrap(group.id, property(group, user)));
		client.push(wrap(group.id, userList(group)));
		return true;
	}

	private boolean message(Group group, GroupMsgReq req, Client client) {
		Long user = Signals.get(req, "userId");
		MsgData data = Signals.get(req, "data");
		GroupMsgResp resp = Signals.set(new GroupMsgResp(), "userid", user, "cmd", 0x20070L);
		if (user == null || !user.equals(client.userId()) || !isMember(group.id, user) || data == null) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", REFUSED, "error", "not a member of the group")));
			return false;
		}
		Message message;
		synchronized (this) {
			message = keep(group, user, (String) Signals.get(data, "sendText"), (String) Signals.get(data, "type"));
		}
		client.push(wrap(group.id, Signals.set(resp, "session", message.session, "ctime", message.time)));
		relay(group, user, data, message);
		return true;
	}

	/** Join rule 1 joins at once, 3 waits for an owner or admin, 4 refuses. */
	private boolean apply(Group group, GroupApplyReq req, Client client) {
		Long user = Signals.get(req, "userId");
		GroupApplyResp resp = Signals.set(new GroupApplyResp(), "userId", user, "cmd", 0x20040L);
		if (user == null || !user.equals(client.userId())) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", REFUSED, "error", "not your account")));
			return false;
		}
		if (isMember(group.id, user)) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", 2L, "error", "already a member")));
			return false;
		}
		if (group.verify == JOIN_CLOSED) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", 3L, "error", "the group takes no members")));
			return false;
		}
		client.push(wrap(group.id, resp));
		if (group.verify == JOIN_FREE) {
			client.push(wrap(group.id, authNotify(group, group.owner, (byte) 1)));
			join(group, user);
			return false;
		}
		synchronized (this) {
			group.applications.put(user, (String) Signals.get(req, "greet"));
		}
		GroupApplyNotify notify = Signals.set(new GroupApplyNotify(), "userId", user, "name", Signals.get(req, "name"),
				"icon", Signals.get(req, "icon"), "greet", Signals.get(req, "greet"));
		for (Long memberId : memberIds(group)) {
			if (manages(group, memberId)) {
				server.pushTo(memberId, wrap(group.id, notify));
			}
		}
		return true;
	}

	private GroupAuthNotify authNotify(Group group, long reviewer, byte agree) {
		return Signals.set(new GroupAuthNotify(), "name", nameIn(group, reviewer), "agree", agree, "groupName",
				group.name, "groupIcon", group.icon);
	}

	private boolean applyAffirm(Group group, GroupApplyAffirmReq req, Client client) {
		Long reviewer = Signals.get(req, "userId");
		Long applicant = Signals.get(req, "applyId");
		Byte agree = Signals.get(req, "agree");
		GroupApplyAffirmResp resp = Signals.set(new GroupApplyAffirmResp(), "applyId", applicant);
		boolean pending;
		synchronized (this) {
			pending = group.applications.containsKey(applicant);
		}
		if (reviewer == null || !reviewer.equals(client.userId()) || !manages(group, reviewer)) {
			client.push(wrap(group.id, Signals.set(resp, "error", "only the owner and admins review applications")));
			return false;
		}
		if (!pending) {
			client.push(wrap(group.id, Signals.set(resp, "error", "no such application")));
			return false;
		}
		boolean yes = agree != null && agree.byteValue() == 1;
		client.push(wrap(group.id, Signals.set(resp, "reason", yes ? "agreed" : "refused")));
		server.pushTo(applicant, wrap(group.id, authNotify(group, reviewer, yes ? (byte) 1 : (byte) 0)));
		if (yes) {
			join(group, applicant);
		} else {
			synchronized (this) {
				group.applications.remove(applicant);
			}
		}
		return true;
	}

	private boolean invite(Group group, GroupInviteReq req, Client client) {
		Long inviter = Signals.get(req, "userId");
		Long invitee = Signals.get(req, "inviteId");
		GroupInviteResp resp = new GroupInviteResp();
		if (inviter == null || !inviter.equals(client.userId()) || !isMember(group.id, inviter)) {
			client.push(wrap(group.id, Signals.set(resp, "error", "only members invite")));
			return false;
		}
		if (invitee == null || accounts.byId(invitee) == null || isMember(group.id, invitee)) {
			client.push(wrap(group.id, Signals.set(resp, "error", "cannot invite this user")));
			return false;
		}
		client.push(wrap(group.id, resp));
		invite(group.id, inviter, invitee);
		return true;
	}

	private boolean inviteAffirm(Group group, GroupInviteAffirmReq req, Client client) {
		Long inviter = Signals.get(req, "inviteId");
		Long joiner = Signals.get(req, "joinId");
		Byte agree = Signals.get(req, "agree");
		GroupInviteAffirmResp resp = Signals.set(new GroupInviteAffirmResp(), "inviteId", inviter);
		Long invitedBy;
		synchronized (this) {
			invitedBy = group.invitations.get(joiner);
		}
		if (joiner == null || !joiner.equals(client.userId()) || invitedBy == null || !invitedBy.equals(inviter)) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", REFUSED, "error", "no such invitation")));
			return false;
		}
		client.push(wrap(group.id, resp));
		if (agree != null && agree.byteValue() == 1) {
			server.pushTo(inviter, wrap(group.id, new GroupInviteAffirmNotify()));
			join(group, joiner);
		} else {
			synchronized (this) {
				group.invitations.remove(joiner);
			}
		}
		return true;
	}

	/** A member leaves; an owner who leaves hands the group to the highest-ranked member left. */
	private boolean quit(Group group, GroupQuitReq req, Client client) {
		Long user = Signals.get(req, "userId");
		if (user == null || !user.equals(client.userId()) || !isMember(group.id, user)) {
			return false;
		}
		client.push(wrap(group.id, new GroupQuitResp()));
		leave(group, user);
		Long heir = null;
		synchronized (this) {
			if (group.owner == user && !group.members.isEmpty()) {
				Member next = ranked(group).get(0);
				next.role = OWNER;
				group.owner = next.userId;
				heir = next.userId;
			}
		}
		if (heir != null) {
			toMembers(group, Signals.set(new GroupShiftOwnerNotify(), "userId", user, "shift", heir));
		}
		return true;
	}

	private boolean destroy(Group group, GroupDestroyReq req, Client client) {
		Long user = Signals.get(req, "userId");
		if (user == null || !user.equals(client.userId()) || group.owner != user) {
			client.push(wrap(group.id, Signals.set(new GroupDestroyResp(), "error", "only the owner may disband the group")));
			return false;
		}
		List<Long> members = memberIds(group);
		synchronized (this) {
			groups.remove(group.id);
		}
		for (Long memberId : members) {
			server.pushTo(memberId, wrap(group.id, new GroupDestroyResp()));
		}
		return true;
	}

	/** The owner removes anyone; an admin removes plain members. */
	private boolean kick(Group group, GroupKickReq req, Client client) {
		Long user = Signals.get(req, "userId");
		Long target = Signals.get(req, "kickId");
		GroupKickResp resp = Signals.set(new GroupKickResp(), "userId", user, "kickId", target, "cmd", 0x20080L);
		int by = roleOf(group.id, user == null ? 0L : user);
		int of = roleOf(group.id, target == null ? 0L : target);
		if (user == null || !user.equals(client.userId()) || (by != OWNER && by != ADMIN) || of == 0 || of <= by) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", REFUSED, "error", "you may not remove this member")));
			return false;
		}
		client.push(wrap(group.id, resp));
		kick(group.id, target);
		return true;
	}

	/** A member is removed from a group (by its owner or an admin): the members get the notify first. */
	public void kick(long groupId, long kickId) {
		Group group = group(groupId);
		toMembers(group, Signals.set(new GroupKickNotify(), "kickId", kickId, "groupName", group.name));
		synchronized (this) {
			group.members.remove(kickId);
		}
	}

	/** The owner makes a member an admin (3) or a plain member (4). */
	private boolean setRole(Group group, GroupSetRoleReq req, Client client) {
		Long user = Signals.get(req, "userId");
		Long target = Signals.get(req, "byUserId");
		Byte role = Signals.get(req, "role");
		GroupSetRoleResp resp = Signals.set(new GroupSetRoleResp(), "userId", user, "byUserId", target, "role", role,
				"cmd", 0x200b0L);
		int of = roleOf(group.id, target == null ? 0L : target);
		if (user == null || !user.equals(client.userId()) || group.owner != user || of == 0 || of == OWNER || role == null
				|| (role.byteValue() != ADMIN && role.byteValue() != MEMBER)) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", REFUSED, "error", "only the owner sets roles")));
			return false;
		}
		synchronized (this) {
			group.members.get(target).role = role.byteValue();
		}
		client.push(wrap(group.id, resp));
		toMembers(group, Signals.set(new GroupSetRoleNotify(), "byUserId", target, "role", role));
		return true;
	}

	private boolean shiftOwner(Group group, GroupShiftOwnerReq req, Client client) {
		Long user = Signals.get(req, "userId");
		Long heir = Signals.get(req, "shift");
		GroupShiftOwnerResp resp = Signals.set(new GroupShiftOwnerResp(), "userId", user, "shift", heir, "cmd", 0x20060L);
		if (user == null || !user.equals(client.userId()) || group.owner != user || heir == null || heir.equals(user)
				|| !isMember(group.id, heir)) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", REFUSED, "error", "only the owner hands the group to a member")));
			return false;
		}
		synchronized (this) {
			group.members.get(user).role = MEMBER;
			group.members.get(heir).role = OWNER;
			group.owner = heir;
		}
		client.push(wrap(group.id, resp));
		toMembers(group, Signals.set(new GroupShiftOwnerNotify(), "userId", user, "shift", heir));
		return true;
	}

	/**
	 * Name, icon, announcement and join rule are the group's (owner and admins only); message
	 * settings and alias are the sender's own.
	 */
	private boolean propertySet(Group group, GroupPropertySetReq req, Client client) {
		Long user = Signals.get(req, "userId");
		String name = Signals.get(req, "name");
		String icon = Signals.get(req, "icon");
		String notice = Signals.get(req, "announcement");
		Byte verify = Signals.get(req, "verify");
		Byte msgSet = Signals.get(req, "msgSet");
		Byte msgOffline = Signals.get(req, "msg_offline");
		String alias = Signals.get(req, "alias");
		GroupPropertySetResp resp = Signals.set(new GroupPropertySetResp(), "userId", user, "name", name, "icon", icon,
				"announcement", notice, "verify", verify, "msg_set", msgSet, "msg_offline", msgOffline, "alias", alias,
				"cmd", 0x20030L);
		boolean groupWide = name != null || icon != null || notice != null || verify != null;
		if (user == null || !user.equals(client.userId()) || !isMember(group.id, user)
				|| (groupWide && !manages(group, user))) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", REFUSED, "error", "you may not change this")));
			return false;
		}
		synchronized (this) {
			Member member = group.members.get(user);
			group.name = name != null ? name : group.name;
			group.icon = icon != null ? icon : group.icon;
			group.notice = notice != null ? notice : group.notice;
			group.verify = verify != null ? verify.byteValue() : group.verify;
			member.msgSet = msgSet != null ? msgSet.byteValue() : member.msgSet;
			member.msgOffline = msgOffline != null ? msgOffline.byteValue() : member.msgOffline;
			member.alias = alias != null ? alias : member.alias;
		}
		client.push(wrap(group.id, resp));
		if (groupWide || alias != null) {
			toMembers(group, Signals.set(new GroupUserModifyNotify(), "userId", user, "name", name, "icon", icon,
					"announcement", notice, "verify", verify, "alias", alias));
		}
		return true;
	}

	/** The owner or an admin sets another member's alias. */
	private boolean otherSet(Group group, GroupOtherSetReq req, Client client) {
		Long user = Signals.get(req, "userId");
		Long other = Signals.get(req, "other");
		String alias = Signals.get(req, "alias");
		GroupOtherSetResp resp = Signals.set(new GroupOtherSetResp(), "userId", user == null ? 0 : user.intValue(),
				"other", other == null ? 0 : other.intValue(), "alias", alias, "cmd", 0x200d0);
		if (user == null || !user.equals(client.userId()) || !manages(group, user) || !isMember(group.id, other == null ? 0L : other)) {
			client.push(wrap(group.id, Signals.set(resp, "errorNo", (int) REFUSED, "error", "you may not rename this member")));
			return false;
		}
		synchronized (this) {
			group.members.get(other).alias = alias;
		}
		client.push(wrap(group.id, resp));
		toMembers(group, Signals.set(new GroupOtherSetNotify(), "other", other, "alias", alias));
		return true;
	}

	// ---- recommended groups (ProxySccReq "LA" "SESSION", JSON CMD 70004) ----

	/** Groups the user is not in, most members first, RECOMMENDED at a time from the offset. */
	private byte[] recommend(ProxySccReq req, Client client) {
		JsonObject request = gson.fromJson(new String(req.getPacket(), UTF8), JsonObject.class);
		JsonObject obj = request.getAsJsonObject("OBJ");
		long user = obj.has("userId") ? obj.get("userId").getAsLong() : 0L;
		int offset = obj.has("offset") ? obj.get("offset").getAsInt() : 0;
		List<Group> others = new ArrayList<Group>();
		synchronized (this) {
			for (Group group : groups.values()) {
				if (!group.members.containsKey(user)) {
					others.add(group);
				}
			}
			Collections.sort(others, new Comparator<Group>() {
				@Override
				public int compare(Group a, Group b) {
					return b.members.size() - a.members.size();
				}
			});
		}
		List<Map<String, Object>> infos = new ArrayList<Map<String, Object>>();
		for (Group group : others.subList(Math.min(offset, others.size()), Math.min(offset + RECOMMENDED, others.size()))) {
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			info.put("groupId", group.id);
			info.put("groupName", group.name);
			info.put("verify", group.verify);
			info.put("number_limit", MEMBER_LIMIT);
			info.put("current_count", group.members.size());
			info.put("owner", group.owner);
			info.put("icon", group.icon);
			infos.add(info);
		}
		Map<String, Object> list = new LinkedHashMap<String, Object>();
		list.put("xGroupInfo", infos);
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("CMD", request.get("CMD").getAsInt() + 1);
		reply.put("OBJ", list);
		return gson.toJson(reply).getBytes(UTF8);
	}

	// ---- nginx JSON (ImChatNginxReq) ----

	private TlvSignal nginx(ImChatNginxReq req, Client client) {
		byte[] data = Signals.get(req, "data");
		JsonObject request = gson.fromJson(new String(data, UTF8), JsonObject.class);
		int cmd = request.get("CMD").getAsInt();
		JsonObject obj = request.has("OBJ") && request.get("OBJ").isJsonObject() ? request.getAsJsonObject("OBJ") : new JsonObject();
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("CMD", cmd + 1);
		reply.put("USERID", client.userId());
		reply.put("UUID", Signals.get(req, "unique"));
		if (cmd == 70002) {
			Group group = group(obj.has("groupId") ? obj.get("groupId").getAsLong() : null);
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			if (group != null) {
				synchronized (this) {
					info.put("groupId", group.id);
					info.put("groupName", group.name);
					info.put("announcement", group.notice);
					info.put("verify", group.verify);
					info.put("number_limit", MEMBER_LIMIT);
					info.put("current_count", group.members.size());
					info.put("owner", group.owner);
					info.put("icon", group.icon);
				}
			}
			reply.put("OBJ", info);
		} else if (cmd == 70000) {
			Long owner = client.userId();
			String name = obj.has("groupName") ? obj.get("groupName").getAsString() : null;
			if (owner == null || blank(name)) {
				reply.put("CODE", 1);
			} else {
				long id = createGroup(owner, name.trim());
				synchronized (this) {
					Group group = groups.get(id);
					group.icon = obj.has("icon") ? obj.get("icon").getAsString() : null;
					group.verify = obj.has("verify") ? obj.get("verify").getAsByte() : JOIN_FREE;
				}
				reply.put("CODE", 0);
				Map<String, Object> created = new LinkedHashMap<String, Object>();
				created.put("groupId", id);
				reply.put("OBJ", created);
			}
		} else {
			throw new IllegalArgumentException("unknown nginx command " + cmd);
		}
		return Signals.set(new ImChatNginxResp(), "data", gson.toJson(reply).getBytes(UTF8));
	}
}
