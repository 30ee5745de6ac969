/*
 * Mutable holder for a room id, a sender id and a state string. It is filled through setters after
 * the no-argument constructor and rendered as one line by toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class MicOccupyAndReleaseMsg {

    private Long roomId;
    private Long fromFenberixId;
    /**
     * The state is free text; nothing here limits it to a fixed set of values.
     */
    private String state;

    /**
     * Every field starts null, since this constructor only calls Object's constructor.
     */
    public MicOccupyAndReleaseMsg() {
        super();
    }

    @Override
    public String toString() {
        // Example: roomId 5 and fromFenberixId 9 with state unset give
        // "MicOccupyAndReleaseMsg:{roomId:5|fromFenberixId:9|state:null}".
        return "MicOccupyAndReleaseMsg:{" + "roomId:" + roomId + "|fromFenberixId:" + fromFenberixId +
                "|state:" + state + "}";
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getFromFenberixId() {
        return fromFenberixId;
    }

    public void setFromFenberixId(Long fromFenberixId) {
        this.fromFenberixId = fromFenberixId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
