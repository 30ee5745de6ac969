/*
 * Outgoing page request for a show's contribution board, with header values in two public ints and
 * three tagged body fields. Page number and size start at 0 and 8 and can be replaced through the
 * setters.
 */
package com.fenberix.yaya.ui.room.star.rank;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 贡献榜查询
 */

@TlvVoMsg
public class QueryContributionListReq extends TlvSignal {

	/**************消息头*******************/
    public int moduleKey = 20480;
    public int msgCode = 821;
  

	/**************消息内容*******************/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Integer starShowId;

	/**
	 * Zero-based, which matches the activity's pageIndex: it starts at 0 and is reset to 0 on
	 * pull-down.
	 */
	@TlvSignalField(tag = 2)
	private Integer rankingPage = 0; /** 当前页[数字]排序 (从0算起)*/

	@TlvSignalField(tag = 3)
	private Integer rankingPageSize = 8; /** 每页大小 */

    
    @Override
    public String toString() {
    	return "QueryContributionListReq:{starShowId:" + starShowId + "|rankingPage:" + rankingPage + "|rankingPageSize:" + rankingPageSize + "}";
    }

	public void setStarShowId(Integer starShowId) {
		this.starShowId = starShowId;
	}

	public void setRankingPage(Integer rankingPage) {
		this.rankingPage = rankingPage;
	}

	public void setRankingPageSize(Integer rankingPageSize) {
		this.rankingPageSize = rankingPageSize;
	}



   
}
