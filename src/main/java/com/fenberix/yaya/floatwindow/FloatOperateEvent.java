package com.fenberix.yaya.floatwindow;

/*悬浮窗 操作事件*/
public class FloatOperateEvent {
    private int type;
    private String packageName;
    private String appType;

    @Override
    public String toString() {
        return "FloatOperateEvent [type=" + type + ", packageName=" + packageName + ", appType=" + appType + "]";
    }
}
