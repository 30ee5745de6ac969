/*
 * Carries a token and a list of room ids as a request body, as a mutable bean with accessors and a
 * toString for logging.
 */
package com.fenberix.network.http.json.model;

import java.util.ArrayList;

public class GetRoomPeopleCountReq {
	private String token;
	private ArrayList<Long> roomId;
	

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public ArrayList<Long> getRoomId() {
		return roomId;
	}

	public void setRoomId(ArrayList<Long> roomId) {
		this.roomId = roomId;
	}

	@Override
	public String toString() {
		return "GetRoomPeopleCountReq [roomId=" + roomId + ", token=" + token + "]";
	}

}
