package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 已绑定手机: shows the bound number, from where it is unbound (RemovedBoundPhoneDetail, request
 * code 1) or replaced (BoundPhone in replace mode, request code 2). Opened from OwnDataDetails.
 */
public class RemovedBoundPhone extends BaseActivity {

	Intent detailIntent;
	Intent replaceIntent;
	private TextView phoneText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.removed_bound_phone);

		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(getString(R.string.bound_phone));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new RemovedBoundPhoneTitleListener(this));

		phoneText = (TextView) findViewById(R.id.tv_phone);
		phoneText.setText(userSession.getPhone());
		findViewById(R.id.btn_remove_phone).setOnClickListener(new RemovedBoundPhoneClick(this));
		findViewById(R.id.btn_replace_phone).setOnClickListener(new ReplaceBoundPhoneClick(this));
	}

	/**
	 * Asks before unbinding; the confirm button opens RemovedBoundPhoneDetail.
	 */
	final void removeBoundPhone() {
		new DoubleButtonDialog(this, R.string.remove_bind, R.string.cancel, R.string.confirm,
				new RemovedBoundPhoneItemClick(this)).show();
	}

	/**
	 * RemovedBoundPhoneDetail answers 1 after an unbind, BoundPhone answers 2 with "newNum" after a
	 * replacement.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == 1) {
			OwnDataDetails.hasBoundPhone = false;
			finish();
		} else if (requestCode == 2 && resultCode == 2 && data != null) {
			phoneText.setText(data.getStringExtra("newNum"));
		}
	}
}
