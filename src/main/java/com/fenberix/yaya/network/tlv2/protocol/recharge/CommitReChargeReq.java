/*
 * Request body for committing a recharge order, carrying the user's game account details, device
 * identifiers, amount and transaction id. Its routing pair travels as the public fields moduleId
 * and msgCode. Every other value is a private field mapped to a numeric TLV tag by
 * @TlvSignalField. Tags run 1 to 3 and then 6 to 18, leaving 4 and 5 unused. All payload values
 * are set through the setters and none has a default.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class CommitReChargeReq extends TlvSignal {
	/**
	 * Module id 20480 is the same value every request class in this package uses.
	 */
	public int moduleId = 20480;
	/**
	 * Message code 897; the commit response class is declared with code 898.
	 */
	public int msgCode = 897;
	
	/**
	 * Marked UINT32 and held in a Long, so values up to 4294967295 fit without turning negative.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private Long gameId;
	
	@TlvSignalField(tag = 3)
	private String userType;
	
	@TlvSignalField(tag = 6)
	private String gameServerName;
	
	@TlvSignalField(tag = 7)
	private String gameRoleName;
	
	@TlvSignalField(tag = 8)
	private String phone;
	
	@TlvSignalField(tag = 9)
	private String qq;
	
	@TlvSignalField(tag = 10)
	private String osType;
	
	@TlvSignalField(tag = 11)
	private String mac;
	
	@TlvSignalField(tag = 12)
	private String imei;
	
	@TlvSignalField(tag = 13)
	private String imsi;
	
	/**
	 * douya is a boxed Integer, so it stays null until setDouya is called.
	 */
	@TlvSignalField(tag = 14)
	private Integer douya;
	
	@TlvSignalField(tag = 15)
	private String operationType;
	
	/**
	 * transactionId identifies the order; the same field name is used by the detail query and
	 * reminder requests.
	 */
	@TlvSignalField(tag = 16)
	private String transactionId;

	@TlvSignalField(tag = 17)
	private String sex;
	
	@TlvSignalField(tag = 18)
	private String gameCareer;	//职业
	
	@Override
	public String toString() {
		// Prints every field, including phone, mac, imei and imsi, so any log of this string
		// contains those device and contact values.
		return "CommitReChargeReq [moduleId=" + moduleId + ", msgCode="
				+ msgCode + ", fenberixId=" + fenberixId + ", gameId=" + gameId
				+ ", userType=" + userType + ", gameServerName="
				+ gameServerName + ", gameRoleName=" + gameRoleName
				+ ", phone=" + phone + ", qq=" + qq + ", osType=" + osType
				+ ", mac=" + mac + ", imei=" + imei + ", imsi=" + imsi
				+ ", douya=" + douya + ", operationType=" + operationType
				+ ", transactionId=" + transactionId + ", sex=" + sex
				+ ", gameCareer=" + gameCareer + "]";
	}
	
	/**
	 * The accessors below only read and write the fields, with no validation or trimming.
	 */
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
	
	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public Integer getDouya() {
		return douya;
	}

	public void setDouya(Integer douya) {
		this.douya = douya;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getGameId() {
		return gameId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getGameServerName() {
		return gameServerName;
	}

	public void setGameServerName(String gameServerName) {
		this.gameServerName = gameServerName;
	}

	public String getGameRoleName() {
		return gameRoleName;
	}

	public void setGameRoleName(String gameRoleName) {
		this.gameRoleName = gameRoleName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

}
