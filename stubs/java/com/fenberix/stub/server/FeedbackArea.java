/*
 * Stand-in server (local TCP server of the app's protocol): the users' feedback and reports
 * (UserFeedbackReq, from the feedback screens, the room's user card and the room's "more" menu).
 * Each is kept as sent: who sent it, its type, text, pictures, voice and the user and room it names.
 * The state lives in memory.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackResp;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackArea implements Area {

	static final long RESULT_OK = 0L;

	static final long RESULT_FAILED = 1L;

	/** One feedback or report, as its sender wrote it. */
	public static final class Report {
		public long from;
		/** "1" a user reported from the user card, "4" a room's host from the room; the feedback screens' own. */
		public String type;
		public String content;
		public String ext;
		public String voiceUrl;
		public List<String> pictures;
		/** The user it names (0: none). */
		public long userId;
		public long roomId;
		public long time;
	}

	private final Accounts accounts;

	private final List<Report> reports = new ArrayList<Report>();

	public FeedbackArea(Accounts accounts) {
		this.accounts = accounts;
	}

	@Override
	public void register(TcpServer server) {
		server.on(UserFeedbackReq.class, this::feedback);
	}

	@Override
	public void closed(Client client) {
	}

	/** What the users sent, oldest first. */
	public synchronized List<Report> reports() {
		return new ArrayList<Report>(reports);
	}

	private TlvSignal feedback(UserFeedbackReq req, Client client) {
		Long from = Signals.get(req, "fenberixId");
		long userId = Signals.getLong(req, "chairId");
		if (from == null || !from.equals(client.userId())) {
			return Signals.set(new UserFeedbackResp(), "result", RESULT_FAILED, "msg", "not logged in as this user");
		}
		if (userId != 0 && accounts.byId(userId) == null) {
			return Signals.set(new UserFeedbackResp(), "result", RESULT_FAILED, "msg", "no such user");
		}
		Report report = new Report();
		report.from = from;
		report.type = Signals.get(req, "type");
		report.content = Signals.get(req, "contect");
		report.ext = Signals.get(req, "ext");
		report.voiceUrl = Signals.get(req, "sloganUrl");
		report.pictures = Signals.get(req, "iconUrls");
		report.userId = userId;
		report.roomId = Signals.getLong(req, "roomId");
		report.time = System.currentTimeMillis();
		synchronized (this) {
			reports.add(report);
		}
		return Signals.set(new UserFeedbackResp(), "result", RESULT_OK, "msg", "");
	}
}
