package com.fenberix.yaya.eventbus.event;

/**
 * 事件根据Code显示
 */
public class CodeDataEvent {
    /**
     * 返回code
     */
    int code = 0;

    /**
     * 数据
     */
    Object data;

    public CodeDataEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
