/*
 * Carries a content string and a list of TaskPackageDetail entries, with accessors and a
 * pipe-joined toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

import com.fenberix.yaya.network.tlv2.packet.task.TaskPackageDetail;

import java.util.List;

public class UserPinGiftPackageMsg {

	private String content;

	private List<TaskPackageDetail> packageDetails;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<TaskPackageDetail> getPackageDetails() {
		return packageDetails;
	}

	public void setPackageDetails(List<TaskPackageDetail> packageDetails) {
		this.packageDetails = packageDetails;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("UserPinGiftPackageMsg:{");
		buffer.append("content:").append(content).append("|");
		// The list prints through its own toString; with no list set the output is
		// "UserPinGiftPackageMsg:{content:hi|packageDetails:null}".
		buffer.append("packageDetails:").append(packageDetails);
		return buffer.append("}").toString();
	}
}
