package com.fenberix.yaya.ui.luckylottery;

import com.fenberix.yaya.ui.BaseActivity;

/**
 * 幸运大转盘各页面的父类。
 * The loading dialog and userSession come from BaseActivity. The screens call these steps
 * themselves from onCreate/onResume/onPause/onDestroy; the base versions do nothing.
 */
public abstract class LuckyLotteryBaseActivity extends BaseActivity {

	/** 初始化公共数据 */
	public void initBase() {
	}

	/** 绑定事件及初始化各个视图 */
	public abstract void initViews();

	/** 初始化数据 */
	public void initData() {
	}

	public void registerEvents() {
	}

	public void unregisterEvents() {
	}

	public void registerEventBus() {
	}

	public void unregisterEventBus() {
	}
}
