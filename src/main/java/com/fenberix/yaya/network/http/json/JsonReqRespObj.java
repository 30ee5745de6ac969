/*
 * Generic envelope with an int command code and an untyped payload. Replies are parsed into it
 * first to read the code. Gson maps the upper-case field names CMD and OBJ to JSON keys, not the
 * accessor names.
 */
package com.fenberix.yaya.network.http.json;

public class JsonReqRespObj {
    private int CMD;
    private Object OBJ;


    public int getCmd() {
        return CMD;
    }

    public void setCmd(int cmd) {
        this.CMD = cmd;
    }

    public Object getObj() {
        return OBJ;
    }

    public void setObj(Object obj) {
        this.OBJ = obj;
    }
}
