/*
 * Carries a chair's current and next wealth grade as raw strings; neither is parsed or compared
 * here, and both are null until set.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 直播室麦序 财富等级提升信息
 */
public class ChairWealthState {
	//当前等级
	private String currentGradeValue;
	//下一等级
	private String endGradeValue;
	
	public String getCurrentGradeValue() {
		return currentGradeValue;
	}
	public void setCurrentGradeValue(String currentGradeValue) {
		this.currentGradeValue = currentGradeValue;
	}
	public String getEndGradeValue() {
		return endGradeValue;
	}
	public void setEndGradeValue(String endGradeValue) {
		this.endGradeValue = endGradeValue;
	}
	
}
