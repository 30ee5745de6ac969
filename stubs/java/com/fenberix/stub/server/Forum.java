/*
 * Stand-in server (local HTTP hosts of the app): the forum ("bar") and circle posts, the /subject/*
 * and /topic/* form POSTs of AsyncHttpClient. Keeps subjects (posts), their replies, praises, the
 * pinned state and reports in memory. A post's topic is the "#topic#" tag the app puts in front of
 * the content ("#groupId_5#text"); a topic query matches that tag or a tag starting with the topic
 * and "_" ("feedBack" matches "feedBack_-200"). Paging: maxId gives older posts (id < maxId, newest
 * first), sinceId newer ones (id > sinceId, oldest first), count at most. Answers are JSON with
 * result 0 on success, as GetTopicSubjectResp, GetSubjectReplyResp etc. read them.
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

	private volatile Followees followees = new Followees() {
		@Override
		public Set<Long> of(long userId) {
			return Collections.emptySet();
		}
	};

	public void setFollowees(Followees followees) {
		this.followees = followees;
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
			return praise(subjects.get(call.formLong("subjectId")), user, call.form("type"));
		} else if ("praise_reply".equals(name)) {
			return praise(replies.get(call.formLong("replyId")), user, call.form("type"));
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
				if (authors.contains(post.fenberixId) && !post.anonymous) {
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
		if (content != null && content.startsWith("#")) {
			int end = content.indexOf('#', 1);
			if (end > 0) {
				post.topic = content.substring(1, end);
				content = content.substring(end + 1);
			}
		}
		post.content = content;
		post.anonymous = "1".equals(call.form("anonymous"));
		post.pics.addAll(call.forms("pics"));
		if ((post.content == null || post.content.length() == 0) && post.voice == null && post.pics.isEmpty()) {
			return result(RESULT_BAD_REQUEST, "empty post");
		}
		post.id = ++lastId;
		subjects.put(post.id, post);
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
		reply.subjectId = subject.id;
		reply.id = ++lastId;
		subject.replies.add(reply);
		replies.put(reply.id, reply);
		Map<String, Object> answer = result(RESULT_OK, "");
		answer.put("id", reply.id);
		return answer;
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

	/** The author may delete a post, and so may the owner of a personal topic it is in. */
	private Map<String, Object> deleteSubject(Long subjectId, Long user) {
		Post subject = subjects.get(subjectId);
		if (subject == null) {
			return result(RESULT_NOT_FOUND, "no such subject");
		}
		if (user == null || (subject.fenberixId != user.longValue() && !("fenberixId_" + user).equals(subject.topic))) {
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
	private static Map<String, Object> praise(Post post, Long user, String type) {
		if (post == null) {
			return result(RESULT_NOT_FOUND, "not found");
		}
		if (user == null) {
			return result(RESULT_BAD_REQUEST, "fenberixId missing");
		}
		if ("0".equals(type)) {
			post.praisers.remove(user);
		} else {
			post.praisers.add(user);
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
