/*
 * Parcelable holder for one preview tab: a chair class info plus a list of classroom infos.
 * writeToParcel writes them in a fixed order, and the Parcel constructor, reached through the
 * shared CREATOR, reads them back in that same order.
 */
package com.fenberix.yaya.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryChairClassInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryClassRoomInfo;

import java.util.ArrayList;
import java.util.List;

public class LivePagePreviewTabItem implements Parcelable{

	private QueryChairClassInfo chairClassInfo;
    private List<QueryClassRoomInfo> classRoomInfoList = null;

	public static final Parcelable.Creator<LivePagePreviewTabItem> CREATOR = new LivePagePreviewTabItemCreator();
	
	public LivePagePreviewTabItem(){
		
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel wrote them. Reordering either side would
	 * misread the parcel.
	 */
	public LivePagePreviewTabItem(Parcel parcel) {
        chairClassInfo = (QueryChairClassInfo) parcel.readValue(QueryChairClassInfo.class.getClassLoader());
		if(classRoomInfoList == null){
			// readList appends into an existing list, so the list must exist before it is filled.
			classRoomInfoList = new ArrayList<QueryClassRoomInfo>();
		}
		classRoomInfoList.clear();
		parcel.readList(classRoomInfoList, QueryClassRoomInfo.class.getClassLoader());
	}

	@Override
	public String toString() {
		return "LivePagePreviewTabItem{" +
				"chairClassInfo=" + chairClassInfo +
				", classRoomInfoList=" + classRoomInfoList +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue tags the value with its type so readValue can rebuild it. chairClassInfo must
		// therefore be a type Parcel can write, such as a Parcelable or Serializable, or
		// writeValue throws.
		dest.writeValue(chairClassInfo);
		dest.writeList(classRoomInfoList);
	}
}
