/*
 * Shows a burn-after-reading picture message. onCreate reads the image URL, flag and list position
 * from the intent, then loads the picture through SnapImageLoadListener and passes touches on the
 * root layout to SnapTouchListener. Those helpers and the countdown classes read and change this
 * activity's package-visible views, imageFlag and countdown directly. The timer belongs to this
 * activity and is cancelled in onDestroy.
 */
package com.fenberix.yaya.ui.snapchat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 阅后即焚弹出窗口
 */
public class SnapChatActivity extends BaseActivity implements View.OnClickListener{
	
    /** 离开按钮 */
	private ImageButton backButton;
	/** 内容标题 */
	TextView contentText;
	/** 图片 */
	ImageView picImage;
	/** 进度条 */
	ProgressBar loadingProgress;
	/** 倒计时 */
    TextView countdownText;
    /** 布局 */
    private FrameLayout rootLayout;
    
    /** 消息图片地址 */
    private String imageUrl;
    /** 消息标记 */
    int  imageFlag;
    /** 消息位置 */
    int position;
    
	/** 时间控件 */
    Timer timer = new Timer();
    /** 倒计时时间 */
    int countdown = 3;
    /** 当前界面模式 */
    private final int mode = 1;
    /**
     * One task instance serves the activity's whole lifetime, and a TimerTask can be scheduled
     * only once. The touch listener keeps to this by clearing imageFlag before it schedules the
     * task.
     */
    TimerTask countdownTask = new CountdownTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.snapchat_activity);
		//初始化数据
		imageUrl = getIntent().getStringExtra("image_url");
		// A missing flag counts as 0, the already-viewed state.
		imageFlag = getIntent().getIntExtra("image_flag", 0);
		position = getIntent().getIntExtra("position", 0);
		//初始化控件
		initViews();
		//加载图片
		ImageLoaderUtils.displayImage(imageUrl, picImage, DisplayOptions.roomIconOptions(), new SnapImageLoadListener(this));
		//加载布局触摸事件
		rootLayout.setOnTouchListener(new SnapTouchListener(this));
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btn_back);
		contentText = (TextView) findViewById(R.id.tv_content);	
		picImage = (ImageView) findViewById(R.id.iv_pic);		
		loadingProgress = (ProgressBar) findViewById(R.id.progressBar);		
		rootLayout = (FrameLayout) findViewById(R.id.layout);
		backButton.setOnClickListener(this);
		countdownText = (TextView) findViewById(R.id.tv_time);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		 case R.id.btn_back:
			 finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer keeps any further countdown ticks from reaching this activity after
		// it is destroyed.
		timer.cancel();
		super.onDestroy();
	}

	

}
