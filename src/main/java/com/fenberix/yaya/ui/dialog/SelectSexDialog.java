/*
 * A centred, full-width dialog for picking a sex. onCreate binds the two text entries, then marks
 * the current value with a select icon. Clicks go to MaleClickListener or FemaleClickListener,
 * which read the package-private text views and listener.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

public class SelectSexDialog extends Dialog {

	private byte sex;
	OnViewToggleClickListener listener;
	/**
	 * Package-private so the click listeners can move the icon between them.
	 */
	TextView maleText;
	TextView femaleText;
	private Window window = null;

	public SelectSexDialog(Context ctx, byte sex,OnViewToggleClickListener listener) {
		super(ctx, R.style.dialog);
		this.sex = sex;
		this.listener = listener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_sex_dialog);
		initWindow();
		bindViews();
		// Must follow bindViews, since it draws on the text views that bindViews looks up.
		updateIcons();
	}

	private void bindViews() {
		this.maleText = ((TextView) findViewById(R.id.txt_male));
		this.femaleText = ((TextView) findViewById(R.id.txt_female));

		this.maleText.setOnClickListener(new MaleClickListener(this));
		this.femaleText.setOnClickListener(new FemaleClickListener(this));
	}

	private void updateIcons() {
		// A sex value of 2 selects the male entry; every other value, including 0, selects the
		// female entry.
		if (this.sex == 2) {
			this.maleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_icon, 0);
			this.femaleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}else {
			this.maleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			this.femaleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_icon, 0);
		}
	}

	public void initWindow() {
		this.window = getWindow();
		WindowManager.LayoutParams params = this.window.getAttributes();
		params.gravity = Gravity.CENTER;
		params.width = this.window.getWindowManager().getDefaultDisplay().getWidth();
		this.window.setAttributes(params);
	}

}
