/*
 * Rebuilds a QueryChairClassInfo from a Parcel in the order writeToParcel wrote it and maps the -1
 * markers back to null.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import android.os.Parcel;
import android.os.Parcelable;

final class QueryChairClassInfoCreator implements Parcelable.Creator<QueryChairClassInfo>{

	@Override
	public QueryChairClassInfo createFromParcel(Parcel source) {
		QueryChairClassInfo instance = new QueryChairClassInfo();
		
		Long classId = source.readLong();

		// Comparing a Long with the int -1 unboxes the Long, so this is a numeric test and not a
		// reference check.
		instance.setClassId(classId == -1 ? null : classId);

		instance.setClassName(source.readString());
		instance.setClassIcon(source.readString());
		instance.setHomeShow(source.readString());
		instance.setTableShow(source.readString());
		int homeShowNum = source.readInt();
		instance.setHomeShowNum(homeShowNum == -1 ? null : homeShowNum);
		return instance;
	}

	@Override
	public QueryChairClassInfo[] newArray(int allocSize) {
		return new QueryChairClassInfo[allocSize];
	}
}
