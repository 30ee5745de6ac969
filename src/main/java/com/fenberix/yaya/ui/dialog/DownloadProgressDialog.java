/*
 * Untitled, non-cancelable dialog stretched to the full display width that shows download progress
 * as a bar and a percentage label; the caller pushes progress through updateProgress, and the
 * cancel button dismisses it and hands the click to the listener given at construction.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class DownloadProgressDialog extends Dialog {
	private ProgressBar progressBar;
	private TextView progressText;
	private Button cancelButton;
	View.OnClickListener clickListener;

	public DownloadProgressDialog(Context context, View.OnClickListener clickListener) {
		super(context, R.style.dialog);
		this.clickListener = clickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		setContentView(R.layout.down_percent);
		setFullWidthWindow();
		bindViews();
	}

	private void bindViews() {
		progressBar = (ProgressBar) findViewById(R.id.update_progress);
		progressText = (TextView) findViewById(R.id.txt_progress);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new DownloadCancelListener(this));
	}

	/**
	 * 更新进度条
	 */
	public void updateProgress(int hasFinished, int total) {
		// Progress is the integer percentage hasFinished * 100 / total; a zero or negative total,
		// or a call before onCreate has bound the views, is ignored. Example: 512 of 2048 gives
		// 25; 3000 of 2000 sets the bar to 100 while the label reads 150%.
		if (total > 0) {
			if ((progressBar != null) && (progressText != null)) {
				if (((hasFinished * 100) / total)>100) {
					progressBar.setProgress(100);
					progressText.setText((hasFinished * 100) / total + "%");
					progressText.invalidate();
				} else {
					progressBar.setProgress((hasFinished * 100) / total);
					progressText.setText((hasFinished * 100) / total + "%");
					progressText.invalidate();
				}

			}
		}
	}

	private Window window = null;

	/**
	 * 设置dialog宽
	 */
	public void setFullWidthWindow() {
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		Display display = window.getWindowManager().getDefaultDisplay();
		params.width = display.getWidth(); // 不设置的话dialog宽度为wrap_content
		window.setAttributes(params);
	}
}
