/*
 * Wraps a group-detail payload with a command code, an int user id and a UUID. Its toString
 * delegates to the payload's own toString, so a full print nests every group field.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * http获取群组详情响应
 */
public class NginxGetGroupRespond {

    private int CMD;
    private NginxGetGroupResp OBJ;
    private int USERID;
    private String UUID;

    public int getCmd() {
        return CMD;
    }

    public void setCmd(int cmd) {
        this.CMD = cmd;
    }

    public NginxGetGroupResp getObj() {
        return OBJ;
    }

    public void setObj(NginxGetGroupResp obj) {
        this.OBJ = obj;
    }

    public int getUserId() {
        return USERID;
    }

    public void setUserId(int userId) {
        this.USERID = userId;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

	@Override
	public String toString() {
		// Produces CMD:…|OBJ:…|USERID:…|UUID:…, and the OBJ part expands to the group's own
		// pipe-joined fields, e.g. CMD:5|OBJ:groupId:7|groupName:a|…|icon:null|USERID:3|UUID:null,
		// so the '|' separators of both levels mix in one line.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("CMD").append(":").append(CMD);
		stringBuilder.append("|").append("OBJ").append(":").append(OBJ);
		stringBuilder.append("|").append("USERID").append(":").append(USERID);
		stringBuilder.append("|").append("UUID").append(":").append(UUID);
		return stringBuilder.toString();
	}
}
