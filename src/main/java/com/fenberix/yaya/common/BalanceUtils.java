/*
 * Holds a success constant and a lookup that returns the balance of one currency type from a
 * UserBalance list.
 */
package com.fenberix.yaya.common;

import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;

import java.util.List;

/**
 * 请求结果判断用的常量
 */
public class BalanceUtils {

	/** 成功（与 AppConstants.CODE_SUCCESS 相同，按数值比较） */
	public static final long SUCCESS = 0L;

	/** 某种货币的余额；列表里没有该类型（或余额为空）时为0 */
	public static long getBalance(List<UserBalance> balances, String type) {
		if (balances != null) {
			for (UserBalance balance : balances) {
				// The first matching entry wins and later ones are ignored; a null type never
				// matches, so it gives 0.
				if (balance != null && type != null && type.equals(balance.getType()) && balance.getBalance() != null) {
					return balance.getBalance().longValue();
				}
			}
		}
		return 0L;
	}
}
