/*
 * Describes one recharge record as a TLV message object. It holds account and game ids, server and
 * role names, a douya value, a creation time, state, transaction id and remark, plus the user's
 * profile and contact details. Fields are bound to tags 1 to 17, and the class does nothing beyond
 * accessors and a masked log string. userPassword, qq and phone sit in ordinary fields that their
 * getters return unchanged, so toString is the one method here that hides them. No
 * serialVersionUID is declared, so field changes alter the one Java derives.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

@TlvVoMsg
public class QueryReChargeDetailInfo extends TlvSignal implements Serializable {

	/**
	 * UINT32 read into a Long keeps ids above 2147483647 positive.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2)
    private String game_server_name;
    
    @TlvSignalField(tag = 3)
    private String game_role_name;
    
    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
    private Integer douya;
    
    /**
     * Like fenberixId, this is read as UINT32 into a Long, so its range is 0 to 4294967295.
     */
    @TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
    private Long create_time;
    
    @TlvSignalField(tag = 6)
    private String state;
    
    @TlvSignalField(tag = 7)
    private String transactionId;
    
    @TlvSignalField(tag = 8)
    private String remark;
    
    @TlvSignalField(tag = 9)
    private String isSend;
    
    @TlvSignalField(tag = 10)
    private String userType;
    
    @TlvSignalField(tag = 11)
    private String sex;
    
    @TlvSignalField(tag = 12)
    private String gameCareer;
    
    @TlvSignalField(tag = 13)
    private String userId;
    
    @TlvSignalField(tag = 14)
    private String userPassword;
    
    @TlvSignalField(tag = 15, unsigned = Unsigned.UINT32)
    private Long gameId;
    
    @TlvSignalField(tag = 16)
    private String qq;
    
    @TlvSignalField(tag = 17)
    private String phone;

    
    
    /**
     * This masks userPassword, phone and qq, so whatever logs this object does not record
     * those values.
     */
    @Override
	public String toString() {
		// String fields are quoted, so an empty remark prints as remark='' and a null one as
		// remark='null'. The three masked fields print '***' whatever they hold, even when null.
		return "QueryReChargeDetailInfo{fenberixId=" + fenberixId
				+ ", game_server_name='" + game_server_name + "', game_role_name='"
				+ game_role_name + "', douya=" + douya + ", create_time=" + create_time
				+ ", state='" + state + "', transactionId='" + transactionId + "', remark='"
				+ remark + "', isSend='" + isSend + "', userType='" + userType
				+ "', sex='" + sex + "', gameCareer='"
				+ gameCareer + "', userId='" + userId + "', userPassword='"
				+ "***', gameId=" + gameId + ", qq='***', phone='***'}";
	}

    
    
	public String getQq() {
		return qq;
	}



	public void setQq(String qq) {
		this.qq = qq;
	}



	public String getPhone() {
		return phone;
	}



	public void setPhone(String phone) {
		this.phone = phone;
	}



	public Long getGameId() {
		return gameId;
	}



	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}



	public String getUserId() {
		return userId;
	}



	public void setUserId(String userId) {
		this.userId = userId;
	}



	public String getUserPassword() {
		return userPassword;
	}



	/**
	 * Stores the value as given; nothing in this class transforms, hashes or clears it.
	 */
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}



	public String getSex() {
		return sex;
	}



	public void setSex(String sex) {
		this.sex = sex;
	}



	public String getGameCareer() {
		return gameCareer;
	}



	public void setGameCareer(String gameCareer) {
		this.gameCareer = gameCareer;
	}



	public String getUserType() {
		return userType;
	}



	public void setUserType(String userType) {
		this.userType = userType;
	}



	/**
	 * Accessor order in the file does not follow tag order; each field's tag comes from its own
	 * annotation.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}
    public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
    
	public String getGame_server_name() {
		return game_server_name;
	}
	public void setGame_server_name(String game_server_name) {
		this.game_server_name = game_server_name;
	}
	public String getGame_role_name() {
		return game_role_name;
	}
	public void setGame_role_name(String game_role_name) {
		this.game_role_name = game_role_name;
	}
	public Integer getDouya() {
		return douya;
	}
	public void setDouya(Integer douya) {
		this.douya = douya;
	}
	public Long getCreate_time() {
		return create_time;
	}
	public void setCreate_time(Long create_time) {
		this.create_time = create_time;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getIsSend() {
		return isSend;
	}
	/**
	 * isSend, like state and userType, is a String, so any flag value passes through as text
	 * without checks.
	 */
	public void setIsSend(String isSend) {
		this.isSend = isSend;
	}
	

}
