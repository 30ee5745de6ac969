/*
 * Builds the paged, filtered request for the cotalker list, routed by moduleId 42240 and msgCode
 * 359, while QueryCotalkersResp declares code 360. Under tags 1 to 7 it sends fenberixId and
 * appId, pageIndex and pageSize, a sex String and an order String, and a cotalkerStatus Integer.
 * Every filter is nullable and none is checked in this class.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryCotalkersReq extends TlvSignal {

	/**
	 * Tag 1 is fenberixId here, while QueryCotalkHistoryReq puts appId at tag 1. Tag numbers
	 * belong to each class and cannot be copied between them.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	@TlvSignalField(tag = 3)
	private Integer pageIndex;

	@TlvSignalField(tag = 4)
	private Integer pageSize;

	/**
	 * sex and order are free Strings, and this class does not restrict which values they hold.
	 */
	@TlvSignalField(tag = 5)
	private String sex;

	@TlvSignalField(tag = 6)
	private String order;

	@TlvSignalField(tag = 7)
	private Integer cotalkerStatus;

	/**
	 * Plain public ints outside the tagged set. This toString prints them, unlike
	 * QueryCotalkHistoryReq, QueryCotalkTabloidInfoReq and QueryPlayCostReq.
	 */
	public int moduleId = 42240;
	public int msgCode = 359;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public Integer getCotalkerStatus() {
		return cotalkerStatus;
	}

	public void setCotalkerStatus(Integer cotalkerStatus) {
		this.cotalkerStatus = cotalkerStatus;
	}

	@Override
	public String toString() {
		// Only appId is wrapped in quotes. sex and order print bare, so an empty sex shows as
		// "sex=," and a null one as "sex=null".
		return "QueryCotalkersReq{" +
				"moduleId=" + moduleId +
				", msgCode=" + msgCode +
				", fenberixId=" + fenberixId +
				", appId='" + appId + '\'' +
				", pageIndex=" + pageIndex +
				", pageSize=" + pageSize +
				", sex=" + sex +
				", order=" + order +
				", cotalkerStatus=" + cotalkerStatus +
				'}';
	}

}
