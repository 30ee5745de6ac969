/*
 * Stand-in server (local HTTP hosts of the app): the forum ("bar") and circle posts, the /subject/*
 * and /topic/* form POSTs of AsyncHttpClient. Keeps subjects (posts), their replies, praises, the
 * pinned state and reports in memory. A post's topic is the "#topic#" tag the app puts in front of
 * the content ("#groupId_5#text"; the content is kept and given back with its tag, which the app
 * cuts off when it shows it); a topic query matches that tag or a tag starting with the topic
 * and "_" ("feedBack" matches "feedBack_-200"). Paging: maxId gives older posts (id < maxId, newest
 * first), sinceId newer ones (id > sinceId, oldest first), count at most. Answers are JSON with
 * result 0 on success, as GetTopicSubjectResp, GetSubjectReplyResp etc. read them. A reply with
 * HOT_PRAISES praises or more is hot (its "hot" is its praise count, else 0). A group's bar
 * ("groupId_<id>") is managed (pin, delete any post) by the group's owner and admins; a user's
 * circle posts are those of his personal topic ("fenberixId_<id>"), and his circle shows his own
 * and those of whom he follows. Circle events go out as pushes over the TCP server: a new circle
 * post to the author's followers (msgType 51), a reply to or praise of a circle post to its author
 * (msgType 52).
 */
