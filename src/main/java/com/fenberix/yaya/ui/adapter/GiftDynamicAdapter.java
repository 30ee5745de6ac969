/*
 * List adapter for a feed of gift records. Each row shows the sender's avatar, level with a sex
 * icon, nickname or ID, send time, gift name and quantity, and charm and wealth badges, on
 * alternating white and light grey backgrounds. Two device checks, made once in the constructor,
 * combine with each record's cartoon URL and quantity to decide whether a playback link is shown
 * and which click listener the playback area gets. Avatar clicks reach OnGiftActionListener
 * through GiftAvatarClickListener, which reads the package-visible listener and records fields.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.girl.GiftRecord;
import com.fenberix.yaya.util.DeviceUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;

import java.util.List;

public class GiftDynamicAdapter extends BaseAdapter {

	private Context context;
	private boolean playCartoon = false;

	/**
	 * Consulted only for records that have a cartoon URL. It chooses between
	 * GiftRecordClickListener, used for any quantity, and the quantity-gated
	 * GiftRecordSlotClickListener.
	 */
	private boolean supportBigGift = false;

	/**
	 * Package-visible so that the click listener classes in this package can reach the callback
	 * and the list; it is null until setListener is called.
	 */
	OnGiftActionListener listener;
	List<GiftRecord> records;

	/**
	 * Row callbacks; onAvatarClick is invoked by GiftAvatarClickListener with the record shown in
	 * that row and its position.
	 */
	public interface OnGiftActionListener {

	    public void onPlayClick(GiftRecord record, int position);
	    public void onAvatarClick(GiftRecord record, int position);
	}

	public GiftDynamicAdapter(Context context, List<GiftRecord> records) {
		this.context = context;
		this.records = records;
		// playCartoon takes the result of isCapableDevice; every playback option below
		// depends on it being true.
		playCartoon = DeviceUtils.isCapableDevice(context);
		// Both device flags are computed once per adapter, not on each bind.
		supportBigGift = DeviceUtils.isModelSupported();
	}

	public void setListener(OnGiftActionListener listener) {
	    this.listener = listener;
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
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gift_dynamic_adapter, null);
			holder = new ViewHolder();
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.list_view_all);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_focus_head);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.tv_focus_nickname);
			holder.idText = (TextView) convertView.findViewById(R.id.tv_focus_id);
			holder.charmIcon = (ImageView) convertView.findViewById(R.id.iv_focus_charm);
			holder.wealthIcon = (ImageView) convertView.findViewById(R.id.iv_focus_wealth);
			holder.commentText = (TextView) convertView.findViewById(R.id.tv_focus_comments);
			holder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_data_time);
			holder.playbackText = (TextView) convertView.findViewById(R.id.tv_playback);
			holder.playbackLayout = (LinearLayout) convertView.findViewById(R.id.ll_playback);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.clearBackground(holder);

		// Lists pass non-negative positions, so the remainder is 0 or 1. Even rows get white and
		// odd rows get #f2f3f5; for example, row 3 is grey.
		switch (position % 2) {
		case 0:
			holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			break;
		case 1:
			holder.rootLayout.setBackgroundColor(Color.parseColor("#f2f3f5"));
			break;
		}

		// Underlines the playback link; setFlags replaces all of the paint's existing flags with
		// this single flag.
		holder.playbackText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Any exception from starting the avatar load is logged and swallowed, so the rest of the
		// row is still filled.
		try {
			ImageLoaderUtils.displayImageWithOptions(records.get(position).getIconUrl(), holder.avatar,
					DisplayOptions.headCornerOptions());
		} catch (Exception e) {
			Log.d("GiftDynamicAdapter", "image error");
		}
		// A new listener is built on each bind and captures this position, so a recycled view
		// reports the record it currently shows.
		holder.avatar.setOnClickListener(new GiftAvatarClickListener(this, position));
		if (records.get(position).getLevel() != null) {
			// For example, level 12 shows as "Lv:12".
			holder.levelText.setText("Lv:" + records.get(position).getLevel());// 送礼时的等级
		}
		// 1 代表女生，其他代表男生
		if (records.get(position).getSex() != null) {

			if (records.get(position).getSex() == 1) {

				Drawable drawable = context.getResources().getDrawable(R.drawable.mini_women_icon);

				// setCompoundDrawables draws a drawable only within bounds already set on it, so
				// bounds are taken from the drawable's minimum size first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

				holder.levelText.setCompoundDrawables(drawable, null, null, null);
			} else {

				Drawable drawable = context.getResources().getDrawable(R.drawable.mini_man_icon);

				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

				holder.levelText.setCompoundDrawables(drawable, null, null, null);

			}
		}
		// Falls back to the numeric ID when there is no nickname, so ID 1234 shows as "1234".
		if (records.get(position).getNickname() != null) {
			holder.nicknameText.setText(records.get(position).getNickname());
		} else {
			holder.nicknameText.setText(records.get(position).getFenberixId() + "");
		}

		holder.idText.setText("(ID:" + records.get(position).getFenberixId() + ")");
		holder.timeText.setText(TimeUtil2.formatChineseMonthDayTime(records.get(position).getSendTime()));
		// Both parts are required; "Rose" and 3 give "Rose*3". Otherwise the text is cleared so a
		// recycled row shows nothing.
		if (records.get(position).getGiftName() != null && records.get(position).getGiftQuantity() != null) {
			holder.commentText.setText(records.get(position).getGiftName() + "*" + records.get(position).getGiftQuantity());
		} else {
			holder.commentText.setText("");
		}
		// A null or empty badge URL shows the default icon instead, which also replaces any badge
		// left by a previous row.
		if (records.get(position).getCharmUrl() != null && !records.get(position).getCharmUrl().equals("")) {
			ImageLoaderUtils.displayImage(records.get(position).getCharmUrl(), holder.charmIcon);
		} else {
			holder.charmIcon.setImageResource(R.drawable.default_charm_icon);
		}

		if (records.get(position).getWealthUrl() != null && !records.get(position).getWealthUrl().equals("")) {
			ImageLoaderUtils.displayImage(records.get(position).getWealthUrl(), holder.wealthIcon);
		} else {
			holder.wealthIcon.setImageResource(R.drawable.default_wallet_icon);
		}

		// Unboxed in the comparisons below, so each comparison checks it for null first.
		Integer quantity = records.get(position).getGiftQuantity();
		Log.d("GiftDynamicAdapter", "isPlayCartoon:" + playCartoon + "isSupportBigGift:"
				+ supportBigGift + "大礼物：" + records.get(position).getCartoonUrl());
		if (TextUtil.isNotBlank(records.get(position).getCartoonUrl())) {

			// Defaults for a record with a cartoon URL: the link is hidden and the area gets
			// EmptyGiftClickListener. The checks below may override both.
			holder.playbackText.setVisibility(View.GONE);
			holder.playbackLayout.setOnClickListener(new EmptyGiftClickListener(this, position));
			if (playCartoon) {
				// With playCartoon true and supportBigGift false, a quantity of 10 keeps the link
				// hidden, while 66 shows it with GiftRecordSlotClickListener.
				if (supportBigGift) {
					Log.d("GiftDynamicAdapter", "大礼物");
					holder.playbackText.setVisibility(View.VISIBLE);
					holder.playbackLayout.setOnClickListener(new GiftRecordClickListener(this, position));
				} else {

					// If this test fails, the playback text stays hidden as set above.
					if (quantity != null && quantity >= 66) {
						holder.playbackText.setVisibility(View.VISIBLE);
						holder.playbackLayout.setOnClickListener(new GiftRecordSlotClickListener(this, position));
					}
				}
			}
		} else {

			// Without a cartoon URL, the link appears only on a capable device with a quantity of
			// 66 or more. For example, 100 shows it with GiftRecordItemClickListener, while a null
			// quantity hides it.
			if (playCartoon && quantity != null && quantity >= 66) {

				holder.playbackText.setVisibility(View.VISIBLE);
				holder.playbackLayout.setOnClickListener(new GiftRecordItemClickListener(this, position));
			} else {

				holder.playbackText.setVisibility(View.GONE);
				holder.playbackLayout.setFocusable(false);
				holder.playbackLayout.setOnClickListener(new EmptyGiftClickListener(this, position));
			}
		}

		return convertView;
	}

	private class ViewHolder {

		public LinearLayout rootLayout;
		public ImageView avatar;
		public TextView nicknameText;
		public TextView idText;
		public TextView levelText;
		public ImageView charmIcon;
		public ImageView wealthIcon;
		public TextView commentText;
		public TextView timeText;
		/**
		 * These are private, but getView can still use them, because Java lets an outer class
		 * access its nested class's private members.
		 */
		private TextView playbackText;
        private LinearLayout playbackLayout;


		/**
		 * Takes the holder as an argument rather than using this. getView passes the holder
		 * itself, and colour 0 makes the root fully transparent until the alternating colour is
		 * applied.
		 */
		public void clearBackground(ViewHolder holder) {

			if (holder != null) {
				holder.rootLayout.setBackgroundColor(0);
			}
		}
	}
}
