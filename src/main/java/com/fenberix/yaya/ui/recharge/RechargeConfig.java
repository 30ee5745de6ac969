/*
 * Holds the static recharge catalogues: integer type codes, amount constants, and per-type amount
 * lists. The static initializer fills these lists once, when the class is first loaded, and wraps
 * them in RechargeOption entries. The four game-card types go into cardTypes and the three mobile
 * carriers go into carrierTypes. All lists are public, mutable and shared by every user of the
 * class.
 */
package com.fenberix.yaya.ui.recharge;

import java.util.ArrayList;
import java.util.List;

public class RechargeConfig {

	/** Q币卡类型 */
	public static final Integer QB_CARD_TYPE = 1;

	/** 一卡通类型 */
	public static final Integer ONE_CARD_TYPE = 2;

	/** 盛大类型 */
	public static final Integer SHENGDA_CARD_TYPE = 3;

	/** 征途类型 */
	public static final Integer ZHENGTU_CARD_TYPE = 4;

	/** 电信卡类型 */
	public static final Integer TELECOM_TYPE = 5;

	/** 移动卡类型 */
	public static final Integer MOBILE_TYPE = 6;

	/** 联通卡类型 */
	public static final Integer UNICOM_TYPE = 7;

	// --------------------金额
	public static final Integer AMOUNT_500 = 500;

	public static final Integer AMOUNT_1000 = 1000;

	public static final Integer AMOUNT_1500 = 1500;

	public static final Integer AMOUNT_2000 = 2000;

	public static final Integer AMOUNT_3000 = 3000;

	public static final Integer AMOUNT_3500 = 3500;

	public static final Integer AMOUNT_4500 = 4500;

	public static final Integer AMOUNT_5000 = 5000;

	public static final Integer AMOUNT_6000 = 6000;

	public static final Integer AMOUNT_10000 = 10000;

	public static final Integer AMOUNT_20000 = 20000;

	public static final Integer AMOUNT_30000 = 30000;

	public static final Integer AMOUNT_50000 = 50000;

	public static final Integer AMOUNT_100000 = 100000;

	// --------------------面额
	/** 点卡类型 */
	public static List<RechargeOption> cardTypes = new ArrayList<RechargeOption>();

	/** 面额列表 Q币卡, 一卡通, 征途卡点卡 */
	public static List<Integer> qbCardAmounts = new ArrayList<Integer>();

	/** 面额列表 盛大点卡 */
	public static List<Integer> shengdaCardAmounts = new ArrayList<Integer>();

	/**
	 * Filled with the mobile, unicom and telecom options, in that order.
	 */
	public static List<RechargeOption> carrierTypes = new ArrayList<RechargeOption>();

	/** 移动面额 */
	public static List<Integer> mobileAmounts = new ArrayList<Integer>();

	/** 电信面额 */
	public static List<Integer> telecomAmounts = new ArrayList<Integer>();

	/** 联通面额 */
	public static List<Integer> unicomAmounts = new ArrayList<Integer>();

	static {
		// Each list keeps the order of its add calls, so amounts run from smallest to largest.
		qbCardAmounts.add(AMOUNT_500);
		qbCardAmounts.add(AMOUNT_1000);
		qbCardAmounts.add(AMOUNT_1500);
		qbCardAmounts.add(AMOUNT_2000);
		qbCardAmounts.add(AMOUNT_3000);
		qbCardAmounts.add(AMOUNT_5000);
		qbCardAmounts.add(AMOUNT_6000);
		qbCardAmounts.add(AMOUNT_10000);
		qbCardAmounts.add(AMOUNT_20000);

		// The shengda set differs from the shared card set: it adds 3500, 4500 and 100000, and has
		// no 1500, 2000, 6000 or 20000.
		shengdaCardAmounts.add(AMOUNT_500);
		shengdaCardAmounts.add(AMOUNT_1000);
		shengdaCardAmounts.add(AMOUNT_3000);
		shengdaCardAmounts.add(AMOUNT_3500);
		shengdaCardAmounts.add(AMOUNT_4500);
		shengdaCardAmounts.add(AMOUNT_5000);
		shengdaCardAmounts.add(AMOUNT_10000);
		shengdaCardAmounts.add(AMOUNT_100000);

		// Type codes 1, 2 and 4 all hold the same qbCardAmounts list instance, so a change made
		// through one option shows up in all three.
		cardTypes.add(new RechargeOption("Q币卡", QB_CARD_TYPE, qbCardAmounts));
		cardTypes.add(new RechargeOption("骏网一卡通", ONE_CARD_TYPE, qbCardAmounts));
		cardTypes.add(new RechargeOption("盛大卡", SHENGDA_CARD_TYPE, shengdaCardAmounts));
		cardTypes.add(new RechargeOption("征途卡", ZHENGTU_CARD_TYPE, qbCardAmounts));

		// ------面额
		mobileAmounts.add(AMOUNT_1000);
		mobileAmounts.add(AMOUNT_2000);
		mobileAmounts.add(AMOUNT_3000);
		mobileAmounts.add(AMOUNT_5000);
		mobileAmounts.add(AMOUNT_10000);
		mobileAmounts.add(AMOUNT_20000);
		mobileAmounts.add(AMOUNT_30000);

		unicomAmounts.add(AMOUNT_2000);
		unicomAmounts.add(AMOUNT_3000);
		unicomAmounts.add(AMOUNT_5000);
		unicomAmounts.add(AMOUNT_10000);
		unicomAmounts.add(AMOUNT_30000);
		unicomAmounts.add(AMOUNT_50000);

		// Telecom offers only two amounts, 5000 and 10000.
		telecomAmounts.add(AMOUNT_5000);
		telecomAmounts.add(AMOUNT_10000);

		// Carriers are listed as mobile, unicom, telecom while their type codes are 6, 7, 5, so a
		// position in carrierTypes does not follow the code order.
		carrierTypes.add(new RechargeOption("中国移动", MOBILE_TYPE, mobileAmounts));
		carrierTypes.add(new RechargeOption("中国联通", UNICOM_TYPE, unicomAmounts));
		carrierTypes.add(new RechargeOption("中国电信", TELECOM_TYPE, telecomAmounts));
	}
}
