/*
 * Inflates a fixed layout and attaches UserLevelEmptyClick to its back button; the screen loads no
 * data and keeps no state.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Bundle;
import android.widget.Button;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;

/**
 * 个人中心经验空等级
 */
public class UserLevelEmptyActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_level_empty_layout);
		init();
	}

	private void init() {
		final Button btn_back = (Button) this.findViewById(R.id.btn_back);
		// 返回事件
		btn_back.setOnClickListener(new UserLevelEmptyClick(this));

	}
}
