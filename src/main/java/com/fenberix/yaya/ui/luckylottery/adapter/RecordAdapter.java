/*
 * List adapter for current lottery records, showing for each row the nickname, a formatted
 * get_something_for_lott line with the item name, and the create time. The list can be replaced
 * with setRecords and may be null, in which case the adapter reports no rows. Row views are reused
 * through a RecordViewHolder kept as the view's tag.
 */
package com.fenberix.yaya.ui.luckylottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

public class RecordAdapter extends BaseAdapter {

	private Context context;
	private List<QueryLotteryRecord> records;

	public RecordAdapter(Context context, List<QueryLotteryRecord> records) {
		this.context = context;
		this.records = records;
	}

	/**
	 * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setRecords(List<QueryLotteryRecord> records) {
		this.records = records;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks getView for a row.
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records != null ? records.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when rows move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder = null;
		if (convertView == null) {
			holder = new RecordViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.lucky_lottery_cur_record_list_item_layout,
					null);
			holder.nameTv = (TextView) convertView.findViewById(R.id.lucky_lottery_cur_record_item_name_tv);
			holder.resultTv = (TextView) convertView.findViewById(R.id.lucky_lottery_cur_record_item_result_tv);
			holder.dateTv = (TextView) convertView.findViewById(R.id.lucky_lottery_cur_record_item_date_tv);
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		// No null check is needed here, because a null list gives a count of 0 and getView is not
		// reached.
		QueryLotteryRecord record = records.get(position);
		holder.nameTv.setText(record.getNickname());
		// The item name is the single format argument of the get_something_for_lott string.
		holder.resultTv.setText(TextUtil.getFormattedString(R.string.get_something_for_lott,
				new Object[]{record.getItemName()}));
		holder.dateTv.setText(record.getCreateTime());
		return convertView;
	}

	/**
	 * 
	 * 列表项
	 * 
	 * ***/
	class RecordViewHolder {
		TextView nameTv;
		TextView resultTv;
		TextView dateTv;
	}
}
