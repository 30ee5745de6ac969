/*
 * Task information value object (@TlvVoMsg). Tags 1 to 6 hold the ID and the text fields, tag 7
 * the reward points, and tag 8 a list of TaskPackageDetail objects. Only type and state have
 * setters, so those two can be changed after decoding.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 任务信息
 */
@TlvVoMsg
public class QueryTaskInfo extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long taskId; // 任务ID

	@TlvSignalField(tag = 2)
	private String title; // 任务标题

	@TlvSignalField(tag = 3)
	private String description; // 任务说明

	@TlvSignalField(tag = 4)
	private String taskType; // 任务分类

	@TlvSignalField(tag = 5)
	private String type; // 任务类型

	@TlvSignalField(tag = 6)
	private String state; // 任务状态

	/**
	 * socre is an Integer with no unsigned width, unlike taskId, which is declared UINT32.
	 */
	@TlvSignalField(tag = 7)
	private Integer socre; // 奖励积分

	/**
	 * Tag 8 holds a list of nested TaskPackageDetail objects. getPackageDetail returns the list
	 * itself.
	 */
	@TlvSignalField(tag = 8)
	private List<TaskPackageDetail> packageDetail; // 奖励道具

	public Long getTaskId() {
		return taskId;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getTaskType() {
		return taskType;
	}

	public String getType() {
		return type;
	}

	/**
	 * type and state are the only fields with setters.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Integer getSocre() {
		return socre;
	}

	public List<TaskPackageDetail> getPackageDetail() {
		return packageDetail;
	}

	@Override
	public String toString() {
		return "QueryTaskInfo [taskId=" + taskId + ", title=" + title + ", description=" + description +
				", taskType=" + taskType + ", type=" + type + ", state=" + state + ", socre=" + socre +
				", packageDetail=" + packageDetail + "]";
	}
}
