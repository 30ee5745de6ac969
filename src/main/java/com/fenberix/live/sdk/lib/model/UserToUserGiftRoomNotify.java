/*
 * Carries a user-to-user gift or recharge notice tied to a room: sender and receiver ids and
 * names, sender avatar and sex, star amount, recharge amount and order id, gift picture, charm
 * value, goods fields and app id. Unlike the other notices, several fields get defaults at
 * construction. A fresh object already reads as a male sender with zero recharge, charm and item
 * count, while the ids, names, star, order id, gift picture and app id start null.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 用户送用户礼物的带房间号的通知消息 实体 - 扩展
 */
public class UserToUserGiftRoomNotify {
    /** 赠送者ID */
    private Long fenberixId;
    
    /** 接受者ID */
    private Long recevierFenberixId ;
    
    /** 赠送者名称  */
    private String nickname;
    
    /** 接受者名称  */
    private String recevierNickname;
    
    /** 赠送者头像 */
    private String iconUrl = "";
    
    /** 充值星票 星票包星票数 */
    private String star;
    
    /** 赠送者性别 0：女 1：男 */
    private Byte sex = 1;

    /** 充值 额度*/
    private Integer recharge = 0;
    
    /** 充值的订单号 */
	private String transactionId;
	
	/** 礼物图片URL */
    private String giftPicUrl;
    
    /** 魅力值 */
    private Integer charmValue = 0;

    /** 商品ID */
    private String goodsId = "";

    /** 商品名称 */
    private String goodsName = "";

    /** 商品类型 */
    private String goodsType = "";

    /** 该商品为游戏道具数量 */
    private Integer goodsItems = 0;
    
    /** 应用id */
    private String appId;

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getRecevierFenberixId() {
        return recevierFenberixId;
    }

    public void setRecevierFenberixId(Long recevierFenberixId) {
        this.recevierFenberixId = recevierFenberixId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRecevierNickname() {
        return recevierNickname;
    }

    public void setRecevierNickname(String recevierNickname) {
        this.recevierNickname = recevierNickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * star is a String, so any amount arrives as text and callers parse it. It has no default and
     * is null until set.
     */
    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

	/**
	 * Defaults to 1 (male). setSex(null) replaces that default, after which unboxing getSex() to
	 * byte throws NullPointerException.
	 */
	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	/**
	 * recharge defaults to 0, but the setter accepts null, so code that unboxes it still needs a
	 * null check after setRecharge(null).
	 */
	public Integer getRecharge() {
		return recharge;
	}

	public void setRecharge(Integer recharge) {
		this.recharge = recharge;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

    public String getGiftPicUrl() {
        return giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public Integer getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(Integer charmValue) {
        this.charmValue = charmValue;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(Integer goodsItems) {
        this.goodsItems = goodsItems;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

	/**
	 * Prints name=value pairs without quotes, so a null and the text null look the same. For
	 * example, a new object prints sex=1, recharge=0, charmValue=0 and appId=null.
	 */
	@Override
	public String toString() {
		return "UserToUserGiftRoomNotify [fenberixId=" + fenberixId + ", recevierFenberixId=" + recevierFenberixId + ", nickname="
				+ nickname + ", recevierNickname=" + recevierNickname + ", iconUrl=" + iconUrl + ", star=" + star
				+ ", sex=" + sex + ", recharge=" + recharge + ", transactionId=" + transactionId + ", giftPicUrl="
				+ giftPicUrl + ", charmValue=" + charmValue + ", goodsId=" + goodsId + ", goodsName=" + goodsName
				+ ", goodsType=" + goodsType + ", goodsItems=" + goodsItems + ", appId=" + appId + "]";
	}
}
