/*
 * Notification with message code 0x04003000, a 0x04 prefix where the requests and responses here
 * use 0x02, describing the mic list: a time value (tag 1), control and disable flag bytes (tags 3
 * and 4) and a list of WheatInfo entries (tag 5); tag 2 is not used.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.network.protocol.packet.chatroom.vo.WheatInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

import java.util.List;

@TlvMsg(moduleId = 1, msgCode = 0x04003000)
public class WheatListNotify extends TlvSignal {

	/**
	 * 抢麦时间
	 */
	@TlvSignalField(tag = 1)
	private Short wheatTime;

	@TlvSignalField(tag = 3)
	private Byte controlWheat;

	@TlvSignalField(tag = 4)
	private Byte disableWheat;

	/**
	 * 麦位信息
	 */
	@TlvSignalField(tag = 5)
	private List<WheatInfo> wheatInfoList;

	/**
	 * Set only through setUserDataList; toString prints it next to the decoded fields.
	 */
	private List<UserData> userDataList; // 用户数据，不参与TLV编码
	
	/**
	 * Returns the raw byte, null until set; ByteConstants.controlWheatOn holds the 0x01 "on" value
	 * for this flag.
	 */
	public Byte getControlWheat() {
		return controlWheat;
	}

	/**
	 * ByteConstants.disableWheatOn holds the 0x01 value for this flag.
	 */
	public Byte getDisableWheat() {
		return disableWheat;
	}

	/**
	 * Returns the decoded list itself, so changes made by a caller show in this message.
	 */
	public List<WheatInfo> getWheatInfoList() {
		return wheatInfoList;
	}

	public void setUserDataList(List<UserData> userDataList) {
		this.userDataList = userDataList;
	}

	@Override
	public String toString() {
		return "WheatListNotify [wheatTime=" + wheatTime + ", controlWheat=" + controlWheat + ", disableWheat="
				+ disableWheat + ", wheatInfoList=" + wheatInfoList + ", userDataList=" + userDataList + "]";
	}

}
