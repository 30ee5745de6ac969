/*
 * Outgoing request for a show's quick phrases, carrying only the show ID; unlike the contribution
 * query, its starShowId tag has no unsigned marking.
 */
package com.fenberix.yaya.ui.room.star.rank;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 *	快捷语句请求
 */

@TlvVoMsg
public class QueryFastSpeaksReq extends TlvSignal {
	/**************消息头*******************/
    public int moduleKey = 20480;
    public int msgCode = 819;

	/**************消息内容*******************/
	@TlvSignalField(tag = 1)
	private Integer starShowId;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QueryFastSpeaksReq:{");
        sb.append("starShowId:").append(starShowId);
        sb.append("}");
        return sb.toString();
    }

	/**
	 * If this is never called the ID stays null, and toString prints null.
	 */
	public void setStarShowId(Integer starShowId) {
		this.starShowId = starShowId;
	}

}
