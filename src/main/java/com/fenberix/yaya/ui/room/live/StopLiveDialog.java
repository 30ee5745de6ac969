/*
 * Non-cancelable dialog, centered and as wide as the display, with a title, an HTML-formatted body
 * and either one center button or a cancel and confirm pair. A non-blank centerText shows only the
 * center button. Otherwise the left and right buttons show the cancel and confirm strings. Each
 * press goes to the StopLiveDialogListener with confirm false for the left button and true for the
 * right or center one. The dialog never dismisses itself, so the listener has to.
 */
package com.fenberix.yaya.ui.room.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

public class StopLiveDialog extends Dialog implements View.OnClickListener{
	private String title;
	private String content;
	private String centerText;
	private String leftText;
	private String rightText;
	/**
	 * The value -1 keeps the layout's own gravity for the body text. Any other value is applied in
	 * initViews.
	 */
	private int gravity = -1;
	private Button btnLeft;
	private Button btnRight;
	private Button btnCenter;
	private TextView contentView;
	private TextView titleView;
	private StopLiveDialogListener listener;
	private Window window = null;
	public StopLiveDialog(Context context, String title, String content,String centerText,int gravity,  StopLiveDialogListener listener) {
		super(context, R.style.dialog);
		this.title=title;
		this.content = content;
		this.listener = listener;
		this.centerText=centerText;
		this.leftText=context.getString(R.string.cancel);
		this.rightText=context.getString(R.string.confirm);
		this.gravity=gravity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stop_live_dialog);
		// Back presses and outside touches cannot close the dialog, so only a button press through
		// the listener ends it.
		setCancelable(false);
		adjustWindow();
		initViews();
	}
	
	private void initViews() {
		btnLeft = (Button) findViewById(R.id.btn_left);
		btnRight = (Button) findViewById(R.id.btn_right);
		btnCenter = (Button) findViewById(R.id.btn_center);
		contentView = (TextView) findViewById(R.id.tv_content);
		if(gravity!=-1){
			contentView.setGravity(gravity);
		}
		titleView= (TextView) findViewById(R.id.tv_title);
		
		contentView.setText(Html.fromHtml(content));
		titleView.setText(title);
		if(TextUtil.isNotBlank(centerText)){
			btnCenter.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the side buttons' space, so the layout does not
			// shift around the center button.
			btnRight.setVisibility(View.INVISIBLE);
			btnLeft.setVisibility(View.INVISIBLE);
			btnCenter.setText(centerText);
		}else{
			btnCenter.setVisibility(View.GONE);
			btnRight.setVisibility(View.VISIBLE);
			btnLeft.setVisibility(View.VISIBLE);
			// leftText and rightText are the cancel and confirm labels set by the constructor.
			btnLeft.setText(leftText);
			btnRight.setText(rightText);
		}
		btnCenter.setOnClickListener(this);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		
	}
	
	/**
	 * Receives the dialog itself so the handler can dismiss it. confirm is false only for the left
	 * button.
	 */
	public interface StopLiveDialogListener {
		void onButtonClick(Dialog dialog, boolean confirm);
	}
	
	public void adjustWindow(){
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		// Sets the width to the full display width in pixels, using the deprecated
		// Display.getWidth.
		lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btn_left){
			if(listener!=null){
				listener.onButtonClick(this, false);
			}
		}else if(v.getId()==R.id.btn_right){
			if(listener!=null){
				listener.onButtonClick(this, true);
			}
		}else if(v.getId()==R.id.btn_center){
			if(listener!=null){
				listener.onButtonClick(this, true);
			}
		}
	}
}
