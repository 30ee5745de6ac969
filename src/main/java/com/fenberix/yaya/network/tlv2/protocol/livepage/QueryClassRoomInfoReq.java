/*
 * Paged request for the live rooms in one class, with a UINT32 fenberixId under tag 1, Integer
 * pageIndex and pageSize under tags 2 and 3, and a UINT32 classId under tag 4. The untagged
 * moduleId and msgCode fields are set on each instance.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询同分类下正在直播的房间列表 
 * 
 */
@TlvVoMsg
public class QueryClassRoomInfoReq extends TlvSignal {
    public int moduleId = 42240;
    public int msgCode = 321;
    
    /** fenberixId **/
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    
    /** 页码 **/
    @TlvSignalField(tag = 2)
    private Integer pageIndex;
    
    /** 查询页条数 **/
    @TlvSignalField(tag = 3)
    private Integer pageSize;

    /** 分类id **/
    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
    private Long classId;
    
    @Override
    public String toString() {
        // classId prints second even though it has tag 4, so the text order differs from tag
        // order, e.g. QueryClassRoomInfoReq:{fenberixId:7|classId:3|pageIndex:1|pageSize:20}.
        return "QueryClassRoomInfoReq:{"
                + "fenberixId:" + this.fenberixId 
                + "|classId:" + this.classId 
                + "|pageIndex:" + this.pageIndex 
                + "|pageSize:" + this.pageSize 
                + "}";
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * classId is marked UINT32 and held in a Long, which can hold values such as 4294967295 beyond
     * the int range.
     */
    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

}
