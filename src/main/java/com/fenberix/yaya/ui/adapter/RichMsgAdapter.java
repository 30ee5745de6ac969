/*
 * Renders rich push messages in four row layouts chosen by each item's type: multi-article (0, and
 * any unknown type), single article (1), time stamp (2) and game card (3). Rows of types 0, 1 and
 * 3 parse the item's content as JSON into a RichPush with Gson and read its msgObject items. The
 * single and game rows use only the first item. The multi row hands the whole item list to a
 * nested RichMsgMultiItemAdapter. Taps go to RichMsgSingleClickListener,
 * RichMsgMultiItemClickListener and RichMsgGameClickListener, which read context from this
 * adapter.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.RichMsgItem;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichMultiItem;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.view.widget.ScrollListView;

import java.util.List;

public class RichMsgAdapter extends BaseAdapter{

	/**
	 * Must exceed every value getItemViewType returns (0 to 3), since ListView requires each row
	 * type to be below this count.
	 */
	private static int VIEW_TYPE_COUNT = 4;
	Context context;
	private List<RichMsgItem> items;
	private LayoutInflater inflater;
	/**
	 * Overwritten on each getView call; it holds only the type of the row currently being bound.
	 */
	private int currentViewType;
	private ProgressDialog progressDialog;
	
	/**
	 * Cover size for single-article rows, computed once from the screen width.
	 */
	private LinearLayout.LayoutParams layoutParams;
	
	public RichMsgAdapter(Context context, List<RichMsgItem> items, ProgressDialog progressDialog) {
		this.context = context;
		this.items  = items;
		inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		this.progressDialog = progressDialog;
		// The cover is the screen width minus 48dp wide and half that high: if dip2px returns 144
		// on a 1080-pixel screen, the cover is 936 by 468.
		int imageWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 48);
		int imageHeight = imageWidth / 2;
		layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		int viewType = 0;
    	// Types 0 to 3 map to themselves; any other value, such as 5 or -1, falls back to 0 and is
    	// drawn as a multi-article row.
    	switch (items.get(position).getType()) {
		case 0:
			viewType = 0;
			break;
		case 1:
			viewType = 1;
			break;
		case 2:
			viewType = 2;
			break;
		case 3:
		    viewType = 3;
		    break;
		default:
			viewType = 0;
			break;
		}
		return viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//视图类型
		currentViewType = getItemViewType(position);
		
		// Each branch inflates its own layout and holder. The cast on reuse holds because ListView
		// only passes back a convert view of the same type.
		if(currentViewType == 1) {	//单图文视图类型
			RichMsgSingleViewHolder singleViewHolder = null;
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.rich_msg_single, null);
				
				singleViewHolder = new RichMsgSingleViewHolder();
				singleViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
				singleViewHolder.summaryText = (TextView) convertView.findViewById(R.id.tv_summary);
				singleViewHolder.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
				singleViewHolder.moreButton = (TextView) convertView.findViewById(R.id.btn_more);
				singleViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				convertView.setTag(singleViewHolder);
			}else {
				singleViewHolder = (RichMsgSingleViewHolder) convertView.getTag();
			}
			
			String content = items.get(position).getContent();
			// Set on every bind, so recycled rows get the computed size too.
			singleViewHolder.coverImage.setLayoutParams(layoutParams);
			try {
				// Only malformed JSON is caught; the content must carry a msgObject with at least
				// one item.
				RichPush richPush = new Gson().fromJson(content, RichPush.class);
			
				//标题
				if(CharSequenceUtil.isNotEmpty(richPush.getMsgObject().getItems().get(0).getTitle())) {
					singleViewHolder.titleText.setText(richPush.getMsgObject().getItems().get(0).getTitle());
				}else {
					singleViewHolder.titleText.setText(" ");
				}
				
				//封面
				ImageLoaderUtils.displayImage(richPush.getMsgObject().getItems().get(0).getCoverUrl(), singleViewHolder.coverImage, DisplayOptions.groupIconOptions());
				
				//摘要
				if(TextUtil.isNotBlank(richPush.getMsgObject().getItems().get(0).getSummary())) {
					singleViewHolder.summaryText.setText("" + richPush.getMsgObject().getItems().get(0).getSummary());
					singleViewHolder.summaryText.setVisibility(View.VISIBLE);
				}else {
					// Hidden here; made visible again when this view is recycled for a row
					// that has one.
					singleViewHolder.summaryText.setVisibility(View.GONE);
				}
				
				//跳转
				singleViewHolder.layout.setOnClickListener(new RichMsgSingleClickListener(this, richPush));
			} catch (JsonSyntaxException e) {
				// On a parse failure the stack trace is printed and the row is returned as bound
				// so far.
				e.printStackTrace();
			}
		}else if(currentViewType == 2) {
			RichMsgTimeViewHolder timeViewHolder = null;
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_time_item, null);
				
				timeViewHolder = new RichMsgTimeViewHolder();
				timeViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(timeViewHolder);
			}else {
				timeViewHolder = (RichMsgTimeViewHolder) convertView.getTag();
			}
			
			// The item's time is formatted by TimeUtil2.formatSmartTime before display.
			timeViewHolder.timeText.setText("" + TimeUtil2.formatSmartTime(items.get(position).getTime()));
			
		}else if(currentViewType == 0){
			RichMsgMultiViewHolder multiViewHolder = null;
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.rich_msg_multi, null);
				multiViewHolder = new RichMsgMultiViewHolder();
				multiViewHolder.scrollList = (ScrollListView) convertView.findViewById(R.id.scrollview);
				convertView.setTag(multiViewHolder);
			}else {
				multiViewHolder = (RichMsgMultiViewHolder) convertView.getTag();
			}
			
			
			String content = items.get(position).getContent();
			
			try {
				RichPush richPush = new Gson().fromJson(content, RichPush.class);
				
				List<RichMultiItem> itemList = richPush.getMsgObject().getItems();
				
				// A new nested adapter is built from the parsed list on every bind, so the inner
				// rows always belong to this message.
				RichMsgMultiItemAdapter adapter = new RichMsgMultiItemAdapter(context, itemList);
				multiViewHolder.scrollList.setAdapter(adapter);
				// The listener keeps the same RichPush, so an inner row's position indexes the
				// same item list that the nested adapter shows.
				multiViewHolder.scrollList.setOnItemClickListener(new RichMsgMultiItemClickListener(this, richPush));
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			
		}else if(currentViewType == 3) {
		    RichMsgGameViewHolder gameViewHolder = null;
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.rich_msg_game, null);
                
                gameViewHolder = new RichMsgGameViewHolder();
                gameViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                gameViewHolder.summaryText = (TextView) convertView.findViewById(R.id.tv_summary);
                gameViewHolder.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
                gameViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
                convertView.setTag(gameViewHolder);
            }else {
                gameViewHolder = (RichMsgGameViewHolder) convertView.getTag();
            }
            
            String content = items.get(position).getContent();
            
            try {
                Log.d("TEST", "----------------------contenxt:" + content);
                RichPush richPush = new Gson().fromJson(content, RichPush.class);
                gameViewHolder.titleText.setText("" + richPush.getMsgObject().getItems().get(0).getTitle());
                ImageLoaderUtils.displayImage(richPush.getMsgObject().getItems().get(0).getCoverUrl(), gameViewHolder.coverImage, DisplayOptions.groupIconOptions());
                gameViewHolder.summaryText.setText("" + richPush.getMsgObject().getItems().get(0).getSummary());
                // The whole card is the tap target and acts on the first item.
                gameViewHolder.layout.setOnClickListener(new RichMsgGameClickListener(this, richPush));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
		}
		// Every type reaches one of the four branches, because getItemViewType only returns 0 to
		// 3.
		return convertView;
	}
	
	/*
	 * 单图文：ListView item的 ViewHolder
	 */
	private class RichMsgSingleViewHolder {
		TextView titleText; //标题
		ImageView coverImage; //封面
		TextView summaryText; //摘要
		
		TextView moreButton;	//更多按钮
		LinearLayout layout;
	}
	
	/*
	 * 多图文：ListView item的 ViewHolder
	 */
	private class RichMsgMultiViewHolder {
		/**
		 * Inner list that shows every article of a multi-article message.
		 */
		ScrollListView scrollList;
	}
	
	/*
	 * 时间视图
	 */
	private class RichMsgTimeViewHolder {
		TextView timeText;
	}
	
	/*
	 * 包含图片、标题和摘要的视图
	 */
	
	private class RichMsgGameViewHolder {
	    TextView titleText; //标题
        ImageView coverImage; //封面
        TextView summaryText; //摘要
        
        LinearLayout layout;
	}
	
}
