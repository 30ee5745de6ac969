/*
 * Lets the user choose a gender with two check boxes and submit it, updating the cached profile
 * when the server confirms. The stored sex preselects a box: 2 checks boy, 1 checks girl, and any
 * other value leaves both unchecked. Separate listener classes, each given this activity, handle
 * the boxes, the back button and saving. Replies come through EventBus to
 * onSetUserInfoGirlRespEventMainThread; registration is dropped in onPause and restored in
 * onResume.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 更改用户性别Activity
 *
 */
public class ModifySex extends BaseActivity {
	static final String TAG = ModifySex.class.getSimpleName();
	CheckBox boyCheck; // 男生选项
	CheckBox girlCheck; // 女生选项
	/**
	 * This byte is written into the cached profile when a reply reports success.
	 */
	byte selectedSex = 0;
	/**
	 * Set in onCreate so other classes can reach the running screen.
	 */
	public static ModifySex instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_sex);
		instance = this;
		
		EventBus.getDefault().register(this, "onSetUserInfoGirlRespEvent");
		initViews();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		initTitleBar();
		boyCheck = (CheckBox) findViewById(R.id.check_boy);
		girlCheck = (CheckBox) findViewById(R.id.check_girl);

		// The stored sex is read as a byte. For example, a profile with sex 2 checks only
		// boyCheck.
		if (userManager.getUserInfo().getSex().byteValue() == 2) {
			Log.d(TAG, TextUtil.getString2(R.string.male));
			//设置当前为男生
			boyCheck.setChecked(true);
		}
		if (userManager.getUserInfo().getSex().byteValue() == 1) {
			Log.d(TAG, TextUtil.getString2(R.string.female));
			//设置当前为女生
			girlCheck.setChecked(true);
		}
		
		// The listeners are attached after the preselection, so the setChecked calls above do not
		// trigger them.
		boyCheck.setOnCheckedChangeListener(new ModifySexBoyCheckListener(this));
		girlCheck.setOnCheckedChangeListener(new ModifySexGirlCheckListener(this));
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitleText(getString(R.string.sex));
		titlebarView.setRightText(getString(R.string.confirm));
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setOnLeftClickListener(new ModifySexTitlebarListener(this));
		titlebarView.setOnRightClickListener(new ModifySexSaveListener(this));
	}
	
	/**
	 * 修改用户资料返回
	 * @param resp
	 */
	public void onSetUserInfoGirlRespEventMainThread(SetUserInfoGirlResp resp) {
		// The dialog may be absent or already hidden, so cancel is only called while it is
		// showing.
		if(progressDialog != null && progressDialog.isShowing())
			progressDialog.cancel();
		
		// A failing resultCode shows resultMsg. Only when both resultCode and result equal
		// CODE_SUCCESS is the cache changed and the screen closed; any other result shows getMsg.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else if(resp.getResult() == AppConstants.CODE_SUCCESS) {
			Toast.makeText(this, TextUtil.getString2(R.string.update_info_success), Toast.LENGTH_SHORT).show();
			QueryUserInfo info = userManager.getUserInfo();
			// The cache is written only when the cached profile belongs to the logged-in user.
			if(info.getFenberixId().equals(userManager.getFenberixId())) {
				info.setSex(selectedSex);
				userManager.saveUserInfo(info);
			}
			finish();
		} else {
			ToastUtil.showToast(this, resp.getMsg());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While paused, replies are not delivered to this activity.
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The guard prevents a second registration when onResume follows onCreate, which has
		// already registered.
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
