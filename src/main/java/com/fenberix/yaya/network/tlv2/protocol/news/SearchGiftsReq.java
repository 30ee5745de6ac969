/*
 * Search request for gifts by keyword, page, owner and state, sent as a TlvVoMsg value with fields
 * tagged 1 to 8. The TYPE_ constants give the text codes that belongType may take. Because of the
 * field defaults, a fresh request asks for page 0 with 8 entries per page and gift state "1" (on
 * shelf, per the field comment) unless the setters change them.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 
 * 功   能： 搜索礼品请求
 */
@TlvVoMsg
public class SearchGiftsReq extends TlvSignal {
	/**
	 * 1为公会
	 */
	public static final String TYPE_GROUP = "1";
	/**
	 * 2为房间（独立房间，ktv房间）
	 */
	public static final String TYPE_ROOM = "2";
	
	 /**
	  * A plain public field without a TlvSignalField tag; together with msgCode it holds module
	  * 20480 and message 1075.
	  */
	 public int moduleId = 20480;
	
	 public int msgCode = 1075;
	
	@TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long fenberixId; //yunvaid
	
	@TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
    private String keyWord;//关键字
    
    @TlvSignalField(tag = 3)
    private Integer giftPage = 0;//页数

    @TlvSignalField(tag = 4)
    private Integer giftPageSize = 8; //每页条数
    
    /**
     * Read together with belongType, which tells what kind of owner this id names.
     */
    @TlvSignalField(tag = 5,unsigned = Unsigned.UINT32)
    private Long belongId; //归属id
    
    @TlvSignalField(tag = 6)
    private String belongType; //归属类型
    
    @TlvSignalField(tag = 7)
    private String giftState = "1"; //礼品状态 0 下架  1：上架 2:删除  
    
    @TlvSignalField(tag = 8)
    private String osType; //系统类型
    

	@Override
	public String toString(){
		// Appends the fields in declaration order with a StringBuffer; null fields append as the
		// text null.
		return  new StringBuffer() .append( "SearchGiftsReq:{" ) 
							.append( "fenberixId:").append(fenberixId)
							.append( "|keyWord:").append(keyWord)
							.append( "|giftPage:").append(giftPage)
							.append( "|giftPageSize:").append(giftPageSize)
							.append( "|belongId:").append(belongId)
							.append( "|belongType:").append(belongType)
							.append( "|giftState:").append(giftState)
							.append( "|osType:").append(osType)
							.append( "}" ).toString();
	}

	public Long getFenberixId() {
		return fenberixId;
		}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
		}

	public String getKeyWord() {
		return keyWord;
		}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
		}

	public Integer getGiftPage() {
		return giftPage;
		}

	public void setGiftPage(Integer giftPage) {
		this.giftPage = giftPage;
		}

	public Integer getGiftPageSize() {
		return giftPageSize;
		}

	public void setGiftPageSize(Integer giftPageSize) {
		this.giftPageSize = giftPageSize;
		}

	public Long getBelongId() {
		return belongId;
		}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
		}

	public String getBelongType() {
		return belongType;
		}

	public void setBelongType(String belongType) {
		this.belongType = belongType;
		}

	public String getGiftState() {
		return giftState;
		}

	public void setGiftState(String giftState) {
		this.giftState = giftState;
		}

	public String getOsType() {
		return osType;
		}

	public void setOsType(String osType) {
		this.osType = osType;
		}
	
}
