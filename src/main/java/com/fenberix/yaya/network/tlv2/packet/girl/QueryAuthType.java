/*
 * Holds three String constants, TYPE_HOT, TYPE_NEW and TYPE_RECOMMENT, with no other members.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

public class QueryAuthType {
	
	public static final String TYPE_HOT = "1";
	public static final String TYPE_NEW = "2";
	public static final String TYPE_RECOMMENT = "4";
	
}
