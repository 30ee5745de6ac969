package com.fenberix.yaya.ui.recharge;

/**
 * One pay channel row of the recharge screen: its type (1 WeChat, 2 Alipay, 3 bank, 4 phone card,
 * 5 game card), name, icon and, for the wallets, the pay type the channel is built with.
 */
class RechargeItem {
	final RechargeMainActivity activity;
	private final int type;
	private final String name;
	private final int iconResId;
	private final int payType;

	RechargeItem(RechargeMainActivity activity, int type, String name, int iconResId) {
		this(activity, type, name, iconResId, 0);
	}

	RechargeItem(RechargeMainActivity activity, int type, String name, int iconResId, int payType) {
		this.activity = activity;
		this.type = type;
		this.name = name;
		this.iconResId = iconResId;
		this.payType = payType;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getIconResId() {
		return iconResId;
	}
}
