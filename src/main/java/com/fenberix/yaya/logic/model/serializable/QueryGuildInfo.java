/*
 * Holds a guild's id, name, icon, notice, level and member count as a TLV message object, with
 * each field bound to one of tags 1 to 6. The class has no behavior beyond accessors and a log
 * string, so callers move values in and out through the getters and setters. No serialVersionUID
 * is declared, so Java derives one from the class's shape. Adding, removing or retyping a field
 * then makes instances serialized earlier unreadable.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * 
* 功能描述：查询公会信息 
 */
@TlvVoMsg
public class QueryGuildInfo extends TlvSignal implements Serializable{

    /**
     * 公会id
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long guildId;
    /**
     * 公会名称
     */
    @TlvSignalField(tag = 2)
    private String guildName;
    /**
     * 公会图标
     */
    @TlvSignalField(tag = 3)
    private String guildIconUrl;
    /**
     * 公会公告
     */
    @TlvSignalField(tag = 4)
    private String guildNotice;
    /**
     * 公会等级
     */
    @TlvSignalField(tag = 5)
    private Integer guildLevel;
    
    /**
     * 公会总人数
     */
    @TlvSignalField(tag = 6)
    private Integer peopleCount;

    
    @Override
    public String toString(){
        // Wraps the fields in QueryGuildInfo:{...} with '|' between name:value pairs, and a null
        // field prints as the text null.
        return "QueryGuildInfo:{" +
                "guildId:" + guildId +
                "|guildName:" + guildName +
                "|guildIconUrl:" + guildIconUrl +
                "|guildNotice:" + guildNotice +
                "|guildLevel:" + guildLevel +
                "|peopleCount:" + peopleCount +
                "}";
    }

    public Long getGuildId() {
        return guildId;
    }

    /**
     * Takes a Long because tag 1 is read as UINT32, which lets ids above 2147483647 stay positive.
     */
    public void setGuildId(Long guildId) {
        this.guildId = guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public String getGuildIconUrl() {
        return guildIconUrl;
    }

    public void setGuildIconUrl(String guildIconUrl) {
        this.guildIconUrl = guildIconUrl;
    }

    public String getGuildNotice() {
        return guildNotice;
    }

    public void setGuildNotice(String guildNotice) {
        this.guildNotice = guildNotice;
    }

    public Integer getGuildLevel() {
        return guildLevel;
    }

    public void setGuildLevel(Integer guildLevel) {
        this.guildLevel = guildLevel;
    }

    public Integer getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(Integer peopleCount) {
        this.peopleCount = peopleCount;
    }
    
}
