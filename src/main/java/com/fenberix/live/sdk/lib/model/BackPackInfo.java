/*
 * Pairs a PropInfo and a MatInfo with a String type in one backpack entry. Nothing here ties the
 * type to which of the two objects is set, and all three stay null until set.
 */
package com.fenberix.live.sdk.lib.model;

import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.PropInfo;

public class BackPackInfo {
	private PropInfo propInfo;
	private MatInfo matInfo;
	private String type;
	@Override
	public String toString() {
		return "BlackPackInfo [propInfo=" + propInfo + ", matInfo=" + matInfo
				+ ", type=" + type + "]";
	}
	public PropInfo getPropInfo() {
		return propInfo;
	}
	public void setPropInfo(PropInfo propInfo) {
		this.propInfo = propInfo;
	}
	public MatInfo getMatInfo() {
		return matInfo;
	}
	public void setMatInfo(MatInfo matInfo) {
		this.matInfo = matInfo;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
