/*
 * Getters only, with no setters or constructor; result is a boxed Long that may be null, so
 * compare it without unboxing.
 */
package com.fenberix.yaya.json.model;

/**
 * 上传头像接口返回的json：结果码和图片地址
 */
public class UploadPicResp {

    private Long result;

    private String picUrl;

    public Long getResult() {
        return result;
    }

    public String getPicUrl() {
        return picUrl;
    }

    @Override
    public String toString() {
        return "UploadPicResp{" +
                "result=" + result +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }
}
