/*
 * Shows the prize after a draw in a full-screen dialog. showResult displays the dialog first. Only
 * for status 1 does it store the transactionId and fill in the image and description; any other
 * status, or a null response, leaves the previous contents in place. The receive button passes the
 * dialog and transactionId to the ReceiveClickListener. The close button opens a confirm dialog
 * whose confirm sends the give-up request through LuckyLotteryGiveUpListener. Every dismiss first
 * clears the prize image.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.StartLotteryResp;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

/**
 * [抽奖结果对话框]
 */
public class LuckyLotteryResultDialog extends Dialog implements
		View.OnClickListener {
	private Context context;
	private ImageView prizeImage;
	private TextView descText;
	/**
	 * Package-visible so LuckyLotteryGiveUpListener can send it; only showResult sets it, so
	 * before a status-1 result it is null, and afterwards it holds the last such result.
	 */
	String transactionId;
	private ReceiveClickListener receiveListener;
	/**
	 * Public so LuckyLotteryGiveUpListener can read the user's id through getFenberixId.
	 */
	public AppPreferences session;

	public LuckyLotteryResultDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		session = new AppPreferences(context);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lucky_lottery_result_dialog_layout);
		initViews();
	}

	private void initViews() {
		((Button) findViewById(R.id.lucky_lottery_success_dialog_receive_btn))
				.setOnClickListener(this);
		((Button) findViewById(R.id.btn_close)).setOnClickListener(this);
		prizeImage = (ImageView) findViewById(R.id.lucky_lottery_success_dialog_pic_iv);
		descText = (TextView) findViewById(R.id.lucky_lottery_success_info_tv);
	}

	/**
	 * 展示抽奖结果
	 */
	public void showResult(StartLotteryResp resp) {
		// show runs before any check, so the dialog appears even for a null or status-0 response;
		// the first show also runs onCreate, which assigns prizeImage and descText before they are
		// used below.
		this.show();
		if (resp == null) {
			return;
		}
		int status = resp.getStatus();
		if (status == 0) {
			return;
		} else if (status == 1) {
			String _transactionId = resp.getTransactionId();
			this.transactionId = _transactionId;
			resp.getItemName();
			String picUrl = resp.getPicUrl();
			String desc = resp.getDesc();
			if (TextUtil.isNotBlank(picUrl)) {
				ImageLoaderUtils.displayImage(picUrl, prizeImage);
			}
			if (TextUtil.isNotBlank(desc)) {
				descText.setText(TextUtil.getFormattedString(
						R.string.congratulation_get_something, new Object[]{desc}));
			}
		}
	}

	public void dismiss() {
		clearPrizeImage();
		super.dismiss();
	}

	private void clearPrizeImage() {
		if (prizeImage != null) {
			// Resource id 0 empties the ImageView so the prize picture is not left behind for the
			// next result.
			prizeImage.setImageResource(0);
		}
	}

	public void setReceiveListener(ReceiveClickListener l) {
		this.receiveListener = l;
	}

	public void onClick(View v) {
		if (R.id.lucky_lottery_success_dialog_receive_btn == v.getId()) {
			if (receiveListener != null) {
				receiveListener.onClick(this, transactionId);
			}
		} else if (R.id.btn_close == v.getId()) {
			DoubleButtonDialog dialog = new DoubleButtonDialog(context,
					TextUtil.getString2(R.string.lcuky_lottery_give_up),
					TextUtil.getString2(R.string.cancel),
					TextUtil.getString2(R.string.confirm),
					new LuckyLotteryGiveUpListener(this));
			dialog.show();
		}
	}

	public interface ReceiveClickListener {
		public void onClick(Dialog dialog, String _transactionId);
	}
}
