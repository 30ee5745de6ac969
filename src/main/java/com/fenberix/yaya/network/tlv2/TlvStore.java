/*
 * Lookups for TLV metadata: body fields per class, sorted header fields, and the class registered
 * for a moduleId and msgCode.
 */
package com.fenberix.yaya.network.tlv2;

import java.util.Map;
import java.util.SortedSet;

public interface TlvStore {
	
	Map<Integer, TlvFieldMeta> getTlvFieldMeta(Class clazz);
	
	SortedSet<TlvHeaderFieldMeta> getTlvHeaderFieldMeta(Class clazz);

	Class getTypeMeta(byte moduleId, int msgCode);
}
