/*
 * Shows the message carried by a JoinVoteResp as a column of centred text lines, with an OK button
 * that dismisses the dialog.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.exercise.JoinVoteResp;
import com.fenberix.yaya.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 投票提示框.
 */
public class JoinVoteErrorDialog extends Dialog {
	private Context context;
	private JoinVoteResp resp;
	
	/**
	 * resp must be non-null, since onCreate reads its message.
	 */
	public JoinVoteErrorDialog(Context context,JoinVoteResp resp) {
		super(context, R.style.dialog2);
		this.context = context;
		this.resp = resp;
	}
	private Map<String, String> params = new HashMap<String, String>();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vote_join_error_dialog);
		LinearLayout group = (LinearLayout) findViewById(R.id.allView);
		// A blank message adds no lines, leaving only the layout and the OK button.
		if(TextUtil.isNotBlank(resp.getMsg())) {
			// The split pattern is the two literal characters slash and n, not a newline. For
			// example, "a/nb" becomes "a" and "b", and trailing empty pieces are dropped by
			// String.split.
			String[] msgs = resp.getMsg().split("/n");
			if(msgs != null) {
				for(int i = 0 ; i < msgs.length;i++) {
					TextView textView = new TextView(context);
					textView.setText(msgs[i]);
					textView.setVisibility(View.VISIBLE);
					// getDimension returns pixels, hence the COMPLEX_UNIT_PX unit.
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_8));
					textView.setTextColor(context.getResources().getColor(R.color.dark));
					textView.setGravity(Gravity.CENTER);
					// The 4 is raw pixels, not dp.
					textView.setPadding(0, 4, 0, 0);
					group.addView(textView);
				}
			}
		}
		findViewById(R.id.btn_ok).setOnClickListener(new DismissJoinErrorListener(this));
	}
}
