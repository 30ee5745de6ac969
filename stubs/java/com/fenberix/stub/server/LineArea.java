/*
 * Stand-in server (local TCP server of the app's protocol): the line mic (module 7, zline). The
 * host live in a room has a line, whose id the room's anchor list gives (RoomArea.anchors: the
 * room's id); a user of that room joins it (ZlineJoinReq), opens the audio (ZlineOpenAudioReq) and
 * sends the voice (ZlineUploadAmrDataReq), which goes to the others on the line
 * (ZlineVoiceDataNotify, the notify the SDK plays). Keeps who is on which line; a user leaves it
 * (ZlineLeaveReq) or drops off as the connection closes. A join to a line that isn't live or whose
 * room the user isn't in, and an open, leave or voice from a client not on a line, are refused.
 */
package com.fenberix.stub.server;

import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineUploadAmrDataReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineVoiceDataNotify;
import com.fenberix.yaya.network.tlv2.TlvSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LineArea implements Area {

	/** One user on a line: the connection, and when its audio was opened (ms; 0 not yet). */
	static final class Speaker {
		final Client client;
		long audioSince;

		Speaker(Client client) {
			this.client = client;
		}
	}

	/** lineId -> userId -> speaker, in the order they joined. */
	private final Map<String, Map<Long, Speaker>> lines = new HashMap<String, Map<Long, Speaker>>();

	private TcpServer server;

	@Override
	public void register(TcpServer server) {
		this.server = server;
		server.on(ZlineJoinReq.class, this::join);
		server.on(ZlineOpenAudioReq.class, this::openAudio);
		server.on(ZlineLeaveReq.class, this::leave);
		server.on(ZlineUploadAmrDataReq.class, this::voice);
	}

	@Override
	public synchronized void closed(Client client) {
		for (Map<Long, Speaker> line : lines.values()) {
			line.values().removeIf(speaker -> speaker.client == client);
		}
	}

	/** The users on a line, in the order they joined. */
	public synchronized List<Long> usersOn(String lineId) {
		Map<Long, Speaker> line = lines.get(lineId);
		return line == null ? new ArrayList<Long>() : new ArrayList<Long>(line.keySet());
	}

	/** The line a client is on (its user's entry), or null. */
	private String lineOf(Client client) {
		for (Map.Entry<String, Map<Long, Speaker>> line : lines.entrySet()) {
			Speaker speaker = line.getValue().get(client.userId());
			if (speaker != null && speaker.client == client) {
				return line.getKey();
			}
		}
		return null;
	}

	private TlvSignal join(ZlineJoinReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		String lineId = Signals.get(req, "lineId");
		ZlineJoinResp resp = Signals.set(new ZlineJoinResp(), "lineId", lineId);
		RoomArea rooms = server.area(RoomArea.class);
		Long roomId = lineId == null || !lineId.matches("[0-9]{1,18}") ? null : Long.valueOf(lineId);
		if (userId == null || !userId.equals(client.userId()) || roomId == null || rooms.liveHost(roomId) == null
				|| !rooms.membersOf(roomId).contains(userId)) {
			return Signals.set(resp, "result", RoomArea.RESULT_FAILED, "msg", "no such line in your room");
		}
		synchronized (this) {
			closed(client);
			Map<Long, Speaker> line = lines.get(lineId);
			if (line == null) {
				line = new LinkedHashMap<Long, Speaker>();
				lines.put(lineId, line);
			}
			line.put(userId, new Speaker(client));
		}
		return Signals.set(resp, "result", RoomArea.RESULT_OK, "msg", "");
	}

	private synchronized TlvSignal openAudio(ZlineOpenAudioReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		String lineId = lineOf(client);
		ZlineOpenAudioResp resp = Signals.set(new ZlineOpenAudioResp(), "fenberixId", userId);
		if (lineId == null || !client.userId().equals(userId)) {
			return Signals.set(resp, "result", RoomArea.RESULT_FAILED, "msg", "not on a line");
		}
		lines.get(lineId).get(userId).audioSince = System.currentTimeMillis();
		return Signals.set(resp, "result", RoomArea.RESULT_OK, "msg", "");
	}

	private synchronized TlvSignal leave(ZlineLeaveReq req, Client client) {
		Long userId = Signals.get(req, "fenberixId");
		String lineId = lineOf(client);
		if (lineId == null || !client.userId().equals(userId)) {
			return Signals.set(new ZlineLeaveResp(), "result", RoomArea.RESULT_FAILED);
		}
		lines.get(lineId).remove(userId);
		return Signals.set(new ZlineLeaveResp(), "result", RoomArea.RESULT_OK);
	}

	/** The voice of a user on a line with the audio open goes to the others on it; no reply. */
	private TlvSignal voice(ZlineUploadAmrDataReq req, Client client) {
		List<Client> others = new ArrayList<Client>();
		Long userId = client.userId();
		long since;
		synchronized (this) {
			String lineId = lineOf(client);
			Speaker me = lineId == null ? null : lines.get(lineId).get(userId);
			if (me == null || me.audioSince == 0) {
				return null;
			}
			since = me.audioSince;
			for (Speaker speaker : lines.get(lineId).values()) {
				if (speaker.client != client) {
					others.add(speaker.client);
				}
			}
		}
		// the SDK sends no time stamp; the receivers order the voice by one: ms since the audio opened
		ZlineVoiceDataNotify notify = Signals.set(new ZlineVoiceDataNotify(), "data", Signals.get(req, "datas"),
				"timeStamp", System.currentTimeMillis() - since, "fenberixId", userId);
		for (Client other : others) {
			other.push(notify);
		}
		return null;
	}
}
