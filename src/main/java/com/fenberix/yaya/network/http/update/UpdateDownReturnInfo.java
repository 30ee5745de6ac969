/*
 * Update-check reply with the package URL, file name, update notes and force flag. There are only
 * getters, so fields stay null until set from outside these methods.
 */
package com.fenberix.yaya.network.http.update;

/**
 * 检查更新返回的版本信息（json）
 */
public class UpdateDownReturnInfo {

	private String file_url; // 安装包地址

	private String file_info; // 安装包文件名

	private String remark; // 更新说明

	/**
	 * A boxed Integer that is null when absent. A caller comparing it with 1 must allow for null
	 * before unboxing.
	 */
	private Integer force; // 是否强制更新，1为强制

	public String getFile_url() {
		return file_url;
	}

	public String getFile_info() {
		return file_info;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getForce() {
		return force;
	}

	@Override
	public String toString() {
		return "UpdateDownReturnInfo [file_url=" + file_url + ", file_info=" + file_info + ", remark=" + remark +
				", force=" + force + "]";
	}
}
