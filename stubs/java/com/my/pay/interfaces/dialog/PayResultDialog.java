package com.my.pay.interfaces.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.my.pay.interfaces.lib.Res;
import com.my.pay.interfaces.logic.listener.OnDialogClickListener;

/**
 * Stand-in for the pay SDK's "did the payment go through?" dialog shown when the pay page closes:
 * the confirm button reports isSure = true, the other false. Like PayLoadingDialog it uses window
 * type 2002 for phone-card payments and cannot be cancelled from outside.
 */
public class PayResultDialog extends Dialog {

	private final Boolean isTypePhone;
	private final OnDialogClickListener listener;

	public PayResultDialog(Context context, Boolean isTypePhone, OnDialogClickListener listener) {
		super(context, Res.style.dialog);
		this.isTypePhone = isTypePhone;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.dialog_pay_result);
		if (Boolean.TRUE.equals(isTypePhone)) {
			WindowManager.LayoutParams wl = getWindow().getAttributes();
			wl.type = 2002;
			getWindow().setAttributes(wl);
		}
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		((Button) findViewById(Res.id.btn_pay_result_sure)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDialogClick(PayResultDialog.this, true);
			}
		});
		((Button) findViewById(Res.id.btn_pay_result_cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDialogClick(PayResultDialog.this, false);
			}
		});
	}
}
