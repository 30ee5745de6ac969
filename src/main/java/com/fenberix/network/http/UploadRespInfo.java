package com.fenberix.network.http;

/**
 * Only a getter is present, so fileId is filled by reflective deserialization.
 */
public class UploadRespInfo {
	private String fileId;

public String getFileId() {
	return fileId;
}

@Override
public String toString() {
	return "UploadRespInfo [file_id=" + fileId + "]";
}
}
