/*
 * Holds one chat-room item, such as text, voice, a gift animation or a system notice, as a mutable
 * bean filled field by field through its setters. Several URL setters pass their input through
 * ImageUtil.toAbsoluteUrl before storing it, so those getters return the converted form, not the
 * raw argument. Message text is kept as a SpannableString: setMessage(String) builds it through
 * FaceConversionUtil when that singleton exists. Custom serialization writes only the plain text
 * and rebuilds the spans on read. The public downState and threadNum fields are changed directly
 * by other code rather than through accessors.
 */
package com.fenberix.live.sdk.lib.model;

import android.content.Context;
import android.text.SpannableString;

import com.fenberix.live.sdk.lib.type.WhoMessage;
import com.fenberix.live.sdk.lib.type.WhoMsgType;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.util.ImageUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 聊天评论信息
 */
public class ChatMessage implements Serializable {
	private String propName;	//道具名称
	private WhoMessage whoMessage; //是什么类型的信息
	private String systemNoticeMsg; //系统公告内容
	/**
	 * Boxed Boolean, so it stays null until setIsMine is called; unboxing getIsMine() in a
	 * condition before it is set throws NullPointerException.
	 */
	private Boolean isMine; //是否自己发的
	/**
	 * Holds a Context inside a Serializable model; this field is transient, so it is not written
	 * when the object is serialized and is null after deserialization.
	 */
	private transient Context context;
	private Long fenberixId; //用户云娃号
	private String nickname; //用户昵称
	/**
	 * Transient, so default serialization skips it; writeObject and readObject below carry it as
	 * plain text, and its spans exist after a round trip only as far as setMessage(String)
	 * rebuilds them.
	 */
	private transient SpannableString message; //消息
	private String toNickname; //回复昵称
	private Long toFenberixId; //回复云娃号
	private Byte act; //类型 0.表示群发的消息， 1.表示私聊的消息
	/**
	 * Primitive int, so a message whose type is never set reads 0, the first value in the list
	 * beside it.
	 */
	private int messageType;// 消息类型，0表示图文混排，1表示语音消息，2表示动画消息
	private String ext2;
	private String richUrl;// 消息地址（语音消息的url）
	private String voiceDuration; // 语音时长
	private String giveGifUrl;// 礼物动画特效
	private String gifWishUrl; //祝福词动画特效
	private String gifNickName;// 专门给用户监控动画消息显示使用
	private Integer gifCount; //礼物数量
	private String headIcon;//头像
	/**
	 * The GENERAL default applies only to newly constructed objects; deserialization replaces it
	 * with the stored value.
	 */
	private WhoMsgType whoMsgType = WhoMsgType.GENERAL; //默认将信息设成一般的信息
	private String vestUrl;
	private String userTqUrl; //用户头衔URL
	private String userXzUrl; //用户星座URL
	private String tqTxtColor; //头衔文字颜色
	private String carName; //座驾名称
	private String carIconUrl; //座驾图标地址
	private String vipIconUrl; //VIP图标地址
	private String medalIconUrl; //勋章图标地址
	private Integer vipLevel; //VIP等级
	private String vipTxtColor; //VIP文字颜色
	private Integer price; //钻石价格
	private Integer giftPrice;// 礼物单个价格



	private String voiceFilePath;
	private String marsk;
	public  int downState = -1;//下载状态，-1代表空状态
	public  int threadNum = 0; //用来记录当前条目的线程数
	/**
	 * Primitive int, so it reads 0 until setMsgIndex is called and cannot mark absence with null
	 * the way the boxed fields do.
	 */
	private int msgIndex ; //消息下标
	private String currencyType;//货币类型：HUOBI金币	LWDDB辣椒	LWDDZS钻石	LWD乐玩币	LWMZ魅力值
	private String userXzUrl1;
	private Long redPacketId;

	public Long getRedPacketId() {
		return redPacketId;
	}

	public void setRedPacketId(Long redPacketId) {
		this.redPacketId = redPacketId;
	}


	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	private String giftName; //礼物名称

	public String getVoiceFilePath() {
		return voiceFilePath;
	}

	public void setVoiceFilePath(String voiceFilePath) {
		this.voiceFilePath = voiceFilePath;
	}

	public String getMarsk() {
		return marsk;
	}

	public void setMarsk(String marsk) {
		this.marsk = marsk;
	}

	public String getUserXzUrl1() {
		return userXzUrl1;
	}

	public void setUserXzUrl1(String userXzUrl1) {
		this.userXzUrl1 = userXzUrl1;
	}

	/**
	 * 获取用户头衔URL
	 * 
	 * @return userTqUrl
	 */
	public String getUserTqUrl() {
		return userTqUrl;
	}

