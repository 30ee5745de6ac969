/*
 * Keeps one eagerly created session object, reached through getInstance because the constructor is
 * private. It holds an enabled flag, a Random seeded from the clock at creation, a current-room
 * slot and a map from Long keys to room lists, which starts out empty.
 */
package com.fenberix.yaya.session;

import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryClassRoomInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SessionState {

	private static SessionState instance = new SessionState();

	private boolean enabled = false;
	private Random random = null;
	private QueryClassRoomInfo roomInfo = null;
	private Map<Long, List<QueryClassRoomInfo>> roomsByUser;

	public static SessionState getInstance() {
		return instance;
	}

	private SessionState() {
		random = new Random(System.currentTimeMillis());
		roomsByUser = new HashMap<Long, List<QueryClassRoomInfo>>();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
