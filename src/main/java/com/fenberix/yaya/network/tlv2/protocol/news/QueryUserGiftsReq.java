/*
 * Asks for the gifts a user already holds, one page at a time, as a TlvVoMsg value whose tagged
 * fields hold the user id, page index and page size. The field defaults mean that a request built
 * without calling the page setters asks for page 0 with 8 entries.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 功能：用户查询已有礼品请求
*/
@TlvVoMsg
public class QueryUserGiftsReq extends TlvSignal {
	/**
	 * A plain public field without a TlvSignalField tag, unlike the tagged fields below; together
	 * with msgCode it holds module 20480 and message 1027 for this request.
	 */
	public int moduleId = 20480;

	public int msgCode = 1027;
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long fenberixId; //yunvaid
    
    @TlvSignalField(tag = 2)
    private Integer giftPage = 0;//页数

    @TlvSignalField(tag = 3)
    private Integer giftPageSize = 8; //每页条数
    
	@Override
	public String toString(){
		return  "QueryGiftsReq:{" 
							+"fenberixId:"+fenberixId
							+"|giftPage:"+giftPage
							+"|giftPageSize:"+giftPageSize
							+"}";
	}

	public Long getFenberixId() {
		return fenberixId;
		}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
		}

	public Integer getGiftPage() {
		return giftPage;
		}

	public void setGiftPage(Integer giftPage) {
		this.giftPage = giftPage;
		}

	public Integer getGiftPageSize() {
		return giftPageSize;
		}

	public void setGiftPageSize(Integer giftPageSize) {
		this.giftPageSize = giftPageSize;
		}
}
