/*
 * Describes a user-search request: a requester id, a keyword and paging values, each bound to a
 * numbered tag through TlvSignalField. The module and message code are kept as plain public fields
 * rather than in an annotation. Callers fill it through the setters; only fenberixId and keyword
 * start out null.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 搜索用户字段
 */
@TlvVoMsg
public class SearchUsersReq extends TlvSignal {
    
    /**
     * moduleId and msgCode are public, mutable ints with no TlvSignalField tag, so any code
     * holding the object can reassign them.
     */
    public int moduleId = 20480;
    public int msgCode = 665;
    
    @TlvSignalField(tag = 1,unsigned =  Unsigned.UINT32 )
    private Long fenberixId;
    
    @TlvSignalField(tag = 2)
    private String keyword;

    /**
     * Paging starts at userPage 0 with userPageSize 8 unless a setter is called; passing null to
     * either setter replaces the default with null.
     */
    @TlvSignalField(tag = 3)
    private Integer userPage = 0;
    
    @TlvSignalField(tag = 4)
    private Integer userPageSize = 8;
    
    @Override
    public String toString() {
        return "SearchUsersReq:{fenberixId:" + fenberixId + "|keyword:" + keyword + "|userPage:" + userPage + "|userPageSize:" + userPageSize + "}";
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getUserPage() {
        return userPage;
    }

    public void setUserPage(Integer userPage) {
        this.userPage = userPage;
    }

    public Integer getUserPageSize() {
        return userPageSize;
    }

    public void setUserPageSize(Integer userPageSize) {
        this.userPageSize = userPageSize;
    }
}
