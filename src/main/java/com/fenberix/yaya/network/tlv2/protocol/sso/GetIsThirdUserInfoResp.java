/*
 * Holds the decoded reply to the third-party binding query. It carries a result code and message,
 * the user's id, and fixed Tencent and Weibo binding slots. It also carries a list of further
 * third-party accounts as ThirdUserInfo entries. The TlvMsg annotation pairs the class with module
 * 0x68 and code 0x18. Each TlvSignalField tag says which wire field fills which member, so
 * changing a tag number remaps the data. The getters and setters only read and write these fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.sso;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.ArrayList;

/**
 * 获取是否绑定第三方
 *
 */
@TlvMsg(moduleId = 0x68, msgCode = 0x18)
public class GetIsThirdUserInfoResp extends TlvSignal {

    /** 请求结果 */
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result = 0L;
    /** 错误消息 */
    @TlvSignalField(tag = 201)
    private String msg;
    /** 用户YUNVA_ID */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /** 腾讯是否绑定了第三方 */
    @TlvSignalField(tag = 2)
    private Integer tencentIdBind;
    /** 腾讯用户帐号 */
    @TlvSignalField(tag = 3)
    private String tencentUserName;
    /** 腾讯用户头像 */
    @TlvSignalField(tag = 4)
    private String tencentUserIcon;
    /** 微博是否绑定了第三方 */
    @TlvSignalField(tag = 5)
    private Integer weiboIdBind;
    /** 微博用户帐号 */
    @TlvSignalField(tag = 6)
    private String weiboUserName;
    /** 微博用户头像 */
    @TlvSignalField(tag = 7)
    private String weiboUserIcon;

    /** 第三方信息 */
    @TlvSignalField(tag = 8)
    private ArrayList<ThirdUserInfo> thirdUserInfos;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * response; it is null when nothing was set.
     */
    public ArrayList<ThirdUserInfo> getThirdUserInfos() {
        return thirdUserInfos;
    }

    public void setThirdUserInfos(ArrayList<ThirdUserInfo> thirdUserInfos) {
        this.thirdUserInfos = thirdUserInfos;
    }

    /**
     * result starts at 0L instead of null, so this returns 0 until a setter or decoder assigns
     * another value. result and msg use tags 200 and 201, kept apart from the data tags 1 to 8.
     */
    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * The Tencent flag is an Integer and is null when never set, so unboxing it to int without a
     * check would throw.
     */
    public Integer getTencentIdBind() {
        return tencentIdBind;
    }

    public void setTencentIdBind(Integer tencentIdBind) {
        this.tencentIdBind = tencentIdBind;
    }

    public String getTencentUserName() {
        return tencentUserName;
    }

    public void setTencentUserName(String tencentUserName) {
        this.tencentUserName = tencentUserName;
    }

    public String getTencentUserIcon() {
        return tencentUserIcon;
    }

    public void setTencentUserIcon(String tencentUserIcon) {
        this.tencentUserIcon = tencentUserIcon;
    }

    /**
     * The Weibo flag follows the same null rule as the Tencent flag.
     */
    public Integer getWeiboIdBind() {
        return weiboIdBind;
    }

    public void setWeiboIdBind(Integer weiboIdBind) {
        this.weiboIdBind = weiboIdBind;
    }

    public String getWeiboUserName() {
        return weiboUserName;
    }

    public void setWeiboUserName(String weiboUserName) {
        this.weiboUserName = weiboUserName;
    }

    public String getWeiboUserIcon() {
        return weiboUserIcon;
    }

    public void setWeiboUserIcon(String weiboUserIcon) {
        this.weiboUserIcon = weiboUserIcon;
    }

    @Override
    public String toString() {
        // Builds a pipe-separated line in field order. With result 0, msg null and the rest unset,
        // it starts "result:0|msg:null|fenberixId:null".
        StringBuilder sb = new StringBuilder();
        sb.append("result:").append(result);
        sb.append("|msg:").append(msg);
        sb.append("|fenberixId:").append(fenberixId);
        sb.append("|tencentIdBind:").append(tencentIdBind);
        sb.append("|tencentUserName:").append(tencentUserName);
        sb.append("|tencentUserIcon:").append(tencentUserIcon);
        sb.append("|weiboIdBind:").append(weiboIdBind);
        sb.append("|weiboUserName:").append(weiboUserName);
        sb.append("|weiboUserIcon:").append(weiboUserIcon);
        return sb.toString();
    }
}