	/**
	 * 设置用户头衔URL
	 * 
	 * @param userTqUrl
	 */
	public void setUserTqUrl(String userTqUrl) {
		// Stores the converted value, so getUserTqUrl returns what ImageUtil.toAbsoluteUrl
		// produced; the same holds for the star sign, vest, medal, car icon, rich, gift animation
		// and head icon setters.
		this.userTqUrl = ImageUtil.toAbsoluteUrl(userTqUrl);
	}

	/**
	 * 获取用户星座URL
	 * 
	 * @return userXzUrl
	 */
	public String getUserXzUrl() {
		return userXzUrl;
	}

	/**
	 * 设置用户星座URL
	 * 
	 * @param userXzUrl
	 */
	public void setUserXzUrl(String userXzUrl) {
		this.userXzUrl = ImageUtil.toAbsoluteUrl(userXzUrl);
	}

	/**
	 * 获取用户头衔文字颜色
	 * 
	 * @return tqTxtColor
	 */
	public String getTqTxtColor() {
		return tqTxtColor;
	}

	/**
	 * 设置用户头衔文字颜色
	 * 
	 * @param tqTxtColor
	 */
	public void setTqTxtColor(String tqTxtColor) {
		this.tqTxtColor = tqTxtColor;
	}

	public int getMsgIndex() {
		return msgIndex;
	}

	public void setMsgIndex(int msgIndex) {
		this.msgIndex = msgIndex;
	}

	public String getVestUrl() {
		return vestUrl;
	}

	public void setVestUrl(String vestUrl) {
		this.vestUrl = ImageUtil.toAbsoluteUrl(vestUrl);
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	/**
	 * 获取VIP等级
	 * 
	 * @return vipLevel
	 */
	public Integer getVipLevel() {
		return vipLevel;
	}

	/**
	 * 设置VIP等级
	 * 
	 * @param vipLevel
	 */
	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	/**
	 * 获取vip文字颜色
	 * 
	 * @return vipTxtColor
	 */
	public String getVipTxtColor() {
		return vipTxtColor;
	}

	/**
	 * 设置vip文字颜色
	 * 
	 * @param vipTxtColor
	 */
	public void setVipTxtColor(String vipTxtColor) {
		this.vipTxtColor = vipTxtColor;
	}

	/**
	 * 获取VIP图标地址
	 */
	public String getVipIconUrl() {
		return vipIconUrl;
	}

	/**
	 * 设置VIP图标地址
	 */
	public void setVipIconUrl(String vipIconUrl) {
		// Stored as given, without the ImageUtil.toAbsoluteUrl step that setMedalIconUrl applies.
		this.vipIconUrl = vipIconUrl;
	}

	/**
	 * 获取勋章图标地址
	 */
	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	/**
	 * 设置勋章图标地址
	 */
	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = ImageUtil.toAbsoluteUrl(medalIconUrl);
	}

	/**
	 * 设置消息内容
	 * 
	 * @param message
	 */
	public void setMessage(SpannableString message) {
		// Keeps the spans exactly as passed, with no FaceConversionUtil step; use
		// setMessage(String) to have raw text converted.
		this.message = message;
	}

	/**
	 * 获取座驾名称
	 */
	public String getCarName() {
		return carName;
	}

	/**
	 * 设置座驾名称
	 */
	public void setCarName(String carName) {
		this.carName = carName;
	}

	/**
	 * 获取座驾图标地址
	 */
	public String getCarIconUrl() {
		return carIconUrl;
	}

	/**
	 * 设置座驾图标地址
	 */
	public void setCarIconUrl(String carIconUrl) {
		this.carIconUrl = ImageUtil.toAbsoluteUrl(carIconUrl);
	}

	/**
	 * 获取系统公告内容
	 */
	public String getSystemNoticeMsg() {
		return systemNoticeMsg;
	}

	/**
	 * 设置系统公告内容
	 * 
	 * @param systemNoticeMsg
	 */
	public void setSystemNoticeMsg(String systemNoticeMsg) {
		this.systemNoticeMsg = systemNoticeMsg;
	}

	/**
	 * 获取whomessage
	 */
	public WhoMessage getWhoMessage() {
		return whoMessage;
	}

	/**
	 * 设置whomessage
	 * 
	 * @param whoMessage
	 */
	public void setWhoMessage(WhoMessage whoMessage) {
		this.whoMessage = whoMessage;
	}

	/**
	 * 获取是否自己发的消息
	 */
	public Boolean getIsMine() {
		return isMine;
	}

	/**
	 * 设置是否自己发的消息
	 * 
	 * @param isMine
	 */
	public void setIsMine(Boolean isMine) {
		this.isMine = isMine;
	}

	/**
	 * 获取context
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * 设置context
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 获取云娃号
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * 设置云娃号
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * 获取昵称
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * 设置昵称
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public SpannableString getMessage() {
		return message;
	}

	/**
	 * Overload that readObject also uses to rebuild the message, so the spans produced depend on
	 * whether FaceConversionUtil is initialised at the moment of the call.
	 */
	public void setMessage(String value) {
		// With no FaceConversionUtil instance the text is wrapped in a SpannableString with no
		// spans; otherwise getExpressionString builds the SpannableString from the raw value.
		if (FaceConversionUtil.getInstace() == null) {
			this.message = new SpannableString(value);
		} else {
			this.message = FaceConversionUtil.getInstace().getExpressionString(value);
		}
	}

