package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.util.List;

/**
 * Crowdfunding details, including the list of wanted presents. Unlike ActiveUser, creatorFenberixId
 * has no UINT32 marking, so it goes over the wire with the default Long encoding. Adding that
 * marking would change the encoding and break peers.
 */
@TlvVoMsg
public class CrowdfundingDetail extends TlvSignal {

    /**
     * 众筹ID
     */
    @TlvSignalField(tag = 1)
    private Integer crowdfundingId;

    /**
     * 众筹名称
     */
    @TlvSignalField(tag = 2)
    private String crowdfundingName;

    /**
     * 发起者yunvaId
     */
    @TlvSignalField(tag = 3)
    private Long creatorFenberixId;

    /**
     * 发起者昵称
     */
    @TlvSignalField(tag = 4)
    private String creatorNickName;

    /**
     * 发起者头像URL
     */
    @TlvSignalField(tag = 5)
    private String creatorIconUrl;

    /**
     * 众筹礼物列表
     */
    @TlvSignalField(tag = 6)
    private List<CrowdfundingPresent> crowdfundingPresents;

    /**
     * 众筹状态
     */
    @TlvSignalField(tag = 7)
    private String status;

    /**
     * 活动话题
     */
    @TlvSignalField(tag = 8)
    private String exerciseTopic;

    /**
     * 活动规则
     */
    @TlvSignalField(tag = 9)
    private String exerciseRule;

    /**
     * 活动奖励
     */
    @TlvSignalField(tag = 10)
    private String exerciseReward;

    /**
     * 活动注意事项
     */
    @TlvSignalField(tag = 11)
    private String exerciseNotice;
    
    /**
     * 众筹图片1
     */
    @TlvSignalField(tag = 12)
    private String crowdfundingIconUrl1;
    
    /**
     * 众筹图片2
     */
    @TlvSignalField(tag = 13)
    private String crowdfundingIconUrl2;
    
    /**
     * 众筹图片3
     */
    @TlvSignalField(tag = 14)
    private String crowdfundingIconUrl3;


    /**
     * Prints the three image URLs right after the name rather than in tag order, and appends the
     * present list last. StringBuilder.append(Object) uses the list's own toString, which for
     * standard lists includes each CrowdfundingPresent.toString. A list that was never set prints
     * as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("crowdfundingId:").append(crowdfundingId);
        sb.append("|crowdfundingName:").append(crowdfundingName);
        sb.append("|crowdfundingIconUrl1:").append(crowdfundingIconUrl1);
        sb.append("|crowdfundingIconUrl2:").append(crowdfundingIconUrl2);
        sb.append("|crowdfundingIconUrl3:").append(crowdfundingIconUrl3);
        sb.append("|creatorFenberixId:").append(creatorFenberixId);
        sb.append("|creatorNickName:").append(creatorNickName);
        sb.append("|creatorIconUrl:").append(creatorIconUrl);
        sb.append("|status:").append(status);
        sb.append("|exerciseTopic:").append(exerciseTopic);
        sb.append("|exerciseRule:").append(exerciseRule);
        sb.append("|exerciseReward:").append(exerciseReward);
        sb.append("|exerciseNotice:").append(exerciseNotice);
        sb.append("|crowdfundingPresents:").append(crowdfundingPresents).append("}");
        return sb.toString();
    }

    // *****************************get/set***********************************

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getCrowdfundingId() {
        return crowdfundingId;
    }

    public void setCrowdfundingId(Integer crowdfundingId) {
        this.crowdfundingId = crowdfundingId;
    }

    public String getCrowdfundingName() {
        return crowdfundingName;
    }

    public void setCrowdfundingName(String crowdfundingName) {
        this.crowdfundingName = crowdfundingName;
    }

    /**
     * Returns the boxed creator id, which is null when none was set, so callers that unbox it must
     * check first.
     */
    public Long getCreatorFenberixId() {
        return creatorFenberixId;
    }

    public void setCreatorFenberixId(Long creatorFenberixId) {
        this.creatorFenberixId = creatorFenberixId;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public String getCreatorIconUrl() {
        return creatorIconUrl;
    }

    public void setCreatorIconUrl(String creatorIconUrl) {
        this.creatorIconUrl = creatorIconUrl;
    }

    /**
     * Hands back the stored list itself, not a copy. Adding or removing presents through the
     * returned list changes this signal's content. The value is null until it is set or decoded.
     */
    public List<CrowdfundingPresent> getCrowdfundingPresents() {
        return crowdfundingPresents;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list also show up
     * in this object and in anything encoded from it.
     */
    public void setCrowdfundingPresents(List<CrowdfundingPresent> crowdfundingPresents) {
        this.crowdfundingPresents = crowdfundingPresents;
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
	 * The three image URL slots are independent fields at tags 12 to 14. Any of them may be null,
	 * and nothing requires them to be filled in order.
	 */
	public String getCrowdfundingIconUrl1() {
		return crowdfundingIconUrl1;
	}

	public void setCrowdfundingIconUrl1(String crowdfundingIconUrl1) {
		this.crowdfundingIconUrl1 = crowdfundingIconUrl1;
	}

	public String getCrowdfundingIconUrl2() {
		return crowdfundingIconUrl2;
	}

	public void setCrowdfundingIconUrl2(String crowdfundingIconUrl2) {
		this.crowdfundingIconUrl2 = crowdfundingIconUrl2;
	}

	public String getCrowdfundingIconUrl3() {
		return crowdfundingIconUrl3;
	}

	public void setCrowdfundingIconUrl3(String crowdfundingIconUrl3) {
		this.crowdfundingIconUrl3 = crowdfundingIconUrl3;
	}

}
