package com.fenberix.network.http;

import com.google.gson.annotations.SerializedName;

/**
 * Only a getter is present, so fileId is filled by reflective deserialization (from the file
 * server's "file_id").
 */
public class UploadRespInfo {
	@SerializedName("file_id")
	private String fileId;

public String getFileId() {
	return fileId;
}

@Override
public String toString() {
	return "UploadRespInfo [file_id=" + fileId + "]";
}
}
