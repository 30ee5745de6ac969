/*
 * Ticket screen for a concert exercise. It shows the name, the time until the start and an image
 * 60% of the screen tall, taken from the "ICON" extra or, when that is blank, from the exercise's
 * own icon. Tapping btn_buy sends a buy request through ExerciseLogic and shows the progress
 * dialog. The reply comes back over EventBus to onBuyTicketRespMainThread, which dismisses the
 * dialog and toasts success or the server message.
 */
package com.fenberix.yaya.ui.exercise;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.BuyTicketResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;

import de.greenrobot.event.EventBus;

public class StarConcertBuyTicketActivity extends BaseActivity implements View.OnClickListener {

	private ExerciseInfo exerciseInfo;

	private ImageView contentImage;

	private TextView nameText;

	private TextView timeText;
	private String iconUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		exerciseInfo = (ExerciseInfo) getIntent().getSerializableExtra("info");
		iconUrl = getIntent().getStringExtra("ICON");
		// Without the "info" extra the screen finishes before registering for replies or inflating
		// the layout.
		if (null == exerciseInfo) {
			finish();
		} else {
			EventBus.getDefault().register(this, "onBuyTicketResp");
			setContentView(R.layout.start_concert_but_ticket);
			initViews();
		}
	}

	public void onBuyTicketRespMainThread(BuyTicketResp resp) {
		progressDialog.dismiss();
		// When checkResult returns true handling ends; otherwise the result code picks the success
		// toast or the server's message.
		if (!GuildUtils.checkResult(resp, true, this)) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				showToast(TextUtil.getString2(R.string.buy_success));
			} else {
				showToast("" + resp.getMsg());
			}
		}
	}

	private void initViews() {
		contentImage = (ImageView) findViewById(R.id.iv_content);
		// For example, a 1920-pixel-tall screen gives an image 1152 pixels high.
		int screenH = (int) (DensityUtil.getScreenHeight(this) * 0.6);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, screenH);
		contentImage.setLayoutParams(params);
		nameText = (TextView) findViewById(R.id.tv_name);
		timeText = (TextView) findViewById(R.id.tv_time);

		nameText.setText(exerciseInfo.getExerciseName());
		timeText.setText("" + TimeUtil2.formatElapsedFull(System.currentTimeMillis(), exerciseInfo.getStartTime()));
		if (TextUtil.isNotBlank(iconUrl)) {
			ImageLoaderUtils.displayImageWithOptions(iconUrl, contentImage, DisplayOptions.roomIconOptions());
		} else {
			ImageLoaderUtils.displayImageWithOptions(exerciseInfo.getExerciseIconUrl(), contentImage,
					DisplayOptions.roomIconOptions());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_buy:
			ExerciseLogic.buyTicketReq(userManager.getFenberixId(), exerciseInfo.getExerciseId());
			// The dialog stays up until the buy reply handler dismisses it.
			progressDialog.show();
			break;
		}
	}
}
