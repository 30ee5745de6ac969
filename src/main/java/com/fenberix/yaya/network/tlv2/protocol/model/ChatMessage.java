package com.fenberix.yaya.network.tlv2.protocol.model;

import android.content.Context;
import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;

/**
 * Chat entry built for display: the message text is held as a SpannableString with face
 * expressions already converted, so the Context is kept to redo that conversion whenever the text
 * is set again.
 */
public class ChatMessage {

	private Context		  context;
	private boolean       isMine;		    /** 是否是我发送的 */
	private Long troopsId; // 兔子群ID
	private Long fenberixId; // 当前人的用户Id
	private String nickname; // 当前人的昵称
	private SpannableString text; // 发送的文字内容

	private String richText;

	private String headIcon; // 当前人的头像
	private long msgTime; // 数据的接受时间
	private String roleId; // 对应的角色ID
	private Byte sex; // 对应的角色性别
	private int type;

	private int state;

	/**
	 * Leaves every field at its default: text and troopsId stay null, isMine and state stay false
	 * and 0, until setters fill them.
	 */
	public ChatMessage(Context context) {
		this.context = context;
	}

	/**
	 * @param context
	 * @param troopsId
	 * @param fenberixId
	 * @param nickname
	 * @param text
	 * @param richText
	 * @param headIcon
	 * @param msgTime
	 * @param sex
	 * @param type
	 * @param roleId
	 * @param myyunvaId
	 */
	public ChatMessage(Context context, Long troopsId, Long fenberixId,
			String nickname, String text, String richText, String headIcon,
			long msgTime, Byte sex, int type, String roleId, long myyunvaId) {
		// Delegates so the isMine check and text conversion run once, then adds roleId; state
		// stays 0 in this form.
		this(context, troopsId, fenberixId, nickname, text, richText, headIcon,
				msgTime, sex, type, myyunvaId);
		this.roleId = roleId;
	}

	/**
	 * @param context
	 * @param troopsId
	 * @param fenberixId
	 * @param nickname
	 * @param text
	 * @param richText
	 * @param headIcon
	 * @param msgTime
	 * @param sex
	 * @param type
	 * @param roleId
	 * @param state
	 * @param myyunvaId
	 */
	public ChatMessage(Context context, Long troopsId, Long fenberixId,
			String nickname, String text, String richText, String headIcon,
			long msgTime, Byte sex, int type, String roleId, int state,
			long myyunvaId) {
		// Same as the roleId constructor but also sets state; both extras are assigned after the
		// shared constructor returns.
		this(context, troopsId, fenberixId, nickname, text, richText, headIcon,
				msgTime, sex, type, myyunvaId);
		this.roleId = roleId;
		this.state = state;
	}

	public ChatMessage(Context context, Long troopsId, Long fenberixId,
			String nickname, String text, String richText, String headIcon,
			long msgTime, Byte sex, int type, long myyunvaId) {
		// isMine is only set when both ids are present and equal; a null fenberixId or a myyunvaId of
		// 0 leaves it false, so 0 can never match a sender. equals boxes myyunvaId to Long, so 5L
		// against 5 compares true.
		if (fenberixId != null && myyunvaId != 0 && fenberixId.equals(myyunvaId)) {
			isMine = true;
		}
		this.context = context;
		this.troopsId = troopsId;
		this.fenberixId = fenberixId;
		this.nickname = nickname;
		// The raw String is not stored; only the converted span is kept, so getText never returns
		// the original input.
		this.text = FaceConversionUtil.getInstace().getExpressionString(context, text);
		this.richText = richText;
		this.headIcon = headIcon;
		this.msgTime = msgTime;
		this.sex = sex;
		this.type = type;
	}

	

	/**
	 * @return the isMine
	 */
	public boolean isMine() {
		return isMine;
	}

	/**
	 * @param isMine the isMine to set
	 */
	public void setMine(boolean isMine) {
		this.isMine = isMine;
	}

	/**
	 * @return the troopsId
	 */
	public Long getTroopsId() {
		return troopsId;
	}

	/**
	 * @param troopsId
	 *            the troopsId to set
	 */
	public void setTroopsId(Long troopsId) {
		this.troopsId = troopsId;
	}

	/**
	 * @return the fenberixId
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * @param fenberixId
	 *            the fenberixId to set
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * @param nickname
	 *            the nickname to set
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * @return the text
	 */
	public SpannableString getText() {
		return text;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(String text) {
		// Uses the Context given at construction; an object built with a null Context passes null
		// here too.
		this.text = FaceConversionUtil.getInstace().getExpressionString(context, text);
	}

	/**
	 * @return the richText
	 */
	public String getRichText() {
		return richText;
	}

	/**
	 * @param richText
	 *            the richText to set
	 */
	public void setRichText(String richText) {
		this.richText = richText;
	}

	/**
	 * @return the headIcon
	 */
	public String getHeadIcon() {
		return headIcon;
	}

	/**
	 * @param headIcon
	 *            the headIcon to set
	 */
	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

	/**
	 * @return the msgTime
	 */
	public long getMsgTime() {
		return msgTime;
	}

	/**
	 * @param msgTime
	 *            the msgTime to set
	 */
	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	/**
	 * @return the roleId
	 */
	public String getRoleId() {
		return roleId;
	}

	/**
	 * @param roleId
	 *            the roleId to set
	 */
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	/**
	 * @return the sex
	 */
	public Byte getSex() {
		return sex;
	}

	/**
	 * @param sex
	 *            the sex to set
	 */
	public void setSex(Byte sex) {
		this.sex = sex;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}

	@Override
	public String toString() {
		// state is not included in this output.
		return "ChatMessage [context=" + context + ", isMine=" + isMine
				+ ", troopsId=" + troopsId + ", fenberixId=" + fenberixId
				+ ", nickname=" + nickname + ", text=" + text + ", richText="
				+ richText + ", headIcon=" + headIcon + ", msgTime=" + msgTime
				+ ", roleId=" + roleId + ", sex=" + sex + ", type=" + type
				+ "]";
	}

	

}
