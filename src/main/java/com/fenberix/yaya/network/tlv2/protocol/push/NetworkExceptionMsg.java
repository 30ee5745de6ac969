/*
 * Holds a network-exception event between two users in a room: a transaction id, the room id, two
 * user ids and one content text per user. The four ids come in through the only constructor and
 * the two texts through setters. toString renders all six fields on one line.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class NetworkExceptionMsg {

    /**
     * Unlike the other ids, this one is a String, so no numeric range applies to it.
     */
    private String transactionId;
    private Long roomId;
    private Long fenberixId;
    private Long cotalkerId;
    private String fenberixContent;
    private String cotalkerContent;

    /**
     * The constructor sets only the four ids; fenberixContent and cotalkerContent stay null until
     * their setters are called.
     */
    public NetworkExceptionMsg(String transactionId, Long roomId, Long fenberixId, Long cotalkerId) {
        this.transactionId = transactionId;
        this.roomId = roomId;
        this.fenberixId = fenberixId;
        this.cotalkerId = cotalkerId;
    }

    @Override
    public String toString() {
        // Fields print in declaration order with "|" between them, and unset texts show as null,
        // e.g. "...|cotalkerId:8|fenberixContent:null|cotalkerContent:null}".
        return new StringBuffer("NetworkExceptionMsg:{").append("transactionId:")
                .append(transactionId).append("|roomId:").append(roomId).append("|fenberixId:")
                .append(fenberixId).append("|cotalkerId:").append(cotalkerId).append("|fenberixContent:")
                .append(fenberixContent).append("|cotalkerContent:").append(cotalkerContent)
                .append("}").toString();
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getCotalkerId() {
        return cotalkerId;
    }

    public void setCotalkerId(Long cotalkerId) {
        this.cotalkerId = cotalkerId;
    }

    public String getFenberixContent() {
        return fenberixContent;
    }

    public void setFenberixContent(String fenberixContent) {
        this.fenberixContent = fenberixContent;
    }

    public String getCotalkerContent() {
        return cotalkerContent;
    }

    public void setCotalkerContent(String cotalkerContent) {
        this.cotalkerContent = cotalkerContent;
    }
}
