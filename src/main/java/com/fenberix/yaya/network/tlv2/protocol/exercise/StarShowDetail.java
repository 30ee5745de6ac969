/*
 * Holds one star-show configuration entry as a set of tagged fields: the show's id, name, three
 * show images and a chat-room label image, its creation, start and end times, the starter's user
 * id, nickname and avatar, the room, a ticket flag, the starter's ExerciseInfo, four exercise text
 * fields, an open/closed status and a list of ActiveUser entries. Each field carries a
 * @TlvSignalField tag, and tags 1 to 21 are each used exactly once. The class is marked @TlvVoMsg
 * and extends TlvSignal. All state is plain mutable fields reached through getter/setter pairs
 * with no validation, so any field stays null until it is set.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 明星秀配置明细
 */
@TlvVoMsg
public class StarShowDetail extends TlvSignal {

    // 明星秀Id
    @TlvSignalField(tag = 1)
    private Integer startShowId;
    // 明星秀名称
    @TlvSignalField(tag = 2)
    private String startShowName;
    // 明星秀图片1
    @TlvSignalField(tag = 18)
    private String startShowIconUrl1;
    
    // 明星秀图片2
    @TlvSignalField(tag = 19)
    private String startShowIconUrl2;
    
    // 明星秀图片3
    @TlvSignalField(tag = 20)
    private String startShowIconUrl3;
    // 明星秀图片(聊天室标签)
    @TlvSignalField(tag = 13)
    private String startShowRoomIconUrl;    
    // 创建时间
    @TlvSignalField(tag = 6)
    private Long createTime;
    // 开始时间
    @TlvSignalField(tag = 7)
    private Long startTime;
    // 结束时间
    @TlvSignalField(tag = 8)
    private Long endTime;
    // 用户状况列表
    @TlvSignalField(tag = 9)
    private List<ActiveUser> activeUsers;
    // 用户Id
    @TlvSignalField(tag=3, unsigned=Unsigned.UINT32)
    private Long fenberixId;
    //昵称
    @TlvSignalField(tag = 4)
    private String nickName;
    //明星头像
    @TlvSignalField(tag = 5)
    private String iconUrl;
    //明星秀房间
    @TlvSignalField(tag = 10)
    private String roomId;
    //是否需要门票
    @TlvSignalField(tag = 11)
    private String needTicket;
    //发起人的兼职信息
    @TlvSignalField(tag = 12)
    private ExerciseInfo exerciseInfo;
    //比赛主题
    @TlvSignalField(tag = 14)
    private String exerciseTopic;
    //比赛规则
    @TlvSignalField(tag = 15)
    private String exerciseRule;
    //奖励
    @TlvSignalField(tag = 16)
    private String exerciseReward;
    //注意事项
    @TlvSignalField(tag = 17)
    private String exerciseNotice;
    //明星秀状态开启（OPEN）和关闭(CLOSE掉)
    @TlvSignalField(tag = 21)
    private String status;
    /**
     * @return toString
     */
    public String toString() {
        // The tags are the wire contract, so field order here does not matter. fenberixId (tag 3),
        // nickName (4), iconUrl (5) and status (21) are left out of this string, so log lines
        // built from it do not show the star's user id, name, avatar or open/closed state. The
        // string also opens with no brace yet ends with "}".
        return "startShowId:" + this.startShowId + "|"
        		+ "startShowName:" + this.startShowName + "|"
        		+ "startShowIconUrl1:" + this.startShowIconUrl1 + "|"
        		+ "startShowIconUrl2:" + this.startShowIconUrl2 + "|"
        		+ "startShowIconUrl3:" + this.startShowIconUrl3 + "|"
        		+ "startShowRoomIconUrl:" + this.startShowRoomIconUrl + "|"
                + "createTime:" + this.createTime + "|"
                + "startTime:" + this.startTime + "|"
                + "endTime:" + this.endTime + "|"
                + "roomId:" + this.roomId + "|"
                + "needTicket:" + this.needTicket + "|"
                + "exerciseTopic:" + this.exerciseTopic + "|"
                + "exerciseRule:" + this.exerciseRule + "|"
                + "exerciseReward:" + this.exerciseReward + "|"
                + "exerciseNotice:" + this.exerciseNotice + "|"
                + "exerciseInfo:" + this.exerciseInfo + "|"
                + "activeUsers:" + this.activeUsers + "}";
    }
	/**
	 * The room label image is tag 13 and is kept apart from the three show images at tags 18 to
	 * 20; toString prints all four.
	 */
	public String getStartShowRoomIconUrl() {
		return startShowRoomIconUrl;
	}
	public void setStartShowRoomIconUrl(String startShowRoomIconUrl) {
		this.startShowRoomIconUrl = startShowRoomIconUrl;
	}
	/**
	 * The id is tag 1 and is boxed, so null means it was never set rather than zero.
	 */
	public Integer getStartShowId() {
		return startShowId;
	}
	public void setStartShowId(Integer startShowId) {
		this.startShowId = startShowId;
	}
	public String getStartShowName() {
		return startShowName;
	}
	public void setStartShowName(String startShowName) {
		this.startShowName = startShowName;
	}
	/**
	 * createTime, startTime and endTime are Long values at tags 6, 7 and 8; nothing here checks
	 * their unit or that startTime comes before endTime.
	 */
	public Long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public Long getEndTime() {
		return endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	/**
	 * Returns the stored list itself, so a caller's changes show up in this object and in
	 * toString, which prints the list through the list's own toString.
	 */
	public List<ActiveUser> getActiveUsers() {
		return activeUsers;
	}
	/**
	 * Stores the given reference as is; null is accepted and toString then prints
	 * "activeUsers:null}".
	 */
	public void setActiveUsers(List<ActiveUser> activeUsers) {
		this.activeUsers = activeUsers;
	}
	/**
	 * fenberixId is declared UINT32 on the wire but held as a Long, so the full unsigned range 0 to
	 * 4294967295 fits without going negative.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}
	/**
	 * Any Long is stored; nothing here keeps it within the 0 to 4294967295 range that the UINT32
	 * tag 3 allows.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public String getRoomId() {
		return roomId;
	}
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	/**
	 * needTicket is a String at tag 11, not a boolean, so this class does not fix which values
	 * mean yes or no.
	 */
	public String getNeedTicket() {
		return needTicket;
	}
	public void setNeedTicket(String needTicket) {
		this.needTicket = needTicket;
	}
	/**
	 * The nested ExerciseInfo at tag 12 is held by reference and printed through its own toString.
	 */
	public ExerciseInfo getExerciseInfo() {
		return exerciseInfo;
	}
	public void setExerciseInfo(ExerciseInfo exerciseInfo) {
		this.exerciseInfo = exerciseInfo;
	}
	public String getExerciseTopic() {
		return exerciseTopic;
	}
	public void setExerciseTopic(String exerciseTopic) {
		this.exerciseTopic = exerciseTopic;
	}
	public String getExerciseRule() {
		return exerciseRule;
	}
	public void setExerciseRule(String exerciseRule) {
		this.exerciseRule = exerciseRule;
	}
	public String getExerciseReward() {
		return exerciseReward;
	}
	public void setExerciseReward(String exerciseReward) {
		this.exerciseReward = exerciseReward;
	}
	public String getExerciseNotice() {
		return exerciseNotice;
	}
	public void setExerciseNotice(String exerciseNotice) {
		this.exerciseNotice = exerciseNotice;
	}
	/**
	 * The three show images use tags 18, 19 and 20 in order, just below status at tag 21.
	 */
	public String getStartShowIconUrl1() {
		return startShowIconUrl1;
	}
	public void setStartShowIconUrl1(String startShowIconUrl1) {
		this.startShowIconUrl1 = startShowIconUrl1;
	}
	public String getStartShowIconUrl2() {
		return startShowIconUrl2;
	}
	public void setStartShowIconUrl2(String startShowIconUrl2) {
		this.startShowIconUrl2 = startShowIconUrl2;
	}
	public String getStartShowIconUrl3() {
		return startShowIconUrl3;
	}
	public void setStartShowIconUrl3(String startShowIconUrl3) {
		this.startShowIconUrl3 = startShowIconUrl3;
	}
	public String getStatus() {
		return status;
	}
	/**
	 * Any string or null is stored; nothing ties the value to OPEN or CLOSE.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
}
