/*
 * Mutable holder for one share request: ShareManager.share reads type to pick the platform, then
 * each platform method reads only the text, URL and image fields it needs. No field has a default,
 * so anything never set stays null.
 */
package com.fenberix.yaya.wxapi;

import android.graphics.Bitmap;

public class ShareContent {
    /**
     * Compared against the strings "1" to "5", and share calls equals on it, so it has to be set
     * before sharing.
     */
    private String type;
    private String summary;
    private String title;
    private String targetUrl;
    private String imageUrl;
    private String imageLocalUrl;
    /**
     * Read only for WeChat thumbnails and Weibo image objects; the QQ and Qzone shares send URL
     * fields instead.
     */
    private Bitmap image;

    /**获取分享本地缩略图地址*/
    public String getImageLocalUrl() {
        return imageLocalUrl;
    }

    /**
     * 获取分享网续缩略图地址
     * */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 获取分享平台类型
     * @return 1.微博
     *         2.微信
     *         3.朋友圈
     *         4.qq
     *         5.qq空间
     * */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
