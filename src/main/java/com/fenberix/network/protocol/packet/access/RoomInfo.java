/*
 * One play-list entry holding an id, name, URL and people count at tags 1 to 4. Neither Long is
 * marked unsigned, and the fields are visible only through toString.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class RoomInfo extends TlvSignal{

	@TlvSignalField(tag = 1)
	private Long roomId;
	
	@TlvSignalField(tag = 2)
	private String roomName;
	
	@TlvSignalField(tag = 3)
	private String roomUrl;
	
	@TlvSignalField(tag = 4)
	private Long roomPeoples;

	@Override
	public String toString() {
		return "RoomInfo [roomId=" + roomId + ", roomName="
				+ roomName + ", roomUrl=" + roomUrl + ", roomPeoples="
				+ roomPeoples + "]";
	}
	
}
