/*
 * Holds a state code, a content string and a list of TaskPackageDetail entries, with accessors and
 * a toString that prints all three pipe-joined.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

import com.fenberix.yaya.network.tlv2.packet.task.TaskPackageDetail;

import java.util.List;

public class UserRewardLoginPackageMsg {
	/**
	 * state is a boxed Integer with no range check here, so it can hold null or any number.
	 */
	private Integer state;

	private String content;

	private List<TaskPackageDetail> packageDetails;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("UserRewardLoginPackageMsg:{");
		buffer.append("state:").append(state).append("|");
		buffer.append("content:").append(content).append("|");
		buffer.append("packageDetails:").append(packageDetails);
		return buffer.append("}").toString();
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returns the list reference held by the field, not a copy.
	 */
	public List<TaskPackageDetail> getPackageDetails() {
		return packageDetails;
	}

	public void setPackageDetails(List<TaskPackageDetail> packageDetails) {
		this.packageDetails = packageDetails;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

}