	public String getToNickname() {
		return toNickname;
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}

	public Long getToFenberixId() {
		return toFenberixId;
	}

	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}

	public Byte getAct() {
		return act;
	}

	public void setAct(Byte act) {
		this.act = act;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public String getRichUrl() {
		return richUrl;
	}

	public void setRichUrl(String richUrl) {
		this.richUrl = ImageUtil.toAbsoluteUrl(richUrl);
	}

	public String getVoiceDuration() {
		return voiceDuration;
	}

	public void setVoiceDuration(String voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	public String getGiveGifUrl() {
		return giveGifUrl;
	}

	public void setGiveGifUrl(String giveGifUrl) {
		this.giveGifUrl = ImageUtil.toAbsoluteUrl(giveGifUrl);
	}

	public String getGifWishUrl() {
		return gifWishUrl;
	}

	public void setGifWishUrl(String gifWishUrl) {
		// Stored as given, unlike setGiveGifUrl, which converts through ImageUtil.toAbsoluteUrl.
		this.gifWishUrl = gifWishUrl;
	}

	/**
	 * 给用户监听动画消息显示使用
	 */
	public String getGifNickName() {
		return gifNickName;
	}

	public void setGifNickName(String gifNickName) {
		this.gifNickName = gifNickName;
	}

	public Integer getGifCount() {
		return gifCount;
	}

	public void setGifCount(Integer gifCount) {
		this.gifCount = gifCount;
	}

	/**
	 * 获取用户头像URL
	 * 
	 * @return headIcon
	 */
	public String getHeadIcon() {
		return headIcon;
	}

	/**
	 * 设置用户头像URL
	 */
	public void setHeadIcon(String headIcon) {
		this.headIcon = ImageUtil.toAbsoluteUrl(headIcon);
	}

	public WhoMsgType getWhoMsgType() {
		return whoMsgType;
	}

	public void setWhoMsgType(WhoMsgType whoMsgType) {
		this.whoMsgType = whoMsgType;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public Integer getGiftPrice() {
		return giftPrice;
	}

	public void setGiftPrice(Integer giftPrice) {
		this.giftPrice = giftPrice;
	}

	/**
	 * Writes the default non-transient fields first and then message as a String or null;
	 * readObject must read in exactly this order or the stream will not line up.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// Only the character content is written, so styling spans are dropped and later recomputed
		// from the text.
		out.writeObject(message == null ? null : message.toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Restores every non-transient field, including the public downState and threadNum values
		// as they were when written.
		in.defaultReadObject();
		String text = (String) in.readObject();
		// A null text leaves message null rather than calling setMessage. A non-null text such as
		// "hi" goes through setMessage(String), giving a plain or expression SpannableString
		// depending on FaceConversionUtil.
		if (text != null) {
			setMessage(text);
		}
	}

	@Override
	public String toString() {
		// Prints most fields, with context and message rendered through their own toString;
		// giftName, redPacketId and giftPrice are not included.
		return "ChatMessage [whoMessage=" + whoMessage + ", systemNoticeMsg=" + systemNoticeMsg + ", isMine=" + isMine
				+ ", context=" + context + ", fenberixId=" + fenberixId + ", nickname=" + nickname + ", toNickname="
				+ toNickname + ", toFenberixId=" + toFenberixId + ", act=" + act + ", message=" + message + ", ext2=" + ext2
				+ ", messageType=" + messageType + ", richUrl=" + richUrl + ", voiceDuration=" + voiceDuration + ", giveGifUrl=" + giveGifUrl
				+ ", gifWishUrl=" + gifWishUrl + ", gifNickName=" + gifNickName + ", gifCount=" + gifCount + ", headIcon=" + headIcon + ", carName=" + carName
				+ ", vipIconUrl=" + vipIconUrl + ", medalIconUrl=" + medalIconUrl + ", vipLevel=" + vipLevel + ", vipTxtColor=" + vipTxtColor + ", propName=" + propName
				+ ", vestUrl=" + vestUrl + ", userTqUrl=" + userTqUrl + ", userXzUrl=" + userXzUrl
				+ ", userXzUrl1=" + userXzUrl1 +
				", tqTxtColor=" + tqTxtColor + ", voiceFilePath=" + voiceFilePath + ", marsk=" + marsk + ", downState=" + downState + ", threadNum=" + threadNum
				 + ", whoMsgType=" + whoMsgType + ", msgIndex=" + msgIndex + ", carIconUrl=" + carIconUrl + ", price=" + price+ ",currencyType="+currencyType +"]";
	}

}
