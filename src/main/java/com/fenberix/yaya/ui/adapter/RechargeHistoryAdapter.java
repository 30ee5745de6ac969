/*
 * Lists recharge records, each row showing account type, amount, creation time and a status tag
 * with a matching icon. Rows are inflated once and rebound through a ViewHolder kept in the view's
 * tag. The state string decides which pair of tag and icon backgrounds is used.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryReChargeDetailInfo;
import com.fenberix.yaya.util.CharSequenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 充值记录适配器
 */
public class RechargeHistoryAdapter extends BaseAdapter {

	private Context context;
	
	private List<QueryReChargeDetailInfo> records;
	
	/**
	 * The list is kept as given and is read again on every getCount and getView call.
	 */
	public RechargeHistoryAdapter(final Context context, final List<QueryReChargeDetailInfo> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.recharge_history_item_change, null);
			
			holder.accountType = (TextView) convertView.findViewById(R.id.tv_account_type);
			holder.count = (TextView) convertView.findViewById(R.id.tv_count);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tag = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.tagIcon = (ImageView) convertView.findViewById(R.id.ic_recharge_tag_icon);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		QueryReChargeDetailInfo rInfo = records.get(position);

		// The account type is written only when it is non-empty; otherwise a reused row keeps its
		// previous text.
		if(CharSequenceUtil.isNotEmpty(rInfo.getUserType())){
			holder.accountType.setText(rInfo.getUserType());
		}
		
		// The amount has a trailing space added and is written only when it is not null.
		if(rInfo.getDouya() != null){
            holder.count.setText(rInfo.getDouya()+" ");
		}
        // create_time is in seconds since the epoch.
        long unixtime = rInfo.getCreate_time();
        // The 1000L multiplier makes the product a long in milliseconds, e.g. 90 seconds becomes
        // 90000 ms.
        Date date = new Date(unixtime * 1000L);
        SimpleDateFormat dateFormat;
        // The pattern uses the device's default locale and time zone, and a new formatter is built
        // for each bind.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.time.setText(dateFormat.format(date));

        // A null or empty state leaves the tag and icon backgrounds from the row's previous
        // binding.
        if (CharSequenceUtil.isNotEmpty(rInfo.getState())) {
			if (rInfo.getState().equals("1")) {//成功
                holder.tag.setBackgroundResource(R.drawable.ic_recharge_tag_ok);
				holder.tagIcon.setBackgroundResource(R.drawable.ic_recharge_tag_ok_icon);
			} else if (rInfo.getState().equals("2")) {//失败
                holder.tag.setBackgroundResource(R.drawable.ic_recharge_tag_error);
				holder.tagIcon.setBackgroundResource(R.drawable.ic_recharge_tag_error_icon);
			} else if (rInfo.getState().equals("3")) {
                holder.tag.setBackgroundResource(R.drawable.ic_recharge_tag_error);
				holder.tagIcon.setBackgroundResource(R.drawable.ic_recharge_tag_error_icon);
			} else {//处理中
                holder.tag.setBackgroundResource(R.drawable.ic_recharge_tag_ing);
				holder.tagIcon.setBackgroundResource(R.drawable.ic_recharge_tag_ing_icon);
			}
		}
		
		return convertView;
	}
	
	private class ViewHolder{
		TextView accountType;
		TextView count;
		TextView time;//充值时间
		TextView tag;//充值成功或失败
		/**
		 * The status icon drawn next to the tag, changed together with it for each state.
		 */
		ImageView tagIcon;
	}

}
