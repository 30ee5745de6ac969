/*
 * Edits one text field of the user's profile: nickname, signature or hobby, chosen by the "type"
 * intent extra. onCreate rejects a blank type, finds the views, and then initTypeLayout sets the
 * title and a length cap (16 for nickname, 32 for the others). submitContent cleans the content
 * field and sends a set-user-info request with only the matching argument filled. The reply comes
 * back through EventBus, where the same type decides which cached profile field gets content.
 * EventBus registration is removed in onPause and restored in onResume.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 编辑用户资料
 */
public class ModifyUserInformation extends BaseActivity {
	private static final String TAG = ModifyUserInformation.class.getSimpleName();
	private TextView titleView;
	TextView sizeView;
	EditText contentEdit; // 输入界面
	/**
	 * Holds one of "nickname", "signature" or "hobby"; both initTypeLayout and the reply handler
	 * branch on it.
	 */
	String type = ""; // opt对应的功能
	/**
	 * This is the text sent by submitContent. On success it is also stored into the profile field
	 * chosen by type.
	 */
	String content = "";
	protected boolean contentEdited = false;
	/**
	 * Set to the same cap as inputLimit in initTypeLayout.
	 */
	int inputMaxLength = 0; // 输入最大限制
	private int nicknameMaxLength = 16;
	private int longTextMaxLength = 32;
	int inputLimit = 0;

