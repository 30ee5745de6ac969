/*
 * Holds one vote configuration: id, name, three icon URLs, an open/closed status, a participant
 * count, start and end times, a join status, a ParticipantInfo list, a result URL, and the same
 * four exercise text fields (topic, rule, reward, notice) as the star show. Fields carry
 * @TlvSignalField tags 1, 2 and 4 to 17; tag 3 is not used. The class is marked @TlvVoMsg and
 * extends TlvSignal, and its state is unvalidated mutable fields behind getter/setter pairs.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.util.List;

/**
 * 投票配置明细
 */
@TlvVoMsg
public class VoteDetail extends TlvSignal{

	// 投票Id
	@TlvSignalField(tag = 1)
	private Integer voteId;
	// 投票名称
	@TlvSignalField(tag = 2)
	private String voteName;

	// 头像1
	@TlvSignalField(tag = 15)
	private String voteIconUrl1;
	// 头像2
	@TlvSignalField(tag = 16)
	private String voteIconUrl2;
	// 头像3
	@TlvSignalField(tag = 17)
	private String voteIconUrl3;
	// 投票状态（OPEN-开启,CLOSE-关闭）
	@TlvSignalField(tag = 4)
	private String status;

	// 参与人次
	@TlvSignalField(tag = 5)
	private Integer joinQuantity;

	// 开始时间
	@TlvSignalField(tag = 6)
	private Long startTime;
	// 结束时间
	@TlvSignalField(tag = 7)
	private Long endTime;

	// 加入状态(OPEN-开启，CLOSE-关闭)
	@TlvSignalField(tag = 8)
	private String joinStatus;

	// 参与者信息列表
	@TlvSignalField(tag = 9)
	private List<ParticipantInfo> participantInfos;

	// 结果链接
	@TlvSignalField(tag = 10)
	private String resultUrl;

	// 比赛主题
	@TlvSignalField(tag = 11)
	private String exerciseTopic;

	// 比赛规则
	@TlvSignalField(tag = 12)
	private String exerciseRule;

	// 比赛奖励
	@TlvSignalField(tag = 13)
	private String exerciseReward;

	// 注意事项
	@TlvSignalField(tag = 14)
	private String exerciseNotice;
	
	/**
	 * @return toString
	 */
	public String toString() {
		// Prints all 16 fields with participantInfos last; the string has no opening brace but
		// ends with "}", e.g. "voteId:5|voteName:null|...|participantInfos:null}".
		return "voteId:" + this.voteId + "|" + "voteName:" + this.voteName
		        + "|" + "voteIconUrl1:" + this.voteIconUrl1 + "|"
		        + "voteIconUrl2:" + this.voteIconUrl2 + "|" + "voteIconUrl3:"
		        + this.voteIconUrl3 + "|" + "status:" + this.status + "|"
		        + "joinQuantity:" + this.joinQuantity + "|" + "startTime:"
		        + this.startTime + "|" + "endTime:" + this.endTime + "|"
		        + "joinStatus:" + this.joinStatus + "|" + "resultUrl:"
		        + this.resultUrl + "|" + "exerciseTopic:" + this.exerciseTopic
		        + "|" + "exerciseRule:" + this.exerciseRule + "|"
		        + "exerciseReward:" + this.exerciseReward + "|"
		        + "exerciseNotice:" + this.exerciseNotice + "|"
		        + "participantInfos:" + this.participantInfos + "}";
	}

	public Integer getVoteId() {
		return voteId;
	}

	public void setVoteId(Integer voteId) {
		this.voteId = voteId;
	}

	public String getVoteName() {
		return voteName;
	}

	public void setVoteName(String voteName) {
		this.voteName = voteName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * joinQuantity is an Integer at tag 5 with no unsigned setting, unlike the UINT32 ids in
	 * VoteReq; null means it was never set.
	 */
	public Integer getJoinQuantity() {
		return joinQuantity;
	}

	public void setJoinQuantity(Integer joinQuantity) {
		this.joinQuantity = joinQuantity;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	/**
	 * startTime (tag 6) and endTime (tag 7) are Long values with no ordering check between them.
	 */
	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the stored list, not a copy, so edits by the caller change this object.
	 */
	public List<ParticipantInfo> getParticipantInfos() {
		return participantInfos;
	}

	public void setParticipantInfos(List<ParticipantInfo> participantInfos) {
		this.participantInfos = participantInfos;
	}

	/**
	 * joinStatus (tag 8) is separate from status (tag 4); both are free strings, so a vote can
	 * hold any pairing of the two.
	 */
	public String getJoinStatus() {
		return joinStatus;
	}

	public void setJoinStatus(String joinStatus) {
		this.joinStatus = joinStatus;
	}

	/**
	 * resultUrl is tag 10 and may be null until set.
	 */
	public String getResultUrl() {
		return resultUrl;
	}

	public void setResultUrl(String resultUrl) {
		this.resultUrl = resultUrl;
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
	 * The three icons use tags 15, 16 and 17, the highest tags in this class.
	 */
	public String getVoteIconUrl1() {
		return voteIconUrl1;
	}

	public void setVoteIconUrl1(String voteIconUrl1) {
		this.voteIconUrl1 = voteIconUrl1;
	}

	public String getVoteIconUrl2() {
		return voteIconUrl2;
	}

	public void setVoteIconUrl2(String voteIconUrl2) {
		this.voteIconUrl2 = voteIconUrl2;
	}

	public String getVoteIconUrl3() {
		return voteIconUrl3;
	}

	public void setVoteIconUrl3(String voteIconUrl3) {
		this.voteIconUrl3 = voteIconUrl3;
	}

	
}
