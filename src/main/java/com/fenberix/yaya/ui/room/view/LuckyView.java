/*
 * A LinearLayout that inflates R.layout.lucky_view and shows a lucky-gift line in its
 * gift_count_tv text view. One setContent builds bold HTML from the nickname, gift name, count and
 * money through the lucy_gift_info string; the other shows plain text. The last text set is kept
 * in content, so getContentWidth can estimate a width from it.
 */
package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DensityUtil;

public class LuckyView extends LinearLayout{
	
	private   TextView giftCountTv;
	
	private Context context;
	
	private String content;
	
	public LuckyView(Context context) {
		super(context);
		init(context);
	}
	
	public LuckyView(Context context,AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	
	public LuckyView(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		
		init(context);
	}
	
	 
    /**
     * 给各控件赋值
     */
    private void assignViews(View view)
    {  
    	giftCountTv = (TextView) view.findViewById(R.id.gift_count_tv);
    }
	
	private void init(Context context) {
		
		this.context = context;
		
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(R.layout.lucky_view, this, true);
        
        assignViews(view);
	}

	public void setContent(String nickname,String luckyname,int count,int money) {
		 // Nickname and count are wrapped in <B> tags before formatting, so the format string
		 // takes four arguments in this order. The result is rendered through Html.fromHtml.
		 content = String.format(context.getResources().getString(R.string.lucy_gift_info), "<B>"+nickname+"</B>",luckyname,"<B>"+count+"</B>",money);
		 giftCountTv.setHorizontallyScrolling(true);
		 giftCountTv.setText(Html.fromHtml(content));
	}
	
	
	/**
	 * count is not read; the text is shown as given, with no HTML parsing.
	 */
	public void setContent(String content,int count) {
		this.content = content;
		giftCountTv.setText(content);
	}
	
	
	public void setBackground(int bgId) {
		// bgId is passed to setBackgroundColor, so it is read as a color value, not a resource id.
		giftCountTv.setBackgroundColor(bgId);
	}
	
	
	public float getTextWidth(String txt){
		// A new default Paint is used, so the width is measured at the default text size, not this
		// view's.
		Paint mp=new Paint();
		Rect rect=new Rect();
		mp.getTextBounds(txt, 0, txt.length(), rect);
		return mp.measureText(txt);
	}
	
	public int getContentWidth() {
		// Allows 14 dp per character: if dip2px returns 28 for 14 dp, 10 characters give 280 px.
		// content is null until a setContent call, so calling this first throws.
		return content.length() * DensityUtil.dip2px(context, 14.0F);
	}
	

}
