/*
 * Update-check response shape: the command code plus a typed payload holding the returned download
 * details.
 */
package com.fenberix.yaya.network.http.update;

public class JsonUpdateInfoRespObj {

	private int CMD;
	private UpdateInfoResp OBJ;
	
	public int getCMD() {
		return CMD;
	}
	public void setCMD(int CMD) {
		this.CMD = CMD;
	}
	public UpdateInfoResp getOBJ() {
		return OBJ;
	}
	public void setOBJ(UpdateInfoResp oBJ) {
		this.OBJ = oBJ;
	}
	
}
