package com.fenberix.yaya.ui.group;

/**
 * One row of the group quota list: a user level and how many groups of each size it allows.
 */
class LevelInfo {

	/** 用户等级 */
	private Integer level;
	/** 小族群(200人)数量 */
	private Integer smallGroupCount;
	/** 大族群(500人)数量 */
	private Integer largeGroupCount;

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getSmallGroupCount() {
		return smallGroupCount;
	}

	public void setSmallGroupCount(Integer smallGroupCount) {
		this.smallGroupCount = smallGroupCount;
	}

	public Integer getLargeGroupCount() {
		return largeGroupCount;
	}

	public void setLargeGroupCount(Integer largeGroupCount) {
		this.largeGroupCount = largeGroupCount;
	}
}
