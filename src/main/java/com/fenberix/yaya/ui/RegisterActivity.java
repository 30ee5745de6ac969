/*
 * Shows the phone-number step of registration and waits for the server's BindingPhoneResp over
 * EventBus. A reply is acted on only when its uuid matches this screen's uuid field. On success it
 * opens SetPasswordActivity with the phone number under "phonenums" and closes itself; on failure
 * it shows the server's message as a toast and in the error text.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

public class RegisterActivity extends BaseActivity
{
	private final String TAG = RegisterActivity.class.getSimpleName();

	EditText phoneInput;

	/** 发送获取验证码回应的uuid */
	String uuid;
	private Button submitButton;
	
	private TextView errorText;
	private LinearLayout protocolLink;
	private boolean isAgreed = false;
	
	private Long codeSendTime = 0l;
	String phoneNumber;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		// The handler below has the MainThread suffix, so its UI updates run on the UI thread.
		EventBus.getDefault().register(this, "onRegisterCode");
		initViews();
	}
	
	/**初始化UI*/
	private void initViews()
	{
		initTitleBar();
		submitButton = (Button)findViewById(R.id.btn_submit);
		errorText = (TextView)findViewById(R.id.tv_error_message);
		phoneInput = (EditText)findViewById(R.id.et_mobile_phone_number);
		protocolLink = (LinearLayout)findViewById(R.id.ll_proto_link);
		
		bindListeners();
	}
	
	private void initTitleBar()
	{
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitleText(getString(R.string.register_getcode));
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setLeftClickListener(new RegisterBackListener(this));
	}
	
	/**
	 * 绑定监听事件
	 */
	private void bindListeners()
	{
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
		protocolLink.setOnClickListener(new RegisterAgreementListener(this));
		
	}

	public void onRegisterCodeMainThread(BindingPhoneResp bindingPhoneRespEvent)
	{
		Log.d(TAG, "onRegisterCode:" + bindingPhoneRespEvent);
		// The progress dialog is closed for every reply, including ones whose uuid does not match.
		if(progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		if (bindingPhoneRespEvent.getUuid().equals(uuid))
		{
			if (bindingPhoneRespEvent.getResult() == AppConstants.CODE_SUCCESS)
			{
				ToastUtil.showToast(getContext() , getString(R.string.get_auth_code_success));
				Intent intent = new Intent(RegisterActivity.this, SetPasswordActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("phonenums", phoneNumber);
				intent.putExtras(bundle);
				startActivity(intent);
				// Finishing here means back from the password screen does not return to this step.
				finish();
			}
			else
			{
				ToastUtil.showToast(getContext() , bindingPhoneRespEvent.getMsg());
				errorText.setText(bindingPhoneRespEvent.getMsg());
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back event finishes the screen; repeats from a held key go to the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			finish();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Registration is guarded, so resuming after onCreate does not subscribe the handler a
		// second time.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this, "onRegisterCode");
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
