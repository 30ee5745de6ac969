/*
 * List adapter for the lottery history, with one row per QueryLotteryRecord showing the date, the
 * item name and a button whose look depends on the receive and delivery status. Rows with
 * receiveStatus 0 or 5 get a clickable button carrying its record and position as view tags. The
 * adapter's single onClick reads these tags back and forwards them to an OnRecordClickListener.
 * Row views are reused through a HistoryViewHolder stored as the row view's tag.
 */
package com.fenberix.yaya.ui.luckylottery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;
import com.fenberix.yaya.ui.luckylottery.LuckyLotteryHistoryActivity;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

public class HistoryAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * The log tag is taken from LuckyLotteryHistoryActivity, so this adapter's logs share that
	 * screen's tag.
	 */
	private static final String TAG = LuckyLotteryHistoryActivity.class.getSimpleName();

	private Context context = null;
	/**
	 * Kept by reference as passed in; getCount calls size() on it without a null check, so it must
	 * not be null.
	 */
	private List<QueryLotteryRecord> records;
	private OnRecordClickListener listener;

	public HistoryAdapter(Context context, List<QueryLotteryRecord> records) {
		this.context = context;
		this.records = records;
	}

	public void setOnRecordClickListener(OnRecordClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// Checks for null, unlike getCount, but a position out of range still throws from
		// List.get.
		return records == null ? null : records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder = null;
		if (convertView == null) {
			holder = new HistoryViewHolder();
			// Inflated with a null parent, so the list does not apply the layout's root layout
			// parameters.
			convertView = LayoutInflater.from(context).inflate(R.layout.lucky_lottery_history_list_item_layout, null);
			holder.dateTv = (TextView) convertView.findViewById(R.id.lucky_lottery_history_item_date_tv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.lucky_lottery_history_item_name_tv);
			holder.receiveBtn = (Button) convertView.findViewById(R.id.lucky_lottery_history_item_receive_btn);
			convertView.setTag(holder);
		} else {
			holder = (HistoryViewHolder) convertView.getTag();
		}
		QueryLotteryRecord record = records.get(position);
		int receiveStatus = record.getReceiveStatus();
		// Status 0 or 5 makes the button active: it shows the have_to_giveup text, gets padding
		// and a transparent background, and carries the data onClick needs.
		if (receiveStatus == 5 || receiveStatus == 0) {
			holder.receiveBtn.setClickable(true);
			holder.receiveBtn.setTag(record);
			// The position goes under its own key so the plain tag can hold the record; both are
			// rewritten on each bind because the button is reused across rows.
			holder.receiveBtn.setTag(R.id.lucky_lottery_history_position_tag_id, position);
			holder.receiveBtn.setOnClickListener(this);
			holder.receiveBtn.setPadding(DensityUtil.dip2px(context, 20.0F), DensityUtil.dip2px(context, 8.0F),
					DensityUtil.dip2px(context, 20.0F), DensityUtil.dip2px(context, 8.0F));
			holder.receiveBtn.setText(TextUtil.getString2(R.string.have_to_giveup));
			holder.receiveBtn.setTextColor(context.getResources().getColor(R.color.lucky_lottery_activity_info));
			// A background color of 0 is fully transparent.
			holder.receiveBtn.setBackgroundColor(0);
		} else if (receiveStatus == 1) {
			// A null delivery status is treated as 2, which shows the same text as 1.
			int deliveryStatus = record.getDeliveryStatus() == null ? 2 : record.getDeliveryStatus();
			holder.receiveBtn.setBackgroundColor(0);
			// Clickable is cleared because a recycled row may have been made clickable by the 0 or
			// 5 branch.
			holder.receiveBtn.setClickable(false);
			switch (deliveryStatus) {
				case 0 :
					holder.receiveBtn.setText(TextUtil.getString2(R.string.posting_stats));
					holder.receiveBtn.setTextColor(context.getResources().getColor(
							R.color.lucky_lottery_history_item_commit));
					break;
				case 1 :
				case 2 :
					holder.receiveBtn.setText(TextUtil.getString2(R.string.send_out_stats));
					holder.receiveBtn.setTextColor(context.getResources().getColor(
							R.color.lucky_lottery_history_item_delivery));
					break;
			}
		}
		holder.dateTv.setText(record.getCreateTime());
		holder.nameTv.setText(record.getItemName());
		return convertView;
	}

	@Override
	public void onClick(View v) {
		Log.d(TAG, "onClick");
		QueryLotteryRecord record = (QueryLotteryRecord) v.getTag();
		// The position is read from the second tag that getView set next to the record.
		int position = (Integer) v.getTag(R.id.lucky_lottery_history_position_tag_id);
		// Without a listener the tap is only logged.
		if (record != null && listener != null) {
			listener.onClick(position, record);
		}
	}

	/**
	 * 
	 * 列表项视图
	 * 
	 * ***/
	static class HistoryViewHolder {
		TextView dateTv = null;
		TextView nameTv = null;
		/** 按钮，可能为领取，也有可能为状态，与receiveStatus字段有关联关系 **/
		Button receiveBtn = null;
	}

	/**
	 * 
	 * 按钮领取事件
	 * 
	 * ****/
	public interface OnRecordClickListener {
		/**
		 * position is the adapter position, which is the index into the records list.
		 */
		void onClick(int position, QueryLotteryRecord record);
	}
}
