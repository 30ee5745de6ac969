/*
 * Reply to the same-class live room query, with a UINT32 result, an error message, a list of
 * QueryClassRoomInfo records and a classId under tags 1 to 4; module and message codes are set by
 * @TlvMsg. Unlike the request's classId, this classId has no unsigned setting.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryClassRoomInfo;

import java.util.List;

/**
 * 查询同分类下正在直播的房间列表
 * 
 */
@TlvMsg(moduleId = 118, msgCode = 322)
public class QueryClassRoomInfoResp extends TlvSignal {

    /** 查询结果 **/
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;

    /** 错误消息 **/
    @TlvSignalField(tag = 2)
    private String msg;

    /** 房间状态集合 **/
    @TlvSignalField(tag = 3)
    private List<QueryClassRoomInfo> classRoomInfos;

    /** classId **/
    @TlvSignalField(tag = 4)
    private Long classId;

    @Override
    public String toString() {
        // Every field prints in tag order; with the standard collections a null list shows as null
        // and an empty one as [].
        return "QueryClassRoomInfoResp:{"
                + "result:" + this.result
                + "|msg:" + this.msg
                + "|classRoomInfos:" + this.classRoomInfos
                + "|classId:" + this.classId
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
     * The returned list is the stored one itself, so a caller who edits it edits this response.
     */
    public List<QueryClassRoomInfo> getClassRoomInfos() {
        return classRoomInfos;
    }

    public void setClassRoomInfos(List<QueryClassRoomInfo> classRoomInfos) {
        this.classRoomInfos = classRoomInfos;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }
}
