/*
 * Shows one exercise's details from data carried in the launching intent: the serialized
 * ExerciseInfo under "info" supplies the icon, name, title and time span, while the project,
 * reward, comment and rule texts arrive as separate string extras. onCreate closes the page when
 * "info" is missing. Otherwise it binds the views first and fills them second, because fillData
 * writes into the views that initViews looks up.
 */
package com.fenberix.yaya.ui.exercise;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.view.widget.MyTitlebarView;

public class ExerciseDetailPage extends BaseActivity {
	
	private ImageView iconView;
	private TextView nameText;
	private TextView projectText;
	private TextView timeText;
	private TextView ruleText;
	private TextView jiangliText;
	private TextView commentText;

	private ExerciseInfo info;
	
	private String project;
	private String jiangli;
	private String comment;
	private String rule;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.excrcise_detail_page);
		
		// Without an ExerciseInfo there is nothing to show, so the activity finishes, and the else
		// branch keeps view setup and filling from running on a null info.
		info = (ExerciseInfo) getIntent().getSerializableExtra("info");
		if(info == null){
			finish();
		}else{
			initViews();
			project = getIntent().getStringExtra("project");
			jiangli = getIntent().getStringExtra("jiangli");
			comment = getIntent().getStringExtra("comment");
			// A missing string extra comes back null, and a TextView shows a null text as empty.
			rule = getIntent().getStringExtra("rule");
			fillData();
		}
	}

	private void initViews(){
		initTitleBar();
		iconView = (ImageView) findViewById(R.id.iv_icon);
		nameText = (TextView) findViewById(R.id.tv_name);
		projectText = (TextView) findViewById(R.id.tv_project);
		timeText = (TextView) findViewById(R.id.tv_time);
		ruleText = (TextView) findViewById(R.id.tv_rule);
		jiangliText = (TextView) findViewById(R.id.tv_jiangli);
		commentText = (TextView) findViewById(R.id.tv_comment);
		// The icon height is half the screen width. For example, a screen 1080 px wide gives a 540
		// px tall image stretched across the row.
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth/2);
		iconView.setLayoutParams(lp);
	}
	
	private void initTitleBar(){
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitle(info != null ? info.getExerciseName() : "");
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setOnLeftClickListener(new ExerciseDetailBackListener(this));
	}
	
	private void fillData(){
		ImageLoaderUtils.displayImageWithOptions(info.getExerciseIconUrl(), iconView, DisplayOptions.roomIconOptions());
		nameText.setText("【" + info.getExerciseName() + "】");
		timeText.setText(TimeUtil2.formatDateTime(info.getStartTime()) + " / " + TimeUtil2.formatDateTime(info.getEndTime()));
		projectText.setText(project);
		ruleText.setText(rule);
		jiangliText.setText(jiangli);
		commentText.setText(comment);
	}
}