	/**
	 * Set in onCreate and used as the context for toasts.
	 */
	public static ModifyUserInformation instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_user_information);
		instance = this;
		
		EventBus.getDefault().register(this, "onSetUserInfoGirlRespEvent");
		
		Intent intent = getIntent();
		if (intent != null) {
			type = intent.getStringExtra("type");
			Log.d(TAG, "type:" + type);
		}
		// A blank or missing type finishes the activity before any view is found, so
		// initTypeLayout never sees a null type.
		if(!TextUtil.isNotBlank(type)) {
			ToastUtil.showToast(instance, getString(R.string.argument_wrong));
			finish();
			return;
		}
		initViews();
		initTypeLayout();
	}
	
	/**
	 * 根据type设置提示语和最大字数限制，并显示在view上
	 */
	private void initTypeLayout() {
		if (type.equals("nickname")) {
			titleView.setText(getString(R.string.nickname));
			inputMaxLength = nicknameMaxLength;
			inputLimit = nicknameMaxLength;
		} else if (type.equals("signature")) {
			titleView.setText(getString(R.string.friend_signature));
			inputMaxLength = longTextMaxLength;
			inputLimit = longTextMaxLength;
		} else if (type.equals("hobby")) {
			titleView.setText(getString(R.string.friend_hobby));
			inputMaxLength = longTextMaxLength;
			inputLimit = longTextMaxLength;
		} else { //类型不对
			// For an unrecognised type, inputLimit stays 0 and the activity finishes.
			ToastUtil.showToast(instance, getString(R.string.argument_wrong));
			finish();
		}
		
		// The counter starts at the full cap, for example 16 for a nickname.
		sizeView.setText("" + inputLimit); //设置剩余可输入字数
		// The LengthFilter refuses input past the cap. For example, a 17th character in a nickname
		// is dropped.
		contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputLimit) } );
	}
	
	/**
	 * 初始化view
	 */
	private void initViews() {
		initTitleBar();
		titleView = (TextView) findViewById(R.id.tv_title);
		sizeView = (TextView) findViewById(R.id.tv_size);
		contentEdit = (EditText) findViewById(R.id.edit_content);
		//包装editText的监听事件
		contentEdit.addTextChangedListener(new NicknameTextWatcher(
				this));
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitleText(getString(R.string.personal_information));
		titlebarView.setRightText(getString(R.string.confirm));
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setOnLeftClickListener(new ModifyUserInfoTitlebarListener(this));
		titlebarView.setOnRightClickListener(new ModifyUserInfoSaveListener(this));
	}

	/**
	 * 提交编辑过的内容
	 */
	final void submitContent() {
		//隐藏软键盘
		InputUtil.hideSoftInput(contentEdit);
		// The steps run in order: strip invalid characters, remove newlines, then reject blank
		// text. For example, "\n  " becomes "  ", which trims to empty, so a toast is shown and
		// nothing is sent.
		content = stripInvalidChars(content); // 过滤非法字符
		content = content.replaceAll("\n", "");
		if (content == null || content.trim().length() == 0) {
			ToastUtil.showToast(instance, TextUtil.getString2(R.string.content_is_null));
			return;
		}
		// After the id come twelve optional values. The nickname fills the first, the signature
		// the eleventh and the hobby the twelfth.
		if (type.equals("nickname")) {
			//修改昵称
			GirlLogic.setUserInfoReq(userManager.getFenberixId(),
					content, null, null, null, null, null, null, null, null, null, null, null);
		} else if (type.equals("signature")) {
			//修改个性签名
			GirlLogic.setUserInfoReq(userManager.getFenberixId(),
					null, null, null, null, null, null, null, null, null, null, content, null);
		} else if (type.equals("hobby")) {
			//修改兴趣爱好
			GirlLogic.setUserInfoReq(userManager.getFenberixId(),
					null, null, null, null, null, null, null, null, null, null, null, content);
		}
		// The dialog is shown after the request is sent; the guard prevents a second show while
		// one is already visible.
		if(!progressDialog.isShowing()) {
			progressDialog.setMessage(TextUtil.getString2(R.string.posting));
			progressDialog.show();
		}
	}

	static boolean isValidChar(char c) { // 判断是否为合法字符
		// Accepted: NUL, tab, LF, CR, 0x20 to 0xD7FF, and 0xE000 to 0xFFFD. Surrogate units 0xD800
		// to 0xDFFF fail every test, so both halves of a surrogate pair are dropped.
		return (c == 0x000 || c == 0x0009 || c == 0x000A || c == 0x000D
				|| (c >= 0x0020 && c <= 0xD7FF)
				|| (c >= 0xE000 && c <= 0xFFFD) || (c >= 0x10000 && c <= 0x10FFFF));
	}

	public static String stripInvalidChars(String str) {
		int len = str.length();
		StringBuilder out = new StringBuilder(len);
		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);
			if (isValidChar(c)) {
				out.append(c);
			}
		}
		return out.toString();
	}
	
	public void onSetUserInfoGirlRespEventMainThread(SetUserInfoGirlResp resp) {
		// The progress dialog is cancelled only when it exists and is showing.
		if(progressDialog != null && progressDialog.isShowing())
			progressDialog.cancel();
		
		// Only when both resultCode and result equal CODE_SUCCESS is the cache updated and the
		// screen closed.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else if(resp.getResult() == AppConstants.CODE_SUCCESS) {
			Toast.makeText(this, TextUtil.getString2(R.string.update_info_success), Toast.LENGTH_SHORT).show();
			QueryUserInfo info = userManager.getUserInfo();
			// The cached profile is written only if it belongs to the logged-in user.
			if(info.getFenberixId().equals(userManager.getFenberixId())) {
				if (type.equals("nickname")) {
					info.setNickName(content);
				} else if (type.equals("signature")) {
					info.setSignature(content);
				} else if (type.equals("hobby")) {
					info.setHobby(content);
				}
				userManager.saveUserInfo(info);
			}
			finish();
		} else {
			// This one exact backend message is replaced by the local can_not_input_this_char
			// text; any other message is shown as received.
			if(resp.getMsg().equals("\u4eb2,\u51fa\u4e86\u4e9b\u5c0f\u95ee\u9898\u54e6\uff0c\u8bf7\u91cd\u65b0\u64cd\u4f5c.")) { //后台返回
				ToastUtil.showToast(this, getString(R.string.can_not_input_this_char));
			} else {
				ToastUtil.showToast(this, resp.getMsg());
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The guard avoids registering twice on the first resume after onCreate.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this, "onSetUserInfoGirlRespEvent");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
