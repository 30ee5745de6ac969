/*
 * Reply to the paged live-status query: a UINT32 result code, an error message and a list of
 * QueryChairClassInfo records under tags 1 to 3, with module and message codes set by @TlvMsg.
 * LivePageProtocol registers both this class and the list's element type.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryChairClassInfo;

import java.util.List;

/**
 * 分页查询直播状态信息
 * 
 */
@TlvMsg(moduleId = 118, msgCode = 320)
public class QueryChairClassInfoResp extends TlvSignal {

    /** 查询结果 **/
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;
    
    /** 错误消息 **/
    @TlvSignalField(tag = 2)
    private String msg;
    
    /** 房间状态集合 **/
    @TlvSignalField(tag = 3)
    private List<QueryChairClassInfo> chairClassInfos;

    @Override
    public String toString() {
        return "QueryChairClassInfoResp:{"
                + "result:" + this.result 
                + "|msg:" + this.msg 
                + "|chairClassInfos:" + this.chairClassInfos
                + "}";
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

    /**
     * The list is stored and returned without a copy, so changes made through the returned list
     * show up in this response.
     */
    public List<QueryChairClassInfo> getChairClassInfos() {
        return chairClassInfos;
    }

    public void setChairClassInfos(List<QueryChairClassInfo> chairClassInfos) {
        this.chairClassInfos = chairClassInfos;
    }
}
