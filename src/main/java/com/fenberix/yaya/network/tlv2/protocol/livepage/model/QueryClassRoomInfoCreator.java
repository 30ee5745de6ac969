/*
 * Rebuilds a QueryClassRoomInfo from a Parcel by reading the nine values in the exact order
 * writeToParcel wrote them, turning each -1 marker for chairId, roomId and peopleCount back into
 * null.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import android.os.Parcel;
import android.os.Parcelable;

final class QueryClassRoomInfoCreator implements Parcelable.Creator<QueryClassRoomInfo>{

	@Override
	public QueryClassRoomInfo createFromParcel(Parcel source) {
		QueryClassRoomInfo instance = new QueryClassRoomInfo();
		
		Long chairId = source.readLong();
		instance.setChairId(chairId == -1 ? null : chairId);
		instance.setChairName(source.readString());
		Long roomId = source.readLong();
		instance.setRoomId(roomId == -1 ? null : roomId);
		instance.setRoomName(source.readString());
		instance.setRoomIconUrl(source.readString());
		int peopleCount = source.readInt();
		// The ternary's type is Integer, so the null branch reaches the setter without being
		// unboxed.
		instance.setPeopleCount(peopleCount == -1 ? null : peopleCount);
		instance.setDescription(source.readString());
		instance.setStatus(source.readString());
		instance.setRoomBackgroundUrl(source.readString());
		return instance;
	}

	@Override
	public QueryClassRoomInfo[] newArray(int allocSize) {
		return new QueryClassRoomInfo[allocSize];
	}
}
