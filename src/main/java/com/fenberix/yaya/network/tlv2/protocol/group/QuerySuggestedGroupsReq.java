/*
 * Request for one page of suggested groups for a user, sent as tagged fields. The page getters
 * repair bad values and store the repaired value.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询推荐群请求
 *
 */
@TlvVoMsg
public class QuerySuggestedGroupsReq extends TlvSignal {

    public int moduleId = 0xa400;
    public int msgCode = 0x0023;

    /**
     * 用户yunvaId
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /**
     * 页号，取值范围为0、1、2、…
     */
    @TlvSignalField(tag = 2)
    private Integer page = 0;
    /**
     * 每页条数，默认值为8
     */
    @TlvSignalField(tag = 3)
    private Integer pageSize = 8;

    @Override
    public String toString() {
        // Reads the raw fields, so it can show values that the getters would later reset.
        return "QuerySuggestedGroupsReq:{fenberixId:" + fenberixId + "|page:" + page + "|pageSize:" + pageSize + "}";
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Integer getPage() {
        // A null or negative page becomes 0 and is saved, so after setPage(-3) this returns 0 and
        // the field holds 0.
        if (null == page || page < 0) {
            page = 0;
        }
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        // A null, negative or over-50 size becomes 8 and is saved, while 0 to 50 pass unchanged,
        // so 51 gives 8 and 0 gives 0.
        if (null == pageSize || pageSize > 50 || pageSize < 0) {
            pageSize = 8;
        }
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

}
