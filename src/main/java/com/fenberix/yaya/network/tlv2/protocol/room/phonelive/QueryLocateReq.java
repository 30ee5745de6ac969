/*
 * Sends latitude and longitude as strings for a location query, with app id, language, area type,
 * ext and country code as further fields under tags 1 to 9. Three fields start with defaults, so
 * an instance built without setters still carries zh-CN under tags 5 and 8 and "0" under tag 6.
 * Module 0xA900 and message 0xA005 are held in public fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.phonelive;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryLocateReq extends TlvSignal {

    /**
     * In decimal, 0xA900 is 43264 and 0xA005 is 40965.
     */
    public int moduleId = 0xA900;
    public int msgCode = 0xA005;

    /** 公共参数  */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2)
    private String appId;
    
    /**
     * Coordinates are strings, so a value such as "31.2304" goes out exactly as the caller wrote
     * it; nothing here parses or range-checks it.
     */
    @TlvSignalField(tag = 3)
   	private String latitude;
    
    @TlvSignalField(tag = 4)
   	private String longitude;
    
    /**
     * langType (tag 5) and lang_code (tag 8) default to zh-CN on their own, so setting one leaves
     * the other unchanged.
     */
    @TlvSignalField(tag = 5)
   	private String langType="zh-CN";
    
    @TlvSignalField(tag = 6)
   	private String eareType="0";
    
    @TlvSignalField(tag = 7)
   	private String ext;

    @TlvSignalField(tag = 8)
	private String lang_code = "zh-CN";

    /**
     * country_code has no default and stays null until setCountry_code is called.
     */
    @TlvSignalField(tag = 9)
   	private String country_code;
    
    public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}
    
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLangType() {
		return langType;
	}

	public void setLangType(String langType) {
		this.langType = langType;
	}

	public String getEareType() {
		return eareType;
	}

	public void setEareType(String eareType) {
		this.eareType = eareType;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getLang_code() {
		return lang_code;
	}

	public void setLang_code(String lang_code) {
		this.lang_code = lang_code;
	}
	
	@Override
	public String toString() {
		// Only four of the nine fields are logged; language, area type, ext and country code do
		// not appear in this string.
		StringBuilder sb = new StringBuilder("QueryLocateReq:{");
		sb.append("fenberixId:").append(fenberixId);
		sb.append("|appId:").append(appId);
		sb.append("|latitude:").append(latitude);
		sb.append("|longitude:").append(longitude);
		return sb.append("}").toString();
	}
}
