/*
 * Carries a room user's id, nickname and three URL strings (headUrl, weathUrl, privilegeUrl) as a
 * TLV message object bound to tags 1 to 5. Besides accessors, its toString prints every field, so
 * all five values appear in any log that uses it. No serialVersionUID is declared, so adding or
 * retyping a field changes the one Java derives.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

@TlvVoMsg
public class QueryRoomUserInfo extends TlvSignal implements Serializable {

	/**
	 * fenberixId is read as UINT32 into a Long, so ids above the signed int range stay positive.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2)
    private String nickname;
    
    @TlvSignalField(tag = 3)
    private String headUrl;
    
    @TlvSignalField(tag = 4)
    private String weathUrl;
    
    @TlvSignalField(tag = 5)
    private String privilegeUrl;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getWeathUrl() {
		return weathUrl;
	}

	public void setWeathUrl(String weathUrl) {
		this.weathUrl = weathUrl;
	}

	public String getPrivilegeUrl() {
		return privilegeUrl;
	}

	public void setPrivilegeUrl(String privilegeUrl) {
		this.privilegeUrl = privilegeUrl;
	}

	@Override
	public String toString() {
		// Quotes the string fields, so a null nickname prints as nickname='null' and an empty one
		// as nickname=''.
		return "QueryRoomUserInfo{fenberixId=" + fenberixId + ", nickname='" + nickname + "', headUrl='" + headUrl +"', weathUrl='" + weathUrl +"', privilegeUrl='" + privilegeUrl +"'}";
	}
	

}
