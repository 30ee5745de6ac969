/*
 * Carries one room entry of a TLV message as a value object whose nine fields are bound to tags
 * 0x01 to 0x09, and lets it cross Android component boundaries as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and QueryClassRoomInfoCreator, reached through CREATOR,
 * reads them back in that same order. In the parcel, -1 stands for a null chairId, roomId or
 * peopleCount. equals and hashCode cover all nine fields, which keeps the two consistent for
 * hash-based collections.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/****************************************************************************
 * Tag定义
 *****************************************************************************/
@TlvVoMsg
public class QueryClassRoomInfo extends TlvSignal  implements Parcelable{
	
	/**
	 * The Parcelable contract requires this field under exactly this name; the creator itself is
	 * package-private.
	 */
	public static final Parcelable.Creator<QueryClassRoomInfo> CREATOR = new QueryClassRoomInfoCreator();

	/**
	 * chairId and roomId are UINT32 on the wire and are held as Long, because unsigned 32-bit
	 * values can exceed the int range.
	 */
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long chairId;
	@TlvSignalField(tag = 0x02)
	private String chairName;
	//房间ID
	@TlvSignalField(tag = 0x03, unsigned = Unsigned.UINT32)
	private Long roomId;
	//房间名称
	@TlvSignalField(tag = 0x04)
	private String roomName;
	//房间图标URL地址
	@TlvSignalField(tag = 0x05)
	private String roomIconUrl;
	//直播间人数
	@TlvSignalField(tag = 0x06)
	private Integer peopleCount = 0;
	//直播间描述
	@TlvSignalField(tag = 0x07)
	private String description;
	//直播间状态
	@TlvSignalField(tag = 0x08)
	private String status;
	//直播间背景图片
	@TlvSignalField(tag = 0x09)
	private String roomBackgroundUrl;
			
	
	/** 数据转换成字符串 */
	@Override
	public String toString(){
		return "QueryClassRoomInfo:{chairId:" + chairId + "|chairName:" + chairName + "|roomId:"+roomId+
				"|roomName:" + roomName + "|roomIconUrl:" + roomIconUrl + 
				"|peopleCount:" + peopleCount + "|description:" + description +
	        	"|status:" + status + 
	        	"|roomBackgroundUrl:" + roomBackgroundUrl + "}";
	}

	public Long getChairId() {
		return chairId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public String getChairName() {
		return chairName;
	}

	public void setChairName(String chairName) {
		this.chairName = chairName;
	}

	/**
	 * 获取  房间ID
	 * @return Long 房间ID
	 */
	public Long getRoomId() {
		return roomId;
	}

	/**
	 * 设置  房间ID
	 * @param roomId
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * 获取  房间名称
	 * @return String 房间名称
	 */
	public String getRoomName() {
		return roomName;
	}

	/**
	 * 设置  房间名称
	 * @param roomName
	 */
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	/**
	 * 获取  房间图标URL地址
	 * @return String 房间图标URL地址
	 */
	public String getRoomIconUrl() {
		return roomIconUrl;
	}

	/**
	 * 设置  房间图标URL地址
	 * @param roomIconUrl
	 */
	public void setRoomIconUrl(String roomIconUrl) {
		this.roomIconUrl = roomIconUrl;
	}

	/**
	 * 获取  直播间人数
	 * @return Integer 直播间人数
	 */
	public Integer getPeopleCount() {
		// A new instance starts at 0, but the value can be null after setPeopleCount(null) or
		// after unparcelling a -1.
		return peopleCount;
	}

	/**
	 * 设置  直播间人数
	 * @param peopleCount
	 */
	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	/**
	 * 获取  直播间描述
	 * @return String 直播间描述
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 设置  直播间描述
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 获取  直播间状态
	 * @return String 直播间状态
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 设置  直播间状态
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * 获取  直播间背景图片
	 * @return String 直播间背景图片
	 */
	public String getRoomBackgroundUrl() {
		return roomBackgroundUrl;
	}
	/**
	 * 设置  直播间背景图片
	 * @param roomBackgroundUrl
	 */
	public void setRoomBackgroundUrl(String roomBackgroundUrl) {
		this.roomBackgroundUrl = roomBackgroundUrl;
	}
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold a null long or int, so a null chairId, roomId or peopleCount is
        // written as -1. A real -1 in any of them therefore reads back as null.
        dest.writeLong(chairId == null ? -1 : chairId);
        // Strings are written directly because writeString accepts null. Keep this whole sequence
        // in step with the reads in the creator.
        dest.writeString(chairName);
        dest.writeLong(roomId == null ? -1 : roomId);
        dest.writeString(roomName);
        dest.writeString(roomIconUrl);
        dest.writeInt(peopleCount == null ? -1 : peopleCount);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(roomBackgroundUrl);
    }
    
	@Override
	public boolean equals(Object obj) {  
		if(this == obj){
	         return true;  
	    }
		
		// Uses getClass rather than instanceof, so a subclass never equals this class and the
		// comparison stays symmetric.
		if(obj == null || getClass()!= obj.getClass()){
			return false;
		}
	    QueryClassRoomInfo entity =(QueryClassRoomInfo)obj;
	    
		// Each field is compared null-safely: two nulls match, and a null never matches a value.
		return (chairId == null ? entity.chairId == null : chairId.equals(entity.chairId)) &&
				(chairName == null ? entity.chairName == null : chairName.equals(entity.chairName)) && 
				(roomId == null ? entity.roomId == null : roomId.equals(entity.roomId)) && 
				(roomName == null ? entity.roomName == null : roomName.equals(entity.roomName)) && 
				(roomIconUrl == null ? entity.roomIconUrl == null : roomIconUrl.equals(entity.roomIconUrl)) && 
				(peopleCount == null ? entity.peopleCount == null : peopleCount.equals(entity.peopleCount)) && 
				(description == null ? entity.description == null : description.equals(entity.description)) && 
				(status == null ? entity.status == null : status.equals(entity.status)) && 
				(roomBackgroundUrl == null ? entity.roomBackgroundUrl == null : roomBackgroundUrl.equals(entity.roomBackgroundUrl));
	
	}
	@Override
	public int hashCode(){
		// Folds together the nine fields that equals compares, counting null as 0, in int
		// arithmetic that wraps on overflow. A new instance with only chairId = 1 set gives 31^8,
		// which wraps to -1807454463; the default peopleCount of 0 adds nothing.
		int result = chairId != null ? chairId.hashCode() : 0;
		result = 31 * result + (chairName != null ? chairName.hashCode() : 0);
		result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
		result = 31 * result + (roomName != null ? roomName.hashCode() : 0);
		result = 31 * result + (roomIconUrl != null ? roomIconUrl.hashCode() : 0);
		result = 31 * result + (peopleCount != null ? peopleCount.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (roomBackgroundUrl != null ? roomBackgroundUrl.hashCode() : 0);

		return result;
	}

  
}
