/*
 * Reply carrying a list of QueryUserInfo entries, bound by @TlvMsg to module 106, message code
 * 370. The result, message and list sit on tags 200, 201 and 202, and the result is a UINT32 held
 * in a Long.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.ArrayList;

//获取多人在线的信息

@TlvMsg(moduleId = 106, msgCode = 370)
public class QueryHotUsersResp extends TlvSignal {

    // 失败原因
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;

    // 返回消息
    @TlvSignalField(tag = 201)
    private String msg;

    // 返回结果
    @TlvSignalField(tag = 202)
    private ArrayList<QueryUserInfo> queryUserInfos;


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

    /**
     * The field and its accessors use the concrete ArrayList type, so a caller holding another
     * List implementation must copy it into an ArrayList before calling the setter.
     */
    public ArrayList<QueryUserInfo> getQueryUserInfos() {
        return queryUserInfos;
    }

    public void setQueryUserInfos(ArrayList<QueryUserInfo> queryUserInfos) {
        this.queryUserInfos = queryUserInfos;
    }

    /**
     * Prints queryUserInfos through ArrayList.toString, so an empty list shows as [] and an unset
     * one as null.
     */
    @Override
    public String toString() {
        return "QueryHotUsersResp [result=" + result + ", msg=" + msg
                + ", queryUserInfos=" + queryUserInfos + "]";
    }


}
