/*
 * Response giving a bigger and a smaller resolution pair, a live width and height, and a Byte
 * match type. Unlike the other responses here, result and msg sit at tags 1 and 2, so the sizes
 * start at tag 3. Getters expose result and the six Integer sizes, each boxed and possibly null.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询视频分辨率返回
 */
@TlvMsg(moduleId = 119, msgCode = 2)
public class QueryVideoResolutionResp extends TlvSignal {

	/**
	 * Tag 1 here, where the other responses in this package put result at tag 200.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 2)
	private String msg;

	//大分辨率宽
	@TlvSignalField(tag = 3)
	private Integer biggerWidth;
	//大分辨率高
	@TlvSignalField(tag = 4)
	private Integer biggerHeight;
	
	//小分辨率宽
	@TlvSignalField(tag = 5)
	private Integer smallerWidth;
	//小分辨率高
	@TlvSignalField(tag = 6)
	private Integer smallerHeight;
	
	//匹配方式
	@TlvSignalField(tag = 7)
	private Byte matchType;
	
	//直播宽
	@TlvSignalField(tag = 8)
	private Integer liveWidth;
	//直播高
	@TlvSignalField(tag = 9)
	private Integer liveHeight;

	@Override
	public String toString() {
		// Prints matchType between smallerWidth and smallerHeight rather than in tag order, and
		// wraps msg in single quotes, e.g. msg='ok'.
		final StringBuilder sb = new StringBuilder("QueryVideoResolutionResp{");
		sb.append("result=").append(result);
		sb.append(", msg='").append(msg).append('\'');
		sb.append(", biggerWidth=").append(biggerWidth);
		sb.append(", biggerHeight=").append(biggerHeight);
		sb.append(", smallerWidth=").append(smallerWidth);
		sb.append(", matchType=").append(matchType);
		sb.append(", smallerHeight=").append(smallerHeight);
		sb.append(", liveWidth=").append(liveWidth);
		sb.append(", liveHeight=").append(liveHeight);
		sb.append('}');
		return sb.toString();
	}


	public Long getResult() {
		return result;
	}

	/**
	 * Boxed Integer, so callers unboxing to int need a null check when the field may be absent.
	 */
	public Integer getBiggerWidth() {
		return biggerWidth;
	}

	public Integer getBiggerHeight() {
		return biggerHeight;
	}

	public Integer getSmallerWidth() {
		return smallerWidth;
	}

	public Integer getSmallerHeight() {
		return smallerHeight;
	}

	public Integer getLiveWidth() {
		return liveWidth;
	}

	public Integer getLiveHeight() {
		return liveHeight;
	}
}
