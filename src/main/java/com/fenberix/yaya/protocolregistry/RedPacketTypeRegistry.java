/*
 * Passes the six red-packet request/response pairs to the given DefaultTlvStore through
 * addTypeMetaCache, one call per class. These cover adding a packet, detail, infos, receivers,
 * receiving and querying by type. The class holds no state, and all of its effect lands on the
 * caller's store.
 */
package com.fenberix.yaya.protocolregistry;

import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketReceiversReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketReceiversResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketsByTypeReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketsByTypeResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.ReceiveRedPacketReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.ReceiveRedPacketResp;

public class RedPacketTypeRegistry {
	
	/**
	 * A null store throws NullPointerException at the first call. An exception from any call ends
	 * the method there, leaves the later classes unpassed and propagates through the declared
	 * throws Exception.
	 */
	public static void registerTypes(DefaultTlvStore store) throws Exception {	
		// Twelve calls in all, and each request class is directly followed by its response class.
		store.addTypeMetaCache(AddRedPacketReq.class);
	    store.addTypeMetaCache(AddRedPacketResp.class);
	    store.addTypeMetaCache(QueryRedPacketDetailReq.class);
	    store.addTypeMetaCache(QueryRedPacketDetailResp.class);
	    store.addTypeMetaCache(QueryRedPacketInfosReq.class);
	    store.addTypeMetaCache(QueryRedPacketInfosResp.class);
	    store.addTypeMetaCache(QueryRedPacketReceiversReq.class);
	    store.addTypeMetaCache(QueryRedPacketReceiversResp.class);
	    store.addTypeMetaCache(ReceiveRedPacketReq.class);
	    store.addTypeMetaCache(ReceiveRedPacketResp.class);
	    store.addTypeMetaCache(QueryRedPacketsByTypeReq.class);
	    store.addTypeMetaCache(QueryRedPacketsByTypeResp.class);
	}
}
