/*
 * Maps the reply bound to module 118 and message code 360. It carries a result code, a message
 * and, under tag 3, a list of QueryCotalkerInfo records, the same record type that
 * QueryCotalkTabloidInfoResp carries singly.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 118, msgCode = 360)
public class QueryCotalkersResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	/**
	 * The list may be null. The setter stores the given reference itself, so later changes to that
	 * list show through here.
	 */
	@TlvSignalField(tag = 3)
	private List<QueryCotalkerInfo> cotalkers;

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<QueryCotalkerInfo> getCotalkers() {
		return cotalkers;
	}

	public void setCotalkers(List<QueryCotalkerInfo> cotalkers) {
		this.cotalkers = cotalkers;
	}

	@Override
	public String toString() {
		// Printing the list goes through its toString, which in turn prints each element through
		// its own toString.
		return "QueryCotalkersResp{" +
				"result=" + result +
				", msg='" + msg + '\'' +
				", cotalkers=" + cotalkers +
				'}';
	}

}
