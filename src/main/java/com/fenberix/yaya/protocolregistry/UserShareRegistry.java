/*
 * Passes the single UserShareAction class to the given DefaultTlvStore via addTypeMetaCache; a
 * null store throws NullPointerException.
 */
package com.fenberix.yaya.protocolregistry;

import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.protocol.action.UserShareAction;

public class UserShareRegistry {
	
	public static void registerTypes(DefaultTlvStore store) throws Exception {
		store.addTypeMetaCache(UserShareAction.class);
	}
}