package com.fenberix.stub.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Forum implements HttpStubServer.Part {

	static final long RESULT_OK = 0L;

	static final long RESULT_NOT_ALLOWED = 1L;

	static final long RESULT_NOT_FOUND = 2L;

	static final long RESULT_BAD_REQUEST = 3L;

	/** A reply with this many praises is a hot one (the app lists hot replies under their own head). */
	static final int HOT_PRAISES = 3;

	/** Who a user follows (for the circle); the follow state belongs to the TCP side. */
	public interface Followees {
		Set<Long> of(long userId);
	}

	private static final class Post {
		long id;
		long fenberixId;
		String nickName;
		String icon;
		String sex;
		String star;
		String content;
		String voice;
		Long duration;
		List<String> pics = new ArrayList<String>();
		String topic;
		boolean anonymous;
		boolean top;
		Set<Long> praisers = new HashSet<Long>();
		long createTime;
		final List<Post> replies = new ArrayList<Post>();
		long subjectId;
	}

	private final Map<Long, Post> subjects = new LinkedHashMap<Long, Post>();

	private final Map<Long, Post> replies = new LinkedHashMap<Long, Post>();

	private final List<Map<String, Object>> reports = new ArrayList<Map<String, Object>>();

	private long lastId;

	private volatile TcpServer tcp;

	/** The topic of a group's bar: "groupId_<group id>", as AppConstants.buildKey makes it. */
	static final String GROUP_TOPIC = "groupId_";

	/** The topic of a user's circle posts: "fenberixId_<user id>". */
	static final String PERSONAL_TOPIC = "fenberixId_";

	/** PushMessageHandler's msgType of a circle dynamic (a followed user posted). */
	static final int MSG_CIRCLE_DYNAMIC = 51;

	/** PushMessageHandler's msgType of a circle notify (a reply to or praise of one's post). */
	static final int MSG_CIRCLE_NOTIFY = 52;

	/** replyType of a circle notify. */
	static final int REPLIED = 1;

	static final int PRAISED = 2;

	private volatile Followees followees = new Followees() {
		@Override
		public Set<Long> of(long userId) {
			return Collections.emptySet();
		}
	};

	public void setFollowees(Followees followees) {
		this.followees = followees;
	}

	/**
	 * Joins the forum to the TCP server's areas: the managers of a group's bar are the group's
	 * owner and admins (GroupArea), a user's circle shows whom he follows (ImArea), and the app's
	 * pushes go out as ImChatMessagePush (UserArea).
	 */
	public void connect(TcpServer tcp) {
		this.tcp = tcp;
		final ImArea im = tcp.area(ImArea.class);
		if (im != null) {
			setFollowees(new Followees() {
				@Override
				public Set<Long> of(long userId) {
					return new HashSet<Long>(im.followeesOf(userId));
				}
			});
		}
	}

	/** Is the user a manager of the topic's bar (a group bar: the group's owner or an admin)? */
	private boolean manages(Long user, String topic) {
		GroupArea groups = tcp == null ? null : tcp.area(GroupArea.class);
		if (user == null || groups == null || topic == null || !topic.startsWith(GROUP_TOPIC)) {
			return false;
		}
		String rest = topic.substring(GROUP_TOPIC.length());
		int end = rest.indexOf('_');
		Long group = HttpStubServer.toLong(end < 0 ? rest : rest.substring(0, end));
		int role = group == null ? 0 : groups.roleOf(group, user);
		return role == GroupArea.OWNER || role == GroupArea.ADMIN;
	}

	/** Sends a JSON push message (PushMessageHandler reads its msgType) to a user's clients. */
	private void push(long userId, Map<String, Object> message) {
		UserArea users = tcp == null ? null : tcp.area(UserArea.class);
		if (users != null) {
			tcp.pushTo(userId, users.imPush("0", new com.google.gson.Gson().toJson(message)));
		}
	}

	/** Another user's app publishes a subject ("#topic#content" as the app sends it); returns its id. */
	public synchronized long publish(long userId, String content) {
		Post post = new Post();
		post.fenberixId = userId;
		post.nickName = nickName(userId);
		post.icon = iconOf(userId);
		post.createTime = System.currentTimeMillis();
		post.content = content;
		if (content != null && content.startsWith("#") && content.indexOf('#', 1) > 0) {
			post.topic = content.substring(1, content.indexOf('#', 1));
		}
		post.id = ++lastId;
		subjects.put(post.id, post);
		notifyFollowers(post);
		return post.id;
	}

	/** Another user's app replies to a subject; returns the reply's id. */
	public synchronized long reply(long userId, long subjectId, String content) {
		Post reply = new Post();
		reply.fenberixId = userId;
		reply.nickName = nickName(userId);
		reply.icon = iconOf(userId);
		reply.content = content;
		reply.createTime = System.currentTimeMillis();
		return addReply(subjects.get(subjectId), reply);
	}

	/** Another user's app praises a subject. */
	public synchronized void praise(long userId, long subjectId) {
		praise(subjects.get(subjectId), userId, "1", nickName(userId), iconOf(userId));
	}

	/** A subject as the app reads it (seen by the viewer), or null when there is none. */
	public synchronized Map<String, Object> subject(long id, Long viewer) {
		Post post = subjects.get(id);
		return post == null ? null : view(post, viewer);
	}

	/** The ids of a user's subjects, newest first. */
	public synchronized List<Long> subjectsOf(long userId) {
		List<Long> ids = new ArrayList<Long>();
		for (Post post : subjects.values()) {
			if (post.fenberixId == userId) {
				ids.add(0, post.id);
			}
		}
		return ids;
	}

	/** The reports made so far (subjectId, by, remark, time). */
	public synchronized List<Map<String, Object>> reports() {
		return new ArrayList<Map<String, Object>>(reports);
	}

	@Override
	public void register(HttpStubServer server) {
		server.routePrefix("/subject/", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				call.json(subject(call.path.substring("/subject/".length()), call));
			}
		});
		server.routePrefix("/topic/", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				call.json(topic(call.path.substring("/topic/".length()), call));
			}
		});
	}

	private static Map<String, Object> result(long result, String msg) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("result", result);
		answer.put("msg", msg);
		return answer;
	}

	private synchronized Map<String, Object> subject(String name, HttpStubServer.Call call) throws IOException {
		Long user = call.formLong("fenberixId");
		if ("publish_subject".equals(name)) {
			return publishSubject(call, user);
		} else if ("del_subject".equals(name)) {
			return deleteSubject(call.formLong("subjectId"), user);
		} else if ("publish_reply".equals(name)) {
			return publishReply(call, user);
		} else if ("del_reply".equals(name)) {
			return deleteReply(call.formLong("replyId"), user);
		} else if ("praise_subject".equals(name)) {
			return praise(subjects.get(call.formLong("subjectId")), user, call.form("type"), nickName(user), iconOf(user));
		} else if ("praise_reply".equals(name)) {
			return praise(replies.get(call.formLong("replyId")), user, call.form("type"), null, null);
		} else if ("get_topic_subject".equals(name)) {
			return subjects(topicPosts(call.form("topic"), null), call, user);
		} else if ("get_topic_top_subject".equals(name)) {
			return subjects(topicPosts(call.form("topic"), Boolean.TRUE), call, user);
		} else if ("get_topic_general_subject".equals(name)) {
			return subjects(topicPosts(call.form("topic"), Boolean.FALSE), call, user);
		} else if ("get_subject_reply".equals(name)) {
			Post subject = subjects.get(call.formLong("subjectId"));
			if (subject == null) {
				return result(RESULT_NOT_FOUND, "no such subject");
			}
			Map<String, Object> answer = result(RESULT_OK, "");
			answer.put("replies", views(page(subject.replies, call), user));
			return answer;
		} else if ("get_single_subject".equals(name)) {
			Post subject = subjects.get(call.formLong("subjectId"));
			if (subject == null) {
				return result(RESULT_NOT_FOUND, "no such subject");
			}
			Map<String, Object> answer = result(RESULT_OK, "");
			answer.put("subject", view(subject, user));
			return answer;
		} else if ("get_user_subject".equals(name)) {
			Long owner = call.formLong("ownerFenberixId");
			List<Post> posts = new ArrayList<Post>();
			for (Post post : subjects.values()) {
				if (owner != null && post.fenberixId == owner.longValue() && !post.anonymous) {
					posts.add(post);
				}
			}
			return subjects(posts, call, user);
		} else if ("get_user_circle_subject".equals(name)) {
			if (user == null) {
				return result(RESULT_BAD_REQUEST, "fenberixId missing");
			}
			Set<Long> authors = new HashSet<Long>(followees.of(user));
			String incSelf = call.form("incSelf");
			if ("1".equals(incSelf) || "true".equals(incSelf)) {
				authors.add(user);
			}
			List<Post> posts = new ArrayList<Post>();
			for (Post post : subjects.values()) {
				if (authors.contains(post.fenberixId) && !post.anonymous && post.topic != null
						&& post.topic.startsWith(PERSONAL_TOPIC)) {
					posts.add(post);
				}
			}
			return subjects(posts, call, user);
		} else if ("report_subject".equals(name)) {
			Post subject = subjects.get(call.formLong("subjectId"));
			if (subject == null) {
				return result(RESULT_NOT_FOUND, "no such subject");
			}
			Map<String, Object> report = new LinkedHashMap<String, Object>();
			report.put("subjectId", subject.id);
			report.put("by", user);
			report.put("remark", call.form("remark"));
			report.put("time", System.currentTimeMillis());
			reports.add(report);
			return result(RESULT_OK, "");
		}
		return result(RESULT_BAD_REQUEST, "unknown call " + name);
	}

	private synchronized Map<String, Object> topic(String name, HttpStubServer.Call call) throws IOException {
		Long user = call.formLong("fenberixId");
		if ("top_topic_subject".equals(name)) {
			Post subject = subjects.get(call.formLong("subjectId"));
			if (subject == null) {
				return result(RESULT_NOT_FOUND, "no such subject");
			}
			if (!manages(user, subject.topic)) {
				return result(RESULT_NOT_ALLOWED, "only the bar's managers pin posts");
			}
			subject.top = "1".equals(call.form("type"));
			Map<String, Object> answer = result(RESULT_OK, "");
			answer.put("top", subject.top ? "1" : "0");
			return answer;
		} else if ("get_topic_pictures".equals(name)) {
			String topic = call.form("topic");
			List<Post> posts = topic == null ? new ArrayList<Post>(subjects.values()) : topicPosts(topic, null);
			List<Post> withPictures = new ArrayList<Post>();
			for (Post post : posts) {
				if (!post.pics.isEmpty()) {
					withPictures.add(post);
				}
			}
			List<String> pictures = new ArrayList<String>();
			for (Post post : page(withPictures, call)) {
				pictures.addAll(post.pics);
			}
			Map<String, Object> answer = result(RESULT_OK, "");
			answer.put("pictures", pictures);
			return answer;
		}
		return result(RESULT_BAD_REQUEST, "unknown call " + name);
	}

	private Map<String, Object> publishSubject(HttpStubServer.Call call, Long user) throws IOException {
		if (user == null) {
			return result(RESULT_BAD_REQUEST, "fenberixId missing");
		}
		Post post = author(call, user);
		String content = call.form("content");
		post.content = content;
		if (content != null && content.startsWith("#")) {
			int end = content.indexOf('#', 1);
			if (end > 0) {
				post.topic = content.substring(1, end);
				content = content.substring(end + 1);
			}
		}
		post.anonymous = "1".equals(call.form("anonymous"));
		post.pics.addAll(call.forms("pics"));
		if ((content == null || content.length() == 0) && post.voice == null && post.pics.isEmpty()) {
			return result(RESULT_BAD_REQUEST, "empty post");
		}
		post.id = ++lastId;
		subjects.put(post.id, post);
		notifyFollowers(post);
		Map<String, Object> answer = result(RESULT_OK, "");
		answer.put("id", post.id);
		return answer;
	}

	private Map<String, Object> publishReply(HttpStubServer.Call call, Long user) throws IOException {
		Post subject = subjects.get(call.formLong("subjectId"));
		if (subject == null) {
			return result(RESULT_NOT_FOUND, "no such subject");
		}
		if (user == null) {
			return result(RESULT_BAD_REQUEST, "fenberixId missing");
		}
		Post reply = author(call, user);
		reply.content = call.form("content");
		Map<String, Object> answer = result(RESULT_OK, "");
		answer.put("id", addReply(subject, reply));
		return answer;
	}

	/** A new circle post: its author's followers get the circle dynamic push (msgType 51). */
	private void notifyFollowers(Post post) {
		ImArea im = tcp == null ? null : tcp.area(ImArea.class);
		if (im == null || post.anonymous || post.topic == null || !post.topic.startsWith(PERSONAL_TOPIC)) {
			return;
		}
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("fenberixId", post.fenberixId);
		msg.put("iconUrl", post.icon);
		msg.put("nickname", post.nickName);
		Map<String, Object> push = new LinkedHashMap<String, Object>();
		push.put("msgType", MSG_CIRCLE_DYNAMIC);
		push.put("msgObject", msg);
		for (Long follower : im.followersOf(post.fenberixId)) {
			push(follower, push);
		}
	}

	/** The nickname of an account, or null (a praise carries no profile of its own). */
	private String nickName(Long user) {
		Accounts.Account account = accountOf(user);
		return account == null ? null : account.nickName;
	}

	private String iconOf(Long user) {
		Accounts.Account account = accountOf(user);
		return account == null ? null : account.iconUrl;
	}

	private Accounts.Account accountOf(Long user) {
		UserArea users = tcp == null || user == null ? null : tcp.area(UserArea.class);
		return users == null ? null : users.accounts().byId(user);
	}

	/** Stores a reply; the author of a circle post hears of it (push 52). Returns its id. */
	private long addReply(Post subject, Post reply) {
		reply.subjectId = subject.id;
		reply.id = ++lastId;
		subject.replies.add(reply);
		replies.put(reply.id, reply);
		notifyAuthor(subject, reply, REPLIED);
		return reply.id;
	}

	/**
	 * A circle post (personal topic) someone else replied to or praised: its author gets the
	 * circle notify push (msgType 52) PushMessageHandler stores for YayaLineMessageNotify.
	 */
	private void notifyAuthor(Post subject, Post action, int type) {
		if (subject.topic == null || !subject.topic.startsWith(PERSONAL_TOPIC) || subject.fenberixId == action.fenberixId) {
			return;
		}
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("subId", subject.id);
		msg.put("replyType", type);
		msg.put("repFenberixId", action.fenberixId);
		msg.put("repNickName", action.nickName);
		msg.put("repHeadUrl", action.icon);
		msg.put("repContent", action.content);
		msg.put("repVoiceUrl", action.voice);
		msg.put("repTime", action.createTime);
		msg.put("subFenberixId", subject.fenberixId);
		msg.put("subNickName", subject.nickName);
		msg.put("subHeadUrl", subject.icon);
		msg.put("subContent", subject.content);
		msg.put("subVoiceUrl", subject.voice);
		msg.put("subPics", subject.pics.isEmpty() ? null : subject.pics.get(0));
		msg.put("subTime", subject.createTime);
		Map<String, Object> push = new LinkedHashMap<String, Object>();
		push.put("msgType", MSG_CIRCLE_NOTIFY);
		push.put("msgObject", msg);
		push(subject.fenberixId, push);
	}

	private static Post author(HttpStubServer.Call call, long user) throws IOException {
		Post post = new Post();
		post.fenberixId = user;
		post.nickName = call.form("nickName");
		post.icon = call.form("icon");
		post.sex = call.form("sex");
		post.star = call.form("star");
		post.voice = call.form("voice");
		post.duration = call.formLong("duration");
		post.createTime = System.currentTimeMillis();
		return post;
	}

	/**
	 * The author may delete a post, and so may the owner of a personal topic it is in and the
	 * managers of the group bar it is in.
	 */
	private Map<String, Object> deleteSubject(Long subjectId, Long user) {
		Post subject = subjects.get(subjectId);
		if (subject == null) {
			return result(RESULT_NOT_FOUND, "no such subject");
		}
		if (user == null || (subject.fenberixId != user.longValue() && !("fenberixId_" + user).equals(subject.topic)
				&& !manages(user, subject.topic))) {
			return result(RESULT_NOT_ALLOWED, "not allowed");
		}
		subjects.remove(subject.id);
		for (Post reply : subject.replies) {
			replies.remove(reply.id);
		}
		return result(RESULT_OK, "");
	}

	/** The reply's author may delete it, and so may the author of its subject. */
	private Map<String, Object> deleteReply(Long replyId, Long user) {
		Post reply = replies.get(replyId);
		if (reply == null) {
			return result(RESULT_NOT_FOUND, "no such reply");
		}
		Post subject = subjects.get(reply.subjectId);
		if (user == null || (reply.fenberixId != user.longValue() && (subject == null || subject.fenberixId != user.longValue()))) {
			return result(RESULT_NOT_ALLOWED, "not allowed");
		}
		replies.remove(reply.id);
		if (subject != null) {
			subject.replies.remove(reply);
		}
		return result(RESULT_OK, "");
	}

	/** type "0" takes a praise back, anything else gives one; one praise per user. */
	private Map<String, Object> praise(Post post, Long user, String type, String nickName, String icon) {
		if (post == null) {
			return result(RESULT_NOT_FOUND, "not found");
		}
		if (user == null) {
			return result(RESULT_BAD_REQUEST, "fenberixId missing");
		}
		if ("0".equals(type)) {
			post.praisers.remove(user);
		} else if (post.praisers.add(user) && post.subjectId == 0) {
			Post praise = new Post();
			praise.fenberixId = user;
			praise.nickName = nickName;
			praise.icon = icon;
			praise.createTime = System.currentTimeMillis();
			notifyAuthor(post, praise, PRAISED);
		}
		Map<String, Object> answer = result(RESULT_OK, "");
		answer.put("praiseCount", post.praisers.size());
		return answer;
	}

	/** The posts of a topic (pinned only, unpinned only, or all for null). */
	private List<Post> topicPosts(String topic, Boolean pinned) {
		List<Post> posts = new ArrayList<Post>();
		if (topic == null) {
			return posts;
		}
		for (Post post : subjects.values()) {
			boolean inTopic = post.topic != null && (post.topic.equals(topic) || post.topic.startsWith(topic + "_"));
			if (inTopic && (pinned == null || pinned.booleanValue() == post.top)) {
				posts.add(post);
			}
		}
		return posts;
	}

	private Map<String, Object> subjects(List<Post> posts, HttpStubServer.Call call, Long user) throws IOException {
		Map<String, Object> answer = result(RESULT_OK, "");
		answer.put("subjects", views(page(posts, call), user));
		return answer;
	}

	/** posts are in id order; see the class comment for the paging rule. */
	private static List<Post> page(List<Post> posts, HttpStubServer.Call call) throws IOException {
		Long sinceId = call.formLong("sinceId");
		Long maxId = call.formLong("maxId");
		Long count = call.formLong("count");
		int limit = count == null || count.longValue() <= 0 ? 20 : count.intValue();
		List<Post> result = new ArrayList<Post>();
		if (sinceId != null) {
			for (Post post : posts) {
				if (post.id > sinceId.longValue() && (maxId == null || post.id < maxId.longValue()) && result.size() < limit) {
					result.add(post);
				}
			}
		} else {
			for (int i = posts.size() - 1; i >= 0 && result.size() < limit; i--) {
				Post post = posts.get(i);
				if (maxId == null || post.id < maxId.longValue()) {
					result.add(post);
				}
			}
		}
		return result;
	}

	private static List<Map<String, Object>> views(List<Post> posts, Long user) {
		List<Map<String, Object>> views = new ArrayList<Map<String, Object>>();
		for (Post post : posts) {
			views.add(view(post, user));
		}
		return views;
	}

	/** A post as the app's QuerySubject / QueryReply read it. */
	private static Map<String, Object> view(Post post, Long user) {
		Map<String, Object> view = new LinkedHashMap<String, Object>();
		view.put("id", post.id);
		if (post.subjectId != 0) {
			view.put("subjectId", post.subjectId);
		}
		view.put("fenberixId", post.anonymous ? 0L : post.fenberixId);
		view.put("nickName", post.anonymous ? "Anonymous" : post.nickName);
		view.put("icon", post.anonymous ? null : post.icon);
		view.put("sex", post.sex);
		view.put("star", post.star);
		view.put("content", post.content);
		view.put("voice", post.voice);
		view.put("duration", post.duration);
		if (post.subjectId != 0) {
			view.put("hot", post.praisers.size() >= HOT_PRAISES ? (long) post.praisers.size() : 0L);
		}
		if (post.subjectId == 0) {
			view.put("pics", post.pics);
			view.put("top", post.top ? "1" : "0");
			view.put("replyCount", (long) post.replies.size());
		}
		view.put("praiseCount", (long) post.praisers.size());
		view.put("praised", user != null && post.praisers.contains(user) ? "1" : "0");
		view.put("createTime", post.createTime);
		return view;
	}
}
