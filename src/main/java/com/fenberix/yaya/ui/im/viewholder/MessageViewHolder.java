/*
 * Base for chat row holders: the adapter hands each holder a context, a sender avatar URL and a
 * nickname through setters, and each subclass implements bind to fill its views from a
 * MessageItem. The inner click listeners read the context, nickname and avatar URL from the holder
 * when tapped, so they see the values set most recently rather than those at construction. Two
 * helpers size views: one turns a width-to-height ratio into image dimensions, and the other maps
 * a voice length in seconds to a bubble width.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * 聊天消息的RecyclerViewAdapter 的 ViewHolder 定义接口
 * 
 */
public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
	
	private Context context;
	private String headIconUrl;
	private String nickname;
	private String extraTag;
	private String extraText;
	/**
	 * Created on the first setContext call and kept when the context is changed later.
	 */
	AppPreferences appPreferences;

	public MessageViewHolder(View itemView) {
		super(itemView);
	}
	
	/**
	 * The listeners and both size helpers use this context, so it must be set before they run.
	 */
	public void setContext(Context context) {
		this.context = context;
		if (appPreferences == null) {
			appPreferences = new AppPreferences(context);
		}
	}
	
	public Context getContext() {
		return this.context;
	}

	public String getHeadIconUrl() {
		return headIconUrl;
	}

	public void setHeadIconUrl(String headIconUrl) {
		this.headIconUrl = headIconUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setExtraTag(String extraTag) {
		this.extraTag = extraTag;
	}

	public String getExtraText() {
		return extraText;
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	public abstract void bind(MessageItem message);

	public class UserInfoClickListener implements View.OnClickListener {

		private Long userId;

		public UserInfoClickListener(Long userId) {
			this.userId = userId;
		}

		public void onClick(View v) {
			Intent intent = new Intent(context, ChatUserInfoActivity.class);
			intent.putExtra("USER_ID", userId);
			intent.putExtra("NICKNAME", getNickname());
			intent.putExtra("HEAD_ICON_URL", getHeadIconUrl());
			context.startActivity(intent);
		}
	}

	public class UrlClickListener implements View.OnClickListener {

		private String url;

		public UrlClickListener(String url) {
			this.url = url;
		}

		public void onClick(View v) {
			IntentLauncher.openImageViewer(context, url);
		}
	}

	/**
	 * The ratio is width over height, and empty, unparseable or zero input uses 0.75. For example,
	 * 2 gives 140dp by 70dp and 0.5 gives 100dp by 200dp. Exactly 1 counts as upright and gives a
	 * 100dp square.
	 */
	protected void setImageSizeByRatio(ImageView imageView, String ratio) {
		//默认宽高比
		float ratioDefult = 0.75f;
		float ratioValue = ratioDefult;
		if (CharSequenceUtil.isNotEmpty(ratio)) {
			try {
				float ratioTemp = Float.parseFloat(ratio);
				if (ratioTemp != 0) {
					ratioValue = ratioTemp;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		int width;
		int height;
		if(ratioValue>1){//横幅
			width = DensityUtil.dip2px(context, 140);
			height = (int) (width/ratioValue );
		}else{//竖幅
			width = DensityUtil.dip2px(context, 100);
			height = (int) (width/ratioValue);
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		imageView.setLayoutParams(params);
	}

	
	  //(屏幕宽度-总padding-最左/右间距-mic图标宽度))*比例
	protected  int computeItemWidth(int second){
		// The base width is the screen width less 172dp. For 3 seconds the result is 0.24 of it.
		// Values that match no branch, including negatives and 55 or more, get the whole base
		// width.
		int screenWidth = DensityUtil.getScreenWidth(context) -DensityUtil.dip2px(context,172);
		int result ;
		if(second ==0){
			result = screenWidth/5;
		}else if(second==1){
			result = (int) (screenWidth*0.2);
		}else if(second==2){
			result = (int) (screenWidth*0.22);
		}else if(second==3){
			result = (int) (screenWidth*0.24);
		}else if(second==4){
			result = (int) (screenWidth*0.26);
		}else if(second==5){
			result = (int) (screenWidth*0.28);
		}else if(second>5&&second<10){
			result = (int) (screenWidth*0.3);
		}else if(second>=10&&second<15){
			result = (int) (screenWidth*0.3); 
		}else if(second>=15&&second<20){
			result = (int) (screenWidth*0.4); 
		}else if(second>=20&&second<25){
			result = (int) (screenWidth*0.5); 
		}else if(second>=25&&second<30){ 
			result = (int) (screenWidth*0.6); 
		}else if(second>=30&&second<35){
			result = (int) (screenWidth*0.7); 
		}else if(second>=35&&second<40){
			result = (int) (screenWidth*0.8); 
		}else if(second>=45&&second<50){
			result = (int) (screenWidth*0.9); 
		}else if(second>=50&&second<55){
			result = (int) (screenWidth*0.95);	
		}else{
			result =screenWidth;
		}
		
		return result;
	}

}
