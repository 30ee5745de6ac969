/*
 * Popup that lists preset chat messages, numbered from 1, and lets the user pick one to send. The
 * caller supplies the inflated content view, which must contain the list view. The constructor
 * sizes the popup and sets its touch behavior. initViews then attaches an adapter over the
 * caller's list and a MessageItemClickListener, which forwards the pick and dismisses the popup.
 */
package com.fenberix.yaya.ui.room.star;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.yaya.R;

import java.util.ArrayList;
import java.util.List;

public class MessagePopupWindow extends PopupWindow {


	private Context context;
	private View contentView;

	private ListView listView;
	/**
	 * The constructor replaces this list with the caller's own list object, and the adapter reads
	 * it on every call.
	 */
	private List<String> messages = new ArrayList<String>();
	OnMessageSendListener listener;
    MessageListAdapter adapter ;
    
	public MessagePopupWindow(Context context, List<String> messages , int width , int height, OnMessageSendListener listener , View contentView) {
		super(contentView);
		this.context = context;
		this.messages = messages;
		this.listener = listener;
		this.contentView = contentView;
		this.setWidth(width);
		this.setHeight(height);
		this.setBackgroundDrawable(new BitmapDrawable());		
		this.setOutsideTouchable(true);
		// Being focusable lets the list take touch and key input while the popup is shown.
		this.setFocusable(true);
		this.setContentView(contentView);
		
		// initViews needs contentView already stored, since it looks up the list inside it.
		initViews();

	}
	
	private void initViews() {
		listView = (ListView)contentView.findViewById(R.id.live_sdk_star_msg_list);
		
		adapter = new MessageListAdapter();
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}
	
	class MessageListAdapter extends BaseAdapter{
		
		public MessageListAdapter() {
			super();
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
           
			MessageViewHolder holder = null;
			// Rows are recycled: a new row is inflated only when none is passed in, and its holder
			// is kept in the tag so later calls skip findViewById.
			if(view == null){
				holder = new MessageViewHolder();
				
				view = View.inflate(context, R.layout.live_sdk_star_send_msg_list_item, null);
				holder.numberView = (TextView)view.findViewById(R.id.live_sdk_star_send_msg_number);
				holder.contentView = (TextView)view.findViewById(R.id.live_sdk_star_send_msg_content);
				
				view.setTag(holder);
			}
			
			holder = (MessageViewHolder)view.getTag();
			
			// Numbers start at 1, so position 0 shows "1" and position 4 shows "5".
			Integer number = position + 1;
			holder.numberView.setText("" + number);
			
			String text = messages.get(position);
			holder.contentView.setText(text);		
			
			return view;
		}
		
		/**
		 * Caches the two text views of one row so a recycled row can be refilled directly.
		 */
		class MessageViewHolder{
			TextView numberView;
			TextView contentView;
		}
	}

	/**
	 * 消息发送回调
	 *
	 */
	public interface OnMessageSendListener {
		/**
		 * Receives the text of the chosen preset message.
		 */
		void onClickSendMsg(String text);
	}

}
