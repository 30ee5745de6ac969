/*
 * Shows a permission guide screen whose picture and text depend on the device brand and an OS
 * version system property, and sends the second button to a brand-specific settings screen.
 * onCreate runs initViews, then applyBrandBanner, then setListeners. applyBrandBanner must follow
 * initViews because it writes to guideImage, guideText and mateLayout. It also fills brand and
 * emui3Detected, which onClick later reads. For a brand with no specific guide, the mate layout is
 * hidden and the default layout is shown instead.
 */
package com.fenberix.yaya.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.UserProfileLauncher;

/**
 *  授权引导
 */
public class FloatBannerAuthorizationActivity extends BaseActivity implements View.OnClickListener {

	private Button autoBackButton, toAutoButton;
	
	private TextView guideText;
	private ImageView guideImage;
	
	/** 品牌 */
	private String brand = null;
	/**
	 * Set to true only when the version property passes the 3.0 tests in applyBrandBanner. onClick
	 * then starts a fixed system component instead of going through UserProfileLauncher.
	 */
	private boolean emui3Detected = false;
	
	private LinearLayout mateLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.floatbanner_authorization_activity);

		// Views must be looked up before applyBrandBanner writes to them, or it would hit null
		// fields.
		initViews();
		
		applyBrandBanner();
		
		setListeners();
	}
	
	public void initViews(){
		guideText = (TextView) findViewById(R.id.tv_guide_text);
		guideImage = (ImageView) findViewById(R.id.iv_guide);
		
		autoBackButton = (Button) findViewById(R.id.whc_btn_autoback);
		toAutoButton = (Button) findViewById(R.id.btn_toauto);
		mateLayout = (LinearLayout) findViewById(R.id.ll_mate);
		
	}

	public void setListeners(){
		autoBackButton.setOnClickListener(this);
		toAutoButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.whc_btn_autoback:
			finish();
			break;
		case R.id.btn_toauto:
			// brand is lower-cased in applyBrandBanner, which runs before any listener is
			// attached, so equals against lower-case literals works here. The brand tests mirror
			// those in applyBrandBanner.
			if (brand != null && brand.equals("xiaomi")) {
				UserProfileLauncher.openMiuiSettings(this);
			} else if (brand != null && (brand.equals("huawei") || brand.equalsIgnoreCase("honor"))) {
				if (emui3Detected) {
					// An explicit component intent opens one named activity directly. It is used
					// only when the 3.0 guide was chosen.
					Intent intent1 = new Intent();
					ComponentName comp = new ComponentName("com.huawei.systemmanager",
							"com.huawei.notificationmanager.ui.NotificationManagmentActivity");
					intent1.setComponent(comp);
					startActivity(intent1);
				} else {
					UserProfileLauncher.openEmuiSettings(this);
				}
			} else {
				// Any brand not matched above falls back to the general system settings screen.
				startActivity(new Intent(Settings.ACTION_SETTINGS));
			}

			break;
		}
	}
	
	/**
	 * 引导页内容
	 */
	public void applyBrandBanner() {
		// s is used only as a non-null condition in the third brand test.
		String s = Build.DISPLAY;

		// Lower-casing once lets every later equals check compare against lower-case literals.
		brand = Build.BRAND.toLowerCase();
		// 华为honor导航品牌
		if (Build.BRAND != null) {
			Log.w("********************", Build.BRAND);
			if (brand.equals("huawei") || brand.equalsIgnoreCase("honor")) {
				String word = "";
				String emui = UserProfileLauncher.getSystemProperty("ro.build.version.emui");
				// The contains("2.3") test alone accepts any value holding that text, so a value
				// such as "EmotionUI 2.3" passes even if the regexes do not. The 2.3 tests run
				// before the 3.0 tests, so a value holding both gets the 2.3 guide. If neither
				// version matches, the layout is left as it is.
				if (emui != null && (emui.matches(".*(?i)emotionui.*2//.3.*") || 
						emui.matches(".*(?i)emui.*2//.3.*") || emui.contains("2.3"))) {
					guideImage.setBackgroundResource(R.drawable.whc_emui2);
					guideText.setText(word);
				} else if (emui != null && (emui.matches(".*(?i)emotionui.*3//.0.*") ||
						emui.matches(".*(?i)emui.*3//.0.*") || emui.contains("3.0"))) {
					guideImage.setBackgroundResource(R.drawable.whc_emui3);
					guideText.setText(word);
					emui3Detected = true;//EMUI 3.0
				}
			}
			//小米手机导航
			else {
				if (Build.BRAND.toLowerCase().equals("xiaomi")) {
					String word = "";
					String miui = UserProfileLauncher.getSystemProperty("ro.miui.ui.version.name");
					// matches needs the whole string to match, and the leading and trailing .* let
					// "V5" appear anywhere in it. For "V6", the first test fails and the second
					// passes. Any other value leaves the layout unchanged.
					if (miui != null && miui.matches(".*V5.*")) { // MIUI5
						guideImage.setBackgroundResource(R.drawable.whc_miui5);
						guideText.setText(word);
					} else if (miui != null && miui.matches(".*V6.*")) { // MIUI6
						guideImage.setBackgroundResource(R.drawable.whc_miui6);
						guideText.setText(word);
					}
				}
				//魅族手机导航
				else if(Build.BRAND.toLowerCase().equals("meizu") && s != null){
					String word = "";
					guideImage.setBackgroundResource(R.drawable.whc_flyme);
					guideText.setText(word);
				}
				//默认导航
				else{
					// Default guide: the brand-specific block is removed from layout and the
					// generic block is shown.
					mateLayout.setVisibility(View.GONE);
					findViewById(R.id.ll_moren).setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
