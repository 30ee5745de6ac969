/*
 * A LinearLayout that inflates R.layout.marquee_view and fills its icon and text views for a gift
 * marquee. setContent writes the nickname, the room name formatted through marquee_gift_tq, the
 * gift name, and the count with an X in front; the icon view is looked up but not set here.
 */
package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class MarqueeView extends LinearLayout{
	
	private ImageView iv_marquee_icon;
	
	private TextView tv_room_name;
	
	private Context context;
	
	private TextView tv_nickname;
	
	private TextView tv_gift_name;
	
	private TextView gift_count_tv;
	
	public MarqueeView(Context context) {
		super(context);
		init(context);
	}
	
	public MarqueeView(Context context,AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	
	public MarqueeView(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		
		init(context);
	}
	
	private void init(Context context) {
		
		this.context = context;
		
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(R.layout.marquee_view, this, true);
        
        iv_marquee_icon = (ImageView) view.findViewById(R.id.iv_marquee_icon);//图标
        tv_room_name = (TextView) view.findViewById(R.id.tv_room_name);//房间名字
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);//用户昵称
        tv_gift_name = (TextView) view.findViewById(R.id.tv_gift_name);//礼物名称
        gift_count_tv = (TextView) view.findViewById(R.id.gift_count_tv);//礼物数量
	}

	public void setContent(String nickname,String roomname,String giftname,int count) {
		tv_nickname.setText(nickname);
		// The room name view is written twice, and the second, formatted value is the one shown. A
		// count of 5 shows as X5.
		tv_room_name.setText(nickname);
		tv_room_name.setText(String.format(context.getString(R.string.marquee_gift_tq),roomname));
		tv_gift_name.setText(giftname);
		gift_count_tv.setText("X" + count);
	}

}
