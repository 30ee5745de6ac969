/*
 * Carries the file id and thumbnail from a file upload reply. There are only getters, so no method
 * here writes either field, and both stay null until something sets them.
 */
package com.fenberix.yaya.network.http.json;

/**
 * 上传文件接口返回的json：文件id和缩略图地址
 */
public class UploadFileRespInfo {

	private String file_id; // 文件id

	private String thumbnail; // 缩略图

	public String getFile_id() {
		return file_id;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	@Override
	public String toString() {
		return "UploadFileRespInfo [file_id=" + file_id + ", thumbnail=" + thumbnail + "]";
	}
}
