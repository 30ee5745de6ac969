/*
 * Shows the user's popularity value as a percentage. A non-zero "hotValue" extra is shown
 * directly; zero or missing sends a query through UserLogic. The reply arrives via EventBus in
 * onQueryUserHotRespMainThread. Any failure puts an error text on the tag view and gives it a
 * MyPowerClickListener. The loading and success states clear that listener again.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserHotInfoResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 显示用户人气值页面
 */
public class MyPowerActivity extends BaseActivity {
	
	private TextView powerView; //用户人气值view
	private TextView methodView; //人气提升方法view
	private TextView tagView; //人气值说明view
	/**
	 * 0 is the default when no extra is given, so a real value of 0 also causes a query.
	 */
	private int hotValue = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_power_activity);
		EventBus.getDefault().register(this, "onQueryUserHotResp");	
		
		hotValue = getIntent().getIntExtra("hotValue", 0);
		initViews();
		
		if(hotValue == 0) {
			queryHotValue();
		} else {
			tagView.setText(R.string.my_power2);
			powerView.setText(hotValue + "%");
			tagView.setOnClickListener(null);
		}
	}
	
	/**
	 * 查询用户人气值
	 */
	final void queryHotValue(){
		// The click listener is cleared while a request is pending, so taps on the tag do nothing
		// during loading.
		tagView.setText(R.string.loading_power);
		tagView.setOnClickListener(null);
		
		UserLogic.queryUserHotInfoReq(userManager.getFenberixId());
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitleRes(R.string.my_power);
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setOnLeftClickListener(new MyPowerTitlebarListener(this));
	}

	/**
	 * 初始化view
	 */
	private void initViews(){
		initTitleBar();
		tagView = (TextView) findViewById(R.id.tv_power_tag);
		powerView = (TextView) findViewById(R.id.tv_power);
		methodView = (TextView) findViewById(R.id.tv_method);
		// Html.fromHtml wraps the resource text in <u> so it shows underlined.
		methodView.setText(Html.fromHtml("<u>" + getString(R.string.power_method) + "</u>"));
	}
	
	public void onQueryUserHotRespMainThread(QueryUserHotInfoResp resp){
		//校验返回结果
		if(GuildUtils.checkResult(resp, true, this)){
			showLoadError();
		}else{
			//根据返回结果码进行相关逻辑处理
			if(GuildUtils.isSuccessCode(resp.getResult())){
				// A success code with a null hot value is still handled as an error. A value of
				// 37, for example, is shown as "37%".
				if(resp.getHotValue() != null) {
					tagView.setText(R.string.my_power2);
					powerView.setText(resp.getHotValue() + "%");
					tagView.setOnClickListener(null);
				} else 
					showLoadError();
			}else{
				showLoadError();
			}
		}
	}

	/**
	 * 加载人气值错误处理
	 */
	private void showLoadError() {
		tagView.setText(R.string.loading_power_error);
		// Only this error state makes the tag clickable.
		tagView.setOnClickListener(new MyPowerClickListener(this));
	}
}
