/*
 * Hands the group feature's message classes to a caller-supplied DefaultTlvStore, one
 * addTypeMetaCache call per class, sixteen request/response pairs in all. The class keeps no state
 * of its own, so everything it does lands on the store it is given. The calls run as one straight
 * sequence with nothing caught. Either every call completes, or the run stops at the first call
 * that throws.
 */
package com.fenberix.yaya.protocolregistry;

import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.protocol.group.CreateGroupReq;
import com.fenberix.yaya.network.tlv2.protocol.group.CreateGroupResp;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInReq;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupApksReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupApksResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupBelongsReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupBelongsResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupSignInUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupSignInUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupsReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupsResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupDescriptionReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupDescriptionResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupGoddessReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupGoddessResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupIconUrlReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupIconUrlResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNameReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNameResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNeedApplyReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNeedApplyResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNoticeReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNoticeResp;

/**
 * Declares no fields, so the static method below is its only behaviour.
 */
public class GroupTypeRegistry {
	
	/**
	 * The store must be non-null; a null argument throws NullPointerException at the first call,
	 * before any class is passed. Because nothing here catches and the method declares throws
	 * Exception, a failure in any addTypeMetaCache call ends the method at that point and reaches
	 * the caller. Classes before the failing call have already been passed, and those after it are
	 * not.
	 */
	public static void registerTypes(DefaultTlvStore store) throws Exception {
	    // This method passes only the classes listed here, each exactly once: thirty-two calls
	    // covering sixteen operations. A new group message class reaches the store from this
	    // method only if a call for it is added to the list.
	    store.addTypeMetaCache(CreateGroupReq.class);
	    store.addTypeMetaCache(CreateGroupResp.class);
	    store.addTypeMetaCache(QueryGroupApksReq.class);
	    store.addTypeMetaCache(QueryGroupApksResp.class);
	    store.addTypeMetaCache(QueryGroupInfosReq.class);
	    store.addTypeMetaCache(QueryGroupInfosResp.class);
	    store.addTypeMetaCache(SearchGroupsReq.class);
	    store.addTypeMetaCache(SearchGroupsResp.class);
	    store.addTypeMetaCache(QueryGroupUsersReq.class);
	    store.addTypeMetaCache(QueryGroupUsersResp.class);
	    store.addTypeMetaCache(QueryGroupInfoReq.class);
	    store.addTypeMetaCache(QueryGroupInfoResp.class);
	    store.addTypeMetaCache(SetGroupIconUrlReq.class);
	    store.addTypeMetaCache(SetGroupIconUrlResp.class);
	    store.addTypeMetaCache(SetGroupNameReq.class);
	    store.addTypeMetaCache(SetGroupNameResp.class);
	    // For the need-apply and notice operations, the response class is passed ahead of its
	    // request class, the reverse of the surrounding pairs.
	    store.addTypeMetaCache(SetGroupNeedApplyResp.class);
	    store.addTypeMetaCache(SetGroupNeedApplyReq.class);
	    store.addTypeMetaCache(SetGroupNoticeResp.class);
	    store.addTypeMetaCache(SetGroupNoticeReq.class);
	    // From here to the end, each pair is passed request first and then response: description,
	    // sign-in users, sign-in, user search, membership and goddess.
	    store.addTypeMetaCache(SetGroupDescriptionReq.class);
	    store.addTypeMetaCache(SetGroupDescriptionResp.class);
	    store.addTypeMetaCache(QueryGroupSignInUsersReq.class);
	    store.addTypeMetaCache(QueryGroupSignInUsersResp.class);
	    store.addTypeMetaCache(GroupSignInReq.class);
	    store.addTypeMetaCache(GroupSignInResp.class);
	    store.addTypeMetaCache(SearchGroupUsersReq.class);
	    store.addTypeMetaCache(SearchGroupUsersResp.class);
	    store.addTypeMetaCache(QueryGroupBelongsReq.class);
	    store.addTypeMetaCache(QueryGroupBelongsResp.class);
	    store.addTypeMetaCache(SetGroupGoddessReq.class);
	    store.addTypeMetaCache(SetGroupGoddessResp.class);
	}
}
