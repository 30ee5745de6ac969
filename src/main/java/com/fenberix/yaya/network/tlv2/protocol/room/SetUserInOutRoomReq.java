package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置用户进出房间接口
 *
 *
 */
@TlvVoMsg
public class SetUserInOutRoomReq extends TlvSignal {

	/**
	 * moduleId 42240 with msgCode 553. These are public instance fields.
	 */
	public int moduleId = 42240;
	public int msgCode = 553;

	/** 应用号 **/
	@TlvSignalField(tag = 1)
	private String appId;
	/** 用户ID **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 房间ID **/
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long roomId;
	/** 进出标志 **/
	@TlvSignalField(tag = 4)
	private Integer inout;
	/** 头像图标地址 **/
	@TlvSignalField(tag = 5)
	private String userIcon;
	/** 附加参数 **/
	@TlvSignalField(tag = 6)
	private String type;

	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		// Also prints peopleCount, which has no @TlvSignalField tag and so does not belong to the
		// tagged field set.
		return "SetUserInOutRoomReq{" +
				"moduleId=" + moduleId +
				", msgCode=" + msgCode +
				", appId='" + appId + '\'' +
				", fenberixId=" + fenberixId +
				", roomId=" + roomId +
				", inout=" + inout +
				", userIcon='" + userIcon + '\'' +
				", type='" + type + '\'' +
				", peopleCount=" + peopleCount +
				'}';
	}

	/**
	 * 得到头像图标地址
	 * @return 头像图标地址
	 */
	public String getUserIcon() {
		return userIcon;
	}
	/**
	 * 头像图标地址
	 * @param userIcon
	 */
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	/**
	 * 得到应用id
	 * @return 应用id
	 */
	public String getAppId() {
		return appId;
	}
	/**
	 * 应用id 平台id
	 * @param appId
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}
	/**
	 * 得到用户云帆ID
	 * @return 用户云帆ID
	 */
	public Long getFenberixId() {
		// Carried as UINT32 under tag 2 and held in a Long.
		return fenberixId;
	}
	/**
	 * 用户云帆ID
	 * @param fenberixId
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	/**
	 * 得到房间ID
	 * @return 房间ID
	 */
	public Long getRoomId() {
		return roomId;
	}
	/**
	 * 房间ID
	 * @param roomId
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	/**
	 * 得到进出标志
	 * @return 进出标志
	 */
	public Integer getInout() {
		// The in/out flag under tag 4. Its meaning comes from its integer value, and this class
		// does not check the range.
		return inout;
	}


	/**
	 * 进出标志
	 * @param inout
	 */
	public void setInout(Integer inout) {
		this.inout = inout;
	}
	/**
	 * 得到房间人数
	 * @return 房间人数
	 */
	public Integer getPeopleCount() {
		// peopleCount is declared at the end of the class without a @TlvSignalField annotation. It
		// is null until set.
		return peopleCount;
	}
	/**
	 * 房间人数
	 * @param peopleCount 人数
	 */
	public void setPeopleCount(Integer peopleCount) {
		// Sets a field that has no tag, unlike the annotated fields.
		this.peopleCount = peopleCount;
	}

	/**  
	 * 设置 type 参数   
	 * @param type 要设置的 type  
	 */ 
	public void setType(String type) {
		this.type = type;
	}
	/**  
	 * 获取 type 参数   
	 * @return type 返回的 type  
	 */  
	public String getType() {
		return type;
	}
	/** 人数 **/
	private Integer peopleCount;
}
