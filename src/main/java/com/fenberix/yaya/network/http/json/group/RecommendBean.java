/*
 * Pairs a command code with a recommend-group payload; toString prints both, nesting the payload's
 * bracketed array listing inside the OBJ part.
 */
package com.fenberix.yaya.network.http.json.group;

public class RecommendBean {

	private int CMD;
	private NginxRecommendGroupResp OBJ;

	public int getCMD() {
		return CMD;
	}

	public void setCMD(int cMD) {
		CMD = cMD;
	}

	public NginxRecommendGroupResp getOBJ() {
		return OBJ;
	}

	public void setOBJ(NginxRecommendGroupResp oBJ) {
		OBJ = oBJ;
	}

	@Override
	public String toString() {
		return "RecommendBean [CMD=" + CMD + ", OBJ=" + OBJ + "]";
	}
	

}
