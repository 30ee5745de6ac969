/*
 * Renders rich push messages whose JSON lies in the item's tech_text: each bind parses it with
 * Gson into a RichPush and reads the items of its message object. The two card holders show item
 * 0's title, cover and summary, and give the card a listener that hands item 0 to SkipHandler. The
 * list holder shows every item through a RichMsgMultiItemAdapter and routes row taps by position.
 * JSON syntax errors are caught and printed, leaving the row as its previous bind left it.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichMultiItem;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.ui.adapter.RichMsgMultiItemAdapter;
import com.fenberix.yaya.ui.im.ChatAdapter;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.ScrollListView;

import java.util.List;

public class RichMessageHolders {

	
	/**
	 * 富媒体卡片（带更多按钮）
	 */
	public static class RichCardMoreHolder extends MessageViewHolder {
		
		public TextView moreButton;
		public View layout;
		public TextView title;
		public ImageView cover;
		public TextView summary;

		
		public RichCardMoreHolder(View itemView) {
			super(itemView);
			layout = itemView.findViewById(R.id.layout);
			title = (TextView) itemView.findViewById(R.id.tv_title);
			cover = (ImageView) itemView.findViewById(R.id.iv_cover);
			summary = (TextView) itemView.findViewById(R.id.tv_summary);
			moreButton = (TextView) itemView.findViewById(R.id.btn_more);
		}

		public void bind(final MessageItem item) {
			String tech_text = item.getTech_text();
			// The cover size comes from a layout params object shared through ChatAdapter, and it
			// is set before parsing so it applies even when the JSON is bad.
			cover.setLayoutParams(ChatAdapter.itemLayoutParams);
			Gson gson = new Gson();
			try {
				RichPush push = gson.fromJson(tech_text, RichPush.class);
				// An empty title is shown as a single space rather than as empty text.
				if(CharSequenceUtil.isNotEmpty(push.getMsgObject().getItems().get(0).getTitle())){
					title.setText(push.getMsgObject().getItems().get(0).getTitle());
				}else{
					title.setText(" ");
				}
				ImageLoaderUtils.displayImage(push.getMsgObject().getItems().get(0).getCoverUrl(), cover, DisplayOptions.roomIconOptions());
				if(TextUtil.isNotBlank(push.getMsgObject().getItems().get(0).getSummary())){
					summary.setText("" + push.getMsgObject().getItems().get(0).getSummary());
					summary.setVisibility(View.VISIBLE);
				}else{
					// The summary is hidden here and shown again above when a recycled view
					// gets a card with a summary.
					summary.setVisibility(View.GONE);
				}
				// Set only after a successful parse; a failed parse keeps the previous listener.
				layout.setOnClickListener(new RichCardMoreClickListener(this,push));
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * 富媒体卡片
	 */
	public static class RichCardHolder extends MessageViewHolder {
		
		
		public View layout;
		public TextView title;
		public ImageView cover;
		public TextView summary;

		
		public RichCardHolder(View itemView) {
			super(itemView);
			layout = itemView.findViewById(R.id.layout);
			title = (TextView) itemView.findViewById(R.id.tv_title);
			cover = (ImageView) itemView.findViewById(R.id.iv_cover);
			summary = (TextView) itemView.findViewById(R.id.tv_summary);
		}

		public void bind(final MessageItem item) {
			String tech_text = item.getTech_text();
			Gson gson = new Gson();
			try {
				RichPush push = gson.fromJson(tech_text, RichPush.class);
				title.setText(""+push.getMsgObject().getItems().get(0).getTitle());
				ImageLoaderUtils.displayImage(push.getMsgObject().getItems().get(0).getCoverUrl(), cover, DisplayOptions.roomIconOptions());
				
				// Unlike the card with a more button, the summary here is always set and never
				// hidden.
				summary.setText("" + push.getMsgObject().getItems().get(0).getSummary());
				layout.setOnClickListener(new RichCardClickListener(this,push));
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 富媒体列表
	 */
	public static class RichListHolder extends MessageViewHolder {
		
		
		public ScrollListView  list;

		
		public RichListHolder(View itemView) {
			super(itemView);
			list = (ScrollListView) itemView.findViewById(R.id.scrollview);
		}

		public void bind(final MessageItem item) {
			String tech_text = item.getTech_text();
			Gson gson = new Gson();
			try {
				RichPush push = gson.fromJson(tech_text, RichPush.class);
				List<RichMultiItem> items = push.getMsgObject().getItems();
				// A new adapter on each bind holds this message's item list, and the click
				// listener indexes the same list, so row positions match.
				RichMsgMultiItemAdapter adapter = new RichMsgMultiItemAdapter(getContext(),items);
				list.setAdapter(adapter);
				list.setOnItemClickListener(new RichListItemClickListener(this, push));
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}

}
