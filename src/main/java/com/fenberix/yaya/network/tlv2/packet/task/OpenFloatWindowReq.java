/*
 * Request object that sends a user id, a window type string and an extension string under TLV tags
 * 1 to 3, and is marked with @TlvVoMsg. Its module id and message code are kept in public fields
 * instead of an annotation. Any caller holding the object can change them, either through the
 * setters or by assigning the fields directly.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <p>Description: 开启悬浮窗封装器</p>  
 *
 */
@TlvVoMsg
public class OpenFloatWindowReq extends TlvSignal {
    
    public int moduleId = 20480;
    public int msgCode = 1091;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }
    /** 用户id */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
    /** 小窗口类型 */
    @TlvSignalField(tag = 2)
	private String type;
	
    /** 扩展信息 */
    @TlvSignalField(tag = 3)
	private String ext;

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public String toString() {
        // Shows moduleId and msgCode as well as the three tagged fields. A field that was never
        // set prints as null.
        return "OpenFloatWindowReq [moduleId=" + moduleId + ", msgCode=" + msgCode + ", fenberixId=" + fenberixId
                + ", type=" + type + ", ext=" + ext + "]";
    }
    
}
