/*
 * Has two buttons: the close icon only dismisses the dialog, and the again button hands control to
 * an optional OnClickAgainListener. That listener receives the dialog itself and decides whether
 * to dismiss it.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenberix.yaya.R;

/**
 * 抽奖失败时的提示 Dialog
 * 
 * ***/
public class FailDialog extends Dialog implements View.OnClickListener {

	/**
	 * Stays null until setListener is called; until then the again button does nothing.
	 */
	private OnClickAgainListener listener;

	public FailDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_lottery_fail_dialog_layout);
		// Must follow setContentView, because findViewById needs the inflated layout.
		bindClickListeners();
	}

	private void bindClickListeners() {
		findViewById(R.id.lucky_lottery_fail_dialog_close_iv).setOnClickListener(this);
		findViewById(R.id.lucky_lottery_fail_dialog_again_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.lucky_lottery_fail_dialog_close_iv :
				this.dismiss();
				break;
			case R.id.lucky_lottery_fail_dialog_again_btn :
				if(listener != null){
					listener.onClickAgain(this);
				}
				break;
			}
	}

	/**
	 * Can be called before or after the dialog is shown, because onClick reads the field on each
	 * tap.
	 */
	public void setListener(OnClickAgainListener listener) {
		this.listener = listener;
	}

	/**
	 * 点击再来一次按钮时触发
	 * 
	 * ****/
	public interface OnClickAgainListener {
		void onClickAgain(Dialog fail);
	}

}
