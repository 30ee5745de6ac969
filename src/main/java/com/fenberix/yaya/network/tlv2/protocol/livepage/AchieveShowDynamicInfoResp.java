/*
 * Reply to the batch dynamic-info request, holding a result code, an error message and a list of
 * QueryShowDynamicInfo records under tags 1 to 3. Its module and message codes are fixed in the
 * @TlvMsg annotation, and LivePageProtocol registers the element type separately.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryShowDynamicInfo;

import java.util.List;

/**
 * 批量获取显示动态信息
 * 
 */
@TlvMsg(moduleId = 118, msgCode = 528)
public class AchieveShowDynamicInfoResp extends TlvSignal {

    //查询结果
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;

    //查询错误消息
    @TlvSignalField(tag = 2)
    private String msg;

    //显示动态信息集合
    @TlvSignalField(tag = 3)
    private List<QueryShowDynamicInfo> showDynamicInfos;

    /**
     * A null field appends as null, and a list prints through its own toString, so a two-element
     * list from the standard collections appears as [x, y].
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("AchieveShowDynamicInfoResp:{");
        sb.append("result:").append(this.result);
        sb.append("|msg:").append(this.msg);
        sb.append("|showDynamicInfos:").append(this.showDynamicInfos);
        sb.append("}");
        return sb.toString();
    }

    /**
     * result is marked UINT32 and kept in a Long, which holds values such as 4294967295 beyond the
     * int range.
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

    public List<QueryShowDynamicInfo> getShowDynamicInfos() {
        return showDynamicInfos;
    }

    public void setShowDynamicInfos(List<QueryShowDynamicInfo> showDynamicInfos) {
        this.showDynamicInfos = showDynamicInfos;
    }

}
