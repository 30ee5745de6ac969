/*
 * Decides whether an SMS recharge is offered for an amount by matching it against the static price
 * list. It also stores the matching entry in currentPriceStruct for later readers.
 */
package com.fenberix.live.sdk.logic.msg;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.network.protocol.packet.recharge.msg.PriceStructInfo;

import java.util.ArrayList;
import java.util.List;

public class SmsUtils {
	public static final String TAG = "SmsUtils";

	/**
	 * 支持的短信计费价格列表
	 */
	public static List<PriceStructInfo> supportPriceList = new ArrayList<PriceStructInfo>();

	/**
	 * 当前有的短信付费点
	 */
	public static PriceStructInfo currentPriceStruct = null;

	/**
	 * 判断是否支持短信支付的消息
	 * 
	 * @param canUseMsgPayType
	 *            是否可以使用消息付费
	 * @param money
	 *            要匹配的价格
	 * @return
	 */
	public static Boolean isSupportMsgRecharge(Byte canUseMsgPayType, Integer money) {
		// Cleared first so that a match left from an earlier call cannot survive a false result.
		// Only the flag byte 0x01 goes on to price matching.
		currentPriceStruct = null;
		if (canUseMsgPayType != null && canUseMsgPayType == (byte) 0x01) {
			return isHasPayType(money);
		} else {
			return false;
		}
	}

	public static Boolean isHasPayType(Integer money) {
		Boolean hasFlag = false;
		if (supportPriceList != null && supportPriceList.size() > 0) {
			for (PriceStructInfo temp : supportPriceList) {
				if (temp != null && money != null) {
					// The first equal price wins. For example, with prices 100 and 200 and money
					// 200, the second entry is stored and true is returned.
					if (money.equals(temp.getPrice())) {
						currentPriceStruct = temp;
						hasFlag = true;
						break;
					}
				}
			}
		}
		Logger.log(TAG, "查询支持短信支付的结果：" + hasFlag);
		return hasFlag;
	}

}
