/*
 * Holds one guard meta item, a name, description and URL under tags 1 to 3, as a nested TLV value
 * with no module or message code. QueryGuardDetailInfo keeps a list of these. All three fields are
 * strings, and toString joins them with | for logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class QueryGuardMetaInfo extends TlvSignal {
	 
	@TlvSignalField(tag = 1 )
	private String metaName;
	/**
	 * The field and its accessors are spelled meteDescription. Renaming it also renames the getter
	 * and setter that callers use.
	 */
	@TlvSignalField(tag = 2 )
	private String meteDescription;
	@TlvSignalField(tag = 3 )
	private String metaUrl;
	
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("QueryGuardMetaInfo:{");
		buffer.append("metaName:").append(metaName);
		buffer.append("|meteDescription:").append(meteDescription);
		buffer.append("|metaUrl:").append(metaUrl);
		return buffer.append("}").toString();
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
	 
	public String getMetaUrl() {
		return metaUrl;
	}
	public void setMetaUrl(String metaUrl) {
		this.metaUrl = metaUrl;
	}
	
	
	
}
