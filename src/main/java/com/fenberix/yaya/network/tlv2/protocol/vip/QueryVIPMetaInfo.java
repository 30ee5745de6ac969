/*
 * Holds one named attribute of a VIP entry as five tagged strings: a name, a description, a
 * parameter name, a value and a link. Instances appear as list elements inside QueryVIPDetailInfo.
 * The class only stores and prints these values.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

@TlvVoMsg
public class QueryVIPMetaInfo extends TlvSignal implements Serializable {
    @TlvSignalField(tag = 1)
    private String metaName;
    /**
     * The field, its accessors and the toString label are all spelled meteDescription, so a rename
     * must change all of them together.
     */
    @TlvSignalField(tag = 2)
    private String meteDescription;
    @TlvSignalField(tag = 3)
    private String paramName;
    /**
     * Every value here, metaValue included, is a String, so any numeric use of it needs the caller
     * to parse it.
     */
    @TlvSignalField(tag = 4)
    private String metaValue;
    @TlvSignalField(tag = 5)
    private String metaUrl;
    @Override
    public String toString() {
        return "QueryVIPMetaInfo:{metaName:'" + metaName + '\''
                + ",meteDescription:'" + meteDescription + '\''
                + ",paramName:'" + paramName + '\''
                + ",metaValue:'" + metaValue + '\''
                + ",metaUrl:'" + metaUrl + '\''
                + "}";
    }
    public String getMetaName() {
        return metaName;
    }

    public void setMetaName(String metaName) {
        this.metaName = metaName;
    }

    public String getMeteDescription() {
        return meteDescription;
    }

    public void setMeteDescription(String meteDescription) {
        this.meteDescription = meteDescription;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getMetaValue() {
        return metaValue;
    }

    public void setMetaValue(String metaValue) {
        this.metaValue = metaValue;
    }

    public String getMetaUrl() {
        return metaUrl;
    }

    public void setMetaUrl(String metaUrl) {
        this.metaUrl = metaUrl;
    }
}
