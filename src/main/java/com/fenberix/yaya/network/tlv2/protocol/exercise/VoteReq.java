/*
 * Carries one vote request: the host's and the participant's user ids (UINT32 held as Long), the
 * vote id, vote type, vote quantity, and device data (IMSI, IMEI, OS type, MAC) at tags 1 to 9.
 * voteType defaults to "0" and voteQuantity to 1, so a request whose type and count are never set
 * sends one normal vote. It also has two public, non-final int fields, moduleId and msgCode, that
 * carry no tag and can be reassigned by any caller.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * @filename VoteReq.java
 */
@TlvVoMsg
public class VoteReq extends TlvSignal {
    /**
     * Equals the literal "0" that voteType starts with.
     */
    public static final String type_normal = "0";
    
    /**
     * The gift value; to choose it, a caller must pass it to setVoteType.
     */
    public static final String type_gift = "1"; 
    
    // 主播用户号
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long fenberixId;
    
    // 参与者用户号
    @TlvSignalField(tag=2, unsigned=Unsigned.UINT32)
    private Long participantFenberixId;
    
    // 比赛ID
    @TlvSignalField(tag=3)
    private Integer voteId;
    
    // 投票类型  XTYPE-投票类型:普通投票-0, 礼物投票-1
    @TlvSignalField(tag=4)
    private String voteType = "0";
    
    // 投票数量
    @TlvSignalField(tag=5)
    private Integer voteQuantity = 1;
    // 手机卡IMSI
    @TlvSignalField(tag=6)
    private String imsi;
    // 手机卡IMEI(国际移动设备识别码)
    @TlvSignalField(tag=7)
    private String imei;
    // 操作平台
    @TlvSignalField(tag=8)
    private String osType;
    // MAC地址
    @TlvSignalField(tag=9)
    private String mac;   
    
    public int moduleId = 20480;
    public int msgCode = 633;
    
    /**
     * @return toString
     */
    public String toString() {
        // The opening "{" is followed at once by "|", so the first key prints as "{|fenberixId:".
        return "VoteReq:{" 
                + "|fenberixId:" + this.fenberixId
                + "|participantFenberixId:" + this.participantFenberixId
                + "|voteId:" + this.voteId
                + "|voteType:" + this.voteType 
                + "|voteQuantity:" + this.voteQuantity + "|imsi:"
                + this.imsi + "|imei:" + this.imei + "|osType:" + this.osType
                + "|mac:" + this.mac + "}";
    }

    public Integer getVoteId() {
        return voteId;
    }

    public void setVoteId(Integer voteId) {
        this.voteId = voteId;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getParticipantFenberixId() {
        return participantFenberixId;
    }

    public void setParticipantFenberixId(Long participantFenberixId) {
        this.participantFenberixId = participantFenberixId;
    }

    /**
     * Returns "0" unless setVoteType has changed it.
     */
    public String getVoteType() {
        return voteType;
    }

    /**
     * Any string is stored; nothing checks it against type_normal or type_gift.
     */
    public void setVoteType(String voteType) {
        this.voteType = voteType;
    }

    public Integer getVoteQuantity() {
        return voteQuantity;
    }

    /**
     * Passing null replaces the default of 1 and makes toString print "voteQuantity:null".
     */
    public void setVoteQuantity(Integer voteQuantity) {
        this.voteQuantity = voteQuantity;
    }

    /**
     * imsi, imei, osType and mac (tags 6 to 9) are all printed in full by toString.
     */
    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }


}
