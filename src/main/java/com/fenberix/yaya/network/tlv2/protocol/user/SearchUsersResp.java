/*
 * Holds the reply to a user search, declared for module 106 and code 768 through TlvMsg. It
 * carries a numeric result, a text message and the list of matched users under tags 200 to 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106,msgCode = 768)
public class SearchUsersResp extends TlvSignal {

    /**
     * 结果
     */
    @TlvSignalField(tag = 200,unsigned =  Unsigned.UINT32)
    private Long result;
    
    /**
     * 消息
     */
    @TlvSignalField(tag = 201)
    private String msg;
    
    /**
     * The getter returns this list itself rather than a copy, so a caller's edits change this
     * object; it stays null until set.
     */
    @TlvSignalField(tag = 202)
    private List<QueryUserInfo> queryUserInfos;

    @Override
    public String toString() {
        // The list prints through its own toString, so each QueryUserInfo appears as its own
        // toString text, or as null when unset.
        return "SearchUsersResp:{result:" + result + "|msg:" + msg + "|queryUserInfos:" + queryUserInfos + "}";
    }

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

    public List<QueryUserInfo> getQueryUserInfos() {
        return queryUserInfos;
    }

    public void setQueryUserInfos(List<QueryUserInfo> queryUserInfos) {
        this.queryUserInfos = queryUserInfos;
    }
    
}
