/*
 * Data holder for one chat room entry: the sender type, the sender's nickname and head picture,
 * the message text, and for gift entries the gift name, icon and count. level, decodedText and
 * extra have setters only. Apart from setDecodedText, every setter stores its value unchanged.
 */
package com.fenberix.yaya.ui.room.star;

import com.fenberix.live.sdk.lib.type.WhoMessage;
import com.fenberix.yaya.util.ImageUtil;

public class RoomMessageInfo {
	private WhoMessage whoMessage;
	private String nickName;
	private String headPic;
	private String message;
	private int level;
	private String giftName;
	private String giftIcon;
	private Integer count;
	private String decodedText;
	private String extra;
	public WhoMessage getWhoMessage() {
		return whoMessage;
	}

	public void setWhoMessage(WhoMessage whoMessage) {
		this.whoMessage = whoMessage;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftIcon() {
		return giftIcon;
	}

	public void setGiftIcon(String giftIcon) {
		this.giftIcon = giftIcon;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}


	public void setDecodedText(String decodedText) {
		// The stored value is the result of ImageUtil.toAbsoluteUrl, not the argument itself.
		this.decodedText = ImageUtil.toAbsoluteUrl(decodedText);
	}




	public void setExtra(String extra) {
		this.extra = extra;
	}


}
