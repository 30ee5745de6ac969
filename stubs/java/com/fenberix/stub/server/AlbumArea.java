/*
 * Stand-in server (local TCP server of the app's protocol): the photo album area. Keeps the albums
 * (one uploaded photo each, with its thumbnail, caption and voice) of a user (type "1", belongId =
 * the user) or a group (type "4", belongId = the group), their praises (one per user), replies,
 * reports and each user's chosen cover, and answers the ESB 0x5000 album requests of AlbumLogic
 * from that state. Rules: a user adds to his own album, a group member to his group's album;
 * an album is deleted by its creator, the owner of the user album or the group's owner or
 * admins; a group album is replied to by members only. Pages are newest first, page 0 first.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.PraiseAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.PraiseAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumRepliesReq;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumRepliesResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumReply;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumsReq;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumsResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReportAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.ReportAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.SetAlbumCoverReq;
import com.fenberix.yaya.network.tlv2.protocol.album.SetAlbumCoverResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AlbumArea implements Area {

	static final long RESULT_OK = 0L;

	static final long RESULT_NOT_FOUND = 1L;

	static final long RESULT_NOT_ALLOWED = 2L;

	static final long RESULT_BAD_REQUEST = 3L;

	static final long RESULT_ALREADY = 4L;

	public static final String TYPE_USER = "1";

	public static final String TYPE_GROUP = "4";

	/** One album. */
	public static final class Album {
		public long id;
		public String type;
		public long belongId;
		public long creator;
		public String comment;
		public String voiceUrl;
		public Integer voiceDuration;
		public String photoUrl;
		public String smallPhotoUrl;
		public long createTime;
		public final Set<Long> praisers = new LinkedHashSet<Long>();
		public final List<Reply> replies = new ArrayList<Reply>();
	}

	/** One reply to an album. */
	public static final class Reply {
		public long userId;
		public String content;
		public String voiceUrl;
		public Integer voiceDuration;
		public long time;
	}

	/** One report of an album. */
	public static final class Report {
		public long albumId;
		public long by;
		public String remark;
		public long time;
	}

	private final Accounts accounts;

	private TcpServer server;

	private final Map<Long, Album> albums = new LinkedHashMap<Long, Album>();

	private final List<Report> reports = new ArrayList<Report>();

	private final Map<Long, Long> covers = new HashMap<Long, Long>();

	private long lastId;

	public AlbumArea(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(QueryAlbumsReq.class, this::query);
		server.on(AddAlbumReq.class, this::add);
		server.on(DeleteAlbumReq.class, this::delete);
		server.on(PraiseAlbumReq.class, this::praise);
		server.on(ReplyAlbumReq.class, this::reply);
		server.on(QueryAlbumRepliesReq.class, this::replies);
		server.on(ReportAlbumReq.class, this::report);
		server.on(SetAlbumCoverReq.class, this::cover);
	}

	@Override
	public void closed(Client client) {
	}

	/** The albums of an owner (type, belongId), newest first. */
	public synchronized List<Album> albumsOf(String type, long belongId) {
		List<Album> result = new ArrayList<Album>();
		for (Album album : albums.values()) {
			if (album.type.equals(type) && album.belongId == belongId) {
				result.add(0, album);
			}
		}
		return result;
	}

	public synchronized Album album(long albumId) {
		return albums.get(albumId);
	}

	public synchronized List<Report> reports() {
		return new ArrayList<Report>(reports);
	}

	/** The album a user chose as his cover, or null. */
	public synchronized Long coverOf(long userId) {
		return covers.get(userId);
	}

	private static <T extends TlvSignal> T answer(T reply, long result, String msg) {
		return Signals.set(reply, "result", result, "msg", msg);
	}

	/** May the user add to / reply in the owner's album? Own user album, or member of the group. */
	private boolean isInside(String type, long belongId, long userId) {
		if (TYPE_USER.equals(type)) {
			return belongId == userId;
		}
		if (TYPE_GROUP.equals(type)) {
			GroupArea groups = server.area(GroupArea.class);
			return groups != null && groups.isMember(belongId, userId);
		}
		return false;
	}

	private boolean mayDelete(Album album, long userId) {
		if (album.creator == userId || (TYPE_USER.equals(album.type) && album.belongId == userId)) {
			return true;
		}
		if (TYPE_GROUP.equals(album.type)) {
			GroupArea groups = server.area(GroupArea.class);
			int role = groups == null ? 0 : groups.roleOf(album.belongId, userId);
			return role == GroupArea.OWNER || role == GroupArea.ADMIN;
		}
		return false;
	}

	private synchronized TlvSignal query(QueryAlbumsReq req, Client client) {
		String type = Signals.get(req, "albumType");
		Long belongId = Signals.get(req, "belongId");
		Long viewer = Signals.get(req, "fenberixId");
		if (type == null || belongId == null) {
			return answer(new QueryAlbumsResp(), RESULT_BAD_REQUEST, "album type or owner missing");
		}
		List<QueryAlbumInfo> infos = new ArrayList<QueryAlbumInfo>();
		for (Album album : page(albumsOf(type, belongId), (Integer) Signals.get(req, "albumPage"),
				(Integer) Signals.get(req, "albumPageSize"))) {
			infos.add(Signals.set(new QueryAlbumInfo(), "albumId", album.id, "creator", album.creator, "comment",
					album.comment, "voiceUrl", album.voiceUrl, "firstPhotoUrl", album.photoUrl, "smallPhotoUrl",
					album.smallPhotoUrl, "praiseCount", album.praisers.size(), "replyCount", album.replies.size(),
					"userPiaiseState", viewer != null && album.praisers.contains(viewer) ? 1 : 0));
		}
		return Signals.set(answer(new QueryAlbumsResp(), RESULT_OK, ""), "queryAlbumInfos", infos);
	}

	private static <T> List<T> page(List<T> all, Integer page, Integer size) {
		int n = size == null || size.intValue() <= 0 ? 8 : size.intValue();
		int from = (page == null || page.intValue() < 0 ? 0 : page.intValue()) * n;
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + n)));
	}

	private synchronized TlvSignal add(AddAlbumReq req, Client client) {
		Long user = Signals.get(req, "fenberixId");
		String type = Signals.get(req, "albumType");
		Long belongId = Signals.get(req, "belongId");
		String photoUrl = Signals.get(req, "photoUrl");
		if (user == null || type == null || belongId == null || photoUrl == null || photoUrl.length() == 0) {
			return answer(new AddAlbumResp(), RESULT_BAD_REQUEST, "photo, type or owner missing");
		}
		if (!isInside(type, belongId, user)) {
			return answer(new AddAlbumResp(), RESULT_NOT_ALLOWED, "not allowed to add to this album");
		}
		Album album = new Album();
		album.id = ++lastId;
		album.type = type;
		album.belongId = belongId;
		album.creator = user;
		album.comment = Signals.get(req, "comment");
		album.voiceUrl = Signals.get(req, "voiceUrl");
		album.voiceDuration = Signals.get(req, "voiceDuration");
		album.photoUrl = photoUrl;
		album.smallPhotoUrl = Signals.get(req, "smallPhotoUrl");
		album.createTime = System.currentTimeMillis();
		albums.put(album.id, album);
		return Signals.set(answer(new AddAlbumResp(), RESULT_OK, ""), "albumId", album.id);
	}

	private synchronized TlvSignal delete(DeleteAlbumReq req, Client client) {
		Album album = albums.get((Long) Signals.get(req, "albumId"));
		Long user = Signals.get(req, "fenberixId");
		if (album == null) {
			return Signals.set(new DeleteAlbumResp(), "result", RESULT_NOT_FOUND);
		}
		if (user == null || !mayDelete(album, user)) {
			return Signals.set(new DeleteAlbumResp(), "result", RESULT_NOT_ALLOWED);
		}
		albums.remove(album.id);
		covers.values().remove(album.id);
		return Signals.set(new DeleteAlbumResp(), "result", RESULT_OK);
	}

	private synchronized TlvSignal praise(PraiseAlbumReq req, Client client) {
		Album album = albums.get((Long) Signals.get(req, "albumId"));
		Long user = Signals.get(req, "fenberixId");
		if (album == null) {
			return answer(new PraiseAlbumResp(), RESULT_NOT_FOUND, "no such album");
		}
		if (user == null) {
			return answer(new PraiseAlbumResp(), RESULT_BAD_REQUEST, "fenberixId missing");
		}
		if (!album.praisers.add(user)) {
			return Signals.set(answer(new PraiseAlbumResp(), RESULT_ALREADY, "already praised"), "praiseCount",
					album.praisers.size());
		}
		return Signals.set(answer(new PraiseAlbumResp(), RESULT_OK, ""), "praiseCount", album.praisers.size());
	}

	private synchronized TlvSignal reply(ReplyAlbumReq req, Client client) {
		Album album = albums.get((Long) Signals.get(req, "albumId"));
		Long user = Signals.get(req, "fenberixId");
		String content = Signals.get(req, "content");
		String voiceUrl = Signals.get(req, "voiceUrl");
		if (album == null) {
			return answer(new ReplyAlbumResp(), RESULT_NOT_FOUND, "no such album");
		}
		if (user == null || ((content == null || content.trim().length() == 0) && (voiceUrl == null || voiceUrl.length() == 0))) {
			return answer(new ReplyAlbumResp(), RESULT_BAD_REQUEST, "empty reply");
		}
		if (TYPE_GROUP.equals(album.type) && !isInside(album.type, album.belongId, user)) {
			return answer(new ReplyAlbumResp(), RESULT_NOT_ALLOWED, "only members reply to a group album");
		}
		Reply reply = new Reply();
		reply.userId = user;
		reply.content = content;
		reply.voiceUrl = voiceUrl;
		reply.voiceDuration = Signals.get(req, "voiceDuration");
		reply.time = System.currentTimeMillis();
		album.replies.add(reply);
		return Signals.set(answer(new ReplyAlbumResp(), RESULT_OK, ""), "replyCount", album.replies.size());
	}

	private synchronized TlvSignal replies(QueryAlbumRepliesReq req, Client client) {
		Album album = albums.get((Long) Signals.get(req, "albumId"));
		if (album == null) {
			return answer(new QueryAlbumRepliesResp(), RESULT_NOT_FOUND, "no such album");
		}
		List<Reply> newestFirst = new ArrayList<Reply>();
		for (Reply reply : album.replies) {
			newestFirst.add(0, reply);
		}
		UserArea users = server.area(UserArea.class);
		List<QueryAlbumReply> list = new ArrayList<QueryAlbumReply>();
		for (Reply reply : page(newestFirst, (Integer) Signals.get(req, "replyPage"),
				(Integer) Signals.get(req, "replyPageSize"))) {
			Accounts.Account account = accounts.byId(reply.userId);
			QueryUserInfo info = account == null ? Signals.set(new QueryUserInfo(), "fenberixId", reply.userId)
					: users.info(account);
			list.add(Signals.set(new QueryAlbumReply(), "content", reply.content, "time", reply.time,
					"queryUserInfo", info));
		}
		return Signals.set(answer(new QueryAlbumRepliesResp(), RESULT_OK, ""), "queryAlbumReplyList", list);
	}

	private synchronized TlvSignal report(ReportAlbumReq req, Client client) {
		Album album = albums.get((Long) Signals.get(req, "albumId"));
		Long user = Signals.get(req, "fenberixId");
		String remark = Signals.get(req, "remark");
		if (album == null) {
			return answer(new ReportAlbumResp(), RESULT_NOT_FOUND, "no such album");
		}
		if (user == null || remark == null || remark.trim().length() == 0) {
			return answer(new ReportAlbumResp(), RESULT_BAD_REQUEST, "reason missing");
		}
		Report report = new Report();
		report.albumId = album.id;
		report.by = user;
		report.remark = remark;
		report.time = System.currentTimeMillis();
		reports.add(report);
		return answer(new ReportAlbumResp(), RESULT_OK, "");
	}

	/** A user sets one of the albums of his own user album as his cover. */
	private synchronized TlvSignal cover(SetAlbumCoverReq req, Client client) {
		Album album = albums.get((Long) Signals.get(req, "albumId"));
		Long user = Signals.get(req, "fenberixId");
		if (album == null) {
			return answer(new SetAlbumCoverResp(), RESULT_NOT_FOUND, "no such album");
		}
		if (user == null || !TYPE_USER.equals(album.type) || album.belongId != user.longValue()) {
			return answer(new SetAlbumCoverResp(), RESULT_NOT_ALLOWED, "not your album");
		}
		covers.put(user, album.id);
		return answer(new SetAlbumCoverResp(), RESULT_OK, "");
	}
}
