/*
 * Describes one event or activity entry as a TLV-mapped bean. The class carries @TlvVoMsg and
 * extends TlvSignal, and each of its thirteen data fields carries a distinct @TlvSignalField tag
 * from 1 to 13 in declaration order. The tlv2 package code uses these tags to link wire entries to
 * fields. Beyond that mapping, the class only stores values through getters and setters and can be
 * serialized. All fields are wrapper or String types, so any tag that was never filled leaves its
 * field null.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

@TlvVoMsg
public class ExerciseInfo extends TlvSignal implements Serializable {

	/**
	 * Joins the fields as name:value pairs separated by '|'. The output ends with a closing brace
	 * but has no matching opening one.
	 */
	@Override
	public String toString() {
		return "exerciseId:" + exerciseId + "|exerciseName:" + exerciseName + "|exerciseTopic:" + exerciseTopic + "|exerciseRule:" + exerciseRule
				+ "|exerciseReward:" + exerciseReward + "|exerciseNotice:" + exerciseNotice + "|exerciseIconUrl:" + exerciseIconUrl + "|status:" + status
				+ "|type:" + type + "|startTime:" + startTime + "|endTime:" + endTime + "|roomIconUrl:" + roomIconUrl + "|skipUrl:" + skipUrl + "}";
	}

	/**
	 * The fixed serialVersionUID lets serialized instances be read back after the class is
	 * recompiled. It has to change only if the field layout changes in an incompatible way.
	 */
	private static final long serialVersionUID = 6680331406102435574L;

	/**
	 * exerciseId is an Integer carrying no unsigned marker, unlike the UINT32-marked id fields in
	 * the other TLV beans here.
	 */
	@TlvSignalField(tag = 1)
	private Integer exerciseId;

	@TlvSignalField(tag = 2)
	private String exerciseName;

	@TlvSignalField(tag = 3)
	private String exerciseTopic;

	@TlvSignalField(tag = 4)
	private String exerciseRule;

	@TlvSignalField(tag = 5)
	private String exerciseReward;

	@TlvSignalField(tag = 6)
	private String exerciseNotice; 	
	
	@TlvSignalField(tag = 7)
	private String exerciseIconUrl;
	
	@TlvSignalField(tag = 8)
	private String status;
	
	@TlvSignalField(tag = 9)
	private String type;
	
	/**
	 * startTime and endTime are Long wrappers with no check that start comes before end; either
	 * one can be null.
	 */
	@TlvSignalField(tag = 10)
	private Long startTime;
	
	@TlvSignalField(tag = 11)
	private Long endTime;
	
	@TlvSignalField(tag = 12)
	private String roomIconUrl;
	
	
	/**
	 * Tag 13 is the highest tag in this class. A new field needs a tag that none of the existing
	 * fields use.
	 */
	@TlvSignalField(tag = 13)
	private String skipUrl; 
	
	
	public Integer getExerciseId() {
		return exerciseId;
	}

	public void setExerciseId(Integer exerciseId) {
		this.exerciseId = exerciseId;
	}

	public String getExerciseName() {
		return exerciseName;
	}

	public void setExerciseName(String exerciseName) {
		this.exerciseName = exerciseName;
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

	public String getExerciseIconUrl() {
		return exerciseIconUrl;
	}

	public void setExerciseIconUrl(String exerciseIconUrl) {
		this.exerciseIconUrl = exerciseIconUrl;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public String getRoomIconUrl() {
		return roomIconUrl;
	}

	public void setRoomIconUrl(String roomIconUrl) {
		this.roomIconUrl = roomIconUrl;
	}

	public String getSkipUrl() {
		return skipUrl;
	}

	public void setSkipUrl(String skipUrl) {
		this.skipUrl = skipUrl;
	}
}
