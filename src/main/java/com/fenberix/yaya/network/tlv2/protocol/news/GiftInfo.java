/*
 * Describes one gift: numeric id, kind, version id, currency, price, charm value, notice and wish
 * settings, chat icon and cartoon addresses, validity time, use count, name, purchase string and
 * two extension strings, bound to TlvSignalField tags 1 to 16 with no UINT32 markings. Accessors
 * store and return values unchanged and check nothing, and toString prints every field for
 * logging.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class GiftInfo extends TlvSignal {
	/**
	 * 礼物ID
	 */
	@TlvSignalField(tag = 1)
	private Integer id;

	/**
	 * 礼物种类
	 */
	@TlvSignalField(tag = 2)
	private String type;

	/**
	 * 礼物版本ID(埋点ID)
	 */
	@TlvSignalField(tag = 3)
	private Long versionId;

	/**
	 * 货币类型
	 */
	@TlvSignalField(tag = 4)
	private String currencyType;

	/**
	 * 礼物原价
	 */
	@TlvSignalField(tag = 5)
	private Integer price;

	/**
	 * 魅力值
	 */
	@TlvSignalField(tag = 6)
	private Integer charmValue;
	
	/**
	 * 公告通知
	 */
	@TlvSignalField(tag = 7)
	private String noticeType;
	
	/**
	 * 祝福语
	 */
	@TlvSignalField(tag = 8)
	private String wishType;
	
	/**
	 * 聊天图标
	 */
	@TlvSignalField(tag = 9)
	private String chatPicUrl;

	/**
	 * 礼物漫画地址
	 */
	@TlvSignalField(tag = 10)
	private String cartoonUrl;

	/**
	 * 有效时长
	 */
	@TlvSignalField(tag = 11)
	private Integer validTime;

	/**
	 * 使用次数
	 */
	@TlvSignalField(tag = 12)
	private Integer useTimes;

	/**
	 * 礼物名称
	 */
	@TlvSignalField(tag = 13)
	private String name;
	
	/**
     * 扩展字段
     */
    @TlvSignalField(tag = 14)
    private String ext;
    
    /**
     * 直接购买礼包的购买串
     */
    @TlvSignalField(tag = 15)
    private String buyRequest;
    
    /**
     * 扩展字段1
     */
    @TlvSignalField(tag = 16)
    private String extOne;
    
	
	
	/**
	 * Writes all sixteen fields in tag order, separated by |, with the closing brace after the
	 * last one; unset fields print as null, so a gift with only id 4 set prints
	 * GiftInfo:{id:4|type:null|...|buyRequest:null|extOne:null}.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("GiftInfo:{");
		buffer.append("id:").append(this.id).append("|");
		buffer.append("type:").append(this.type).append("|");
		buffer.append("versionId:").append(this.versionId).append("|");
		buffer.append("currencyType:").append(this.currencyType).append("|");
		buffer.append("price:").append(this.price).append("|");
		buffer.append("charmValue:").append(this.charmValue).append("|");
		buffer.append("noticeType:").append(this.noticeType).append("|");
		buffer.append("wishType:").append(this.wishType).append("|");
		buffer.append("chatPicUrl:").append(this.chatPicUrl).append("|");
		buffer.append("cartoonUrl:").append(this.cartoonUrl).append("|");
		buffer.append("validTime:").append(this.validTime).append("|");
		buffer.append("useTimes:").append(this.useTimes).append("|");
		buffer.append("name:").append(this.name).append("|");
		buffer.append("ext:").append(this.ext).append("|");
		buffer.append("buyRequest:").append(this.buyRequest).append("|");
		buffer.append("extOne:").append(this.extOne).append("}");
		return buffer.toString();
	}

	/**
	 * id is a boxed Integer and stays null until set, so code that unboxes it to int must check
	 * for null first or it throws NullPointerException.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * versionId is a Long while id is an Integer, so equals between them never matches across
	 * types: Integer 3 does not equal Long 3.
	 */
	public Long getVersionId() {
		return versionId;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	/**
	 * currencyType is free text; this class enforces no set of currency values.
	 */
	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * price and charmValue are nullable Integers that hold whatever was set; nothing here limits
	 * their range or sign.
	 */
	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public Integer getCharmValue() {
		return charmValue;
	}

	public void setCharmValue(Integer charmValue) {
		this.charmValue = charmValue;
	}

	/**
	 * @return the noticeType
	 */
	public String getNoticeType() {
		return noticeType;
	}

	/**
	 * @param noticeType the noticeType to set
	 */
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	/**
	 * @return the wishType
	 */
	public String getWishType() {
		return wishType;
	}

	/**
	 * @param wishType the wishType to set
	 */
	public void setWishType(String wishType) {
		this.wishType = wishType;
	}

	/**
	 * @return the chatPicUrl
	 */
	public String getChatPicUrl() {
		return chatPicUrl;
	}

	/**
	 * @param chatPicUrl the chatPicUrl to set
	 */
	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	/**
	 * @return the cartoonUrl
	 */
	public String getCartoonUrl() {
		return cartoonUrl;
	}

	/**
	 * @param cartoonUrl the cartoonUrl to set
	 */
	public void setCartoonUrl(String cartoonUrl) {
		this.cartoonUrl = cartoonUrl;
	}

	/**
	 * @return the validTime
	 */
	public Integer getValidTime() {
		// validTime is returned as stored; the class applies no unit or conversion to it.
		return validTime;
	}

	/**
	 * @param validTime the validTime to set
	 */
	public void setValidTime(Integer validTime) {
		this.validTime = validTime;
	}

	/**
	 * @return the useTimes
	 */
	public Integer getUseTimes() {
		// useTimes is null until set, so a caller that wants to treat null as zero must do that
		// itself.
		return useTimes;
	}

	/**
	 * @param useTimes the useTimes to set
	 */
	public void setUseTimes(Integer useTimes) {
		this.useTimes = useTimes;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getBuyRequest() {
        return buyRequest;
    }

    /**
     * buyRequest is stored verbatim and printed in full by toString.
     */
    public void setBuyRequest(String buyRequest) {
        this.buyRequest = buyRequest;
    }

    public String getExtOne() {
        return extOne;
    }

    /**
     * extOne, like ext, is an opaque string that this class neither parses nor validates.
     */
    public void setExtOne(String extOne) {
        this.extOne = extOne;
    }
	
}
