/*
 * Plain request holder with a command code, an untyped payload and a boxed Long user id that stays
 * null until set, each exposed through a getter and setter.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * http请求参数
 */
public class JsonRequest {

    private int CMD;
    private Object OBJ;
    private Long USERID;

    public int getCMD() {
        return CMD;
    }

    public void setCMD(int CMD) {
        this.CMD = CMD;
    }

    public Object getOBJ() {
        return OBJ;
    }

    public void setOBJ(Object OBJ) {
        this.OBJ = OBJ;
    }

    public Long getUSERID() {
        return USERID;
    }

    public void setUSERID(Long USERID) {
        this.USERID = USERID;
    }

}
