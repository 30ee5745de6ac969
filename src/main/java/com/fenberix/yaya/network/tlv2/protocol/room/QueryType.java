package com.fenberix.yaya.network.tlv2.protocol.room;

/**
 * 查询类型
 */
public class QueryType {

    /** 热门 */
    public static final String    HOT = "1";
    /** 最新 */
    public static final String    NEW = "2";
    /** 全部 */
    public static final String    ALL = "3";
    /** 推荐 */
    public static final String    RECOMMEND = "4";


}
