/*
 * Dialog that shows a level icon loaded from a URL and a formatted level text, built with a
 * caller-chosen theme and shown as a system alert window; its close icon and its confirm button
 * both simply dismiss it.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

/**
 * 等级升级提示框
 */
public class LevelUpgradeDialog extends Dialog {
	private ImageView levelIcon;
	private ImageView closeButton;
	private TextView levelText;
	private Button submitButton;
	private Context context;
	private String levelIconUrl;
	private String levelValue;

	public LevelUpgradeDialog(Context context, int theme, String levelIconUrl, String levelValue) {
		super(context, theme);
		this.context = context;
		this.levelIconUrl = levelIconUrl;
		this.levelValue = levelValue;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_dialog);
		// A TYPE_SYSTEM_ALERT window is placed above application windows, and Android grants that
		// type only to apps that hold the SYSTEM_ALERT_WINDOW permission.
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		initViews();
	}

	@Override
	public void show(){
		super.show();
	}
	
	public void initViews() {
		closeButton = (ImageView) this.findViewById(R.id.iv_close);
		levelIcon = (ImageView) this.findViewById(R.id.iv_level);
		levelText = (TextView) this.findViewById(R.id.tv_level_value);
		submitButton = (Button) this.findViewById(R.id.btn_submit);
		// A null icon URL keeps the layout's default image and a null level value keeps the
		// layout's default text; otherwise levelValue is inserted into the upgrade_need_level
		// format string.
		if (levelIconUrl != null) {
			ImageLoaderUtils.displayImageWithOptions(levelIconUrl, levelIcon, DisplayOptions.walletIconOptions());
		}
		if (levelValue != null) {
			levelText.setText(context.getString(R.string.upgrade_need_level, levelValue));
		}
		closeButton = (ImageView) this.findViewById(R.id.iv_close);
		closeButton.setOnClickListener(new LevelUpgradeCloseListener(this));
		submitButton = (Button) this.findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new LevelUpgradeSubmitListener(this));
	}

}
