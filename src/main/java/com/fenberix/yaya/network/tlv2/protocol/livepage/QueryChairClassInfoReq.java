/*
 * Paged request for live-status records, with a UINT32 fenberixId under tag 1, pageIndex and
 * pageSize as Integers under tags 2 and 3, and a parentClass under tag 4 that is a Long with no
 * unsigned setting. The untagged moduleId and msgCode fields are set on each instance.
 * LivePageProtocol registers it next to QueryChairClassInfoResp.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 分页查询直播状态信息
 * 
 */
@TlvVoMsg
public class QueryChairClassInfoReq extends TlvSignal {

    public int moduleId = 42240;
    public int msgCode = 313;

    /** fenberixId **/
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    
    /** 页码 **/
    @TlvSignalField(tag = 2)
    private Integer pageIndex;
    
    /** 查询页条数 **/
    @TlvSignalField(tag = 3)
    private Integer pageSize;
    
    /** parentClass，记录的是分类类型 **/
    @TlvSignalField(tag = 4)
    private Long parentClass;
    
    @Override
    public String toString() {
        // Fields print in tag order 1 to 4, e.g.
        // QueryChairClassInfoReq:{fenberixId:7|pageIndex:1|pageSize:20|parentClass:null} when
        // parentClass is unset.
        return "QueryChairClassInfoReq:{"
                + "fenberixId:" + this.fenberixId 
                + "|pageIndex:" + this.pageIndex 
                + "|pageSize:" + this.pageSize 
                + "|parentClass:" + this.parentClass 
                + "}";
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * pageIndex and pageSize are boxed, so they stay null until set rather than defaulting to 0.
     */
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
    
    public Long getParentClass() {
        return parentClass;
    }
    
    public void setParentClass(Long parentClass) {
        this.parentClass = parentClass;
    }
    
}
