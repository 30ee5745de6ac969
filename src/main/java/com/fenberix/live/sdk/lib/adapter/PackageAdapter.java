/*
 * Binds a list of PackageUserInfo items to grid cells showing an icon, a name, expiry text, a
 * quantity, an unusable marker and a selection highlight. Each getView reads the item at its
 * position and fills a recycled HolderView. The highlight compares package ids against the static
 * GiftMainMenuDialog.selectPackageInfo. Icons load through ImageLoaderUtils with loading-bar
 * options.
 */
package com.fenberix.live.sdk.lib.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.dialog.GiftMainMenuDialog;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TimeUtil2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * 包裹列表适配
 */
public class PackageAdapter extends BaseAdapter {
	private static final String TAG = PackageAdapter.class.getSimpleName();
	private List<PackageUserInfo> packageItems = new ArrayList<PackageUserInfo>();
	private Context context;
	private int threadNum = 0;
	private int matThreadNum = 0;

	public PackageAdapter(Context context, List<PackageUserInfo> packageItems) {
		this.context = context;
		this.packageItems = packageItems;

	}

	@Override
	public int getCount() {
		// The list given to the constructor must be non-null; the count and item lookups use it
		// directly.
		return packageItems.size();
	}

	@Override
	public Object getItem(int position) {
		return packageItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		HolderView holder;

		// The holder is created only with a fresh inflation and is stored as the view's tag;
		// recycled views reuse it.
		if (convertView == null) {
			holder = new HolderView();
			convertView = View.inflate(context, R.layout.live_sdk_has_prop_list_item, null);

			holder.live_sdk_txt_gift_name = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_name);
			holder.live_sdk_iv_gift_icon = (ImageView) convertView.findViewById(R.id.live_sdk_iv_gift_icon);
			holder.live_sdk_des_content_tv = (TextView) convertView.findViewById(R.id.live_sdk_des_content_tv);
			holder.live_sdk_car_uring_now_iv = (ImageView) convertView.findViewById(R.id.live_sdk_car_uring_now_iv);
			holder.live_sdk_layout_gift_item = (LinearLayout) convertView.findViewById(R.id.live_sdk_layout_gift_item);
			holder.tv_gift_count = (TextView) convertView.findViewById(R.id.tv_gift_count);
			holder.gift_usable = (TextView) convertView.findViewById(R.id.gift_usable);

			convertView.setTag(holder);

		} else {
			holder = (HolderView) convertView.getTag();

		}
		// Binding runs inside a try that catches only ConcurrentModificationException. If that
		// exception is thrown, the cell keeps whatever its recycled view showed before.
		try {
			PackageUserInfo packageItem = packageItems.get(position);
			// Hidden on every bind, so no cell ever shows this icon.
			holder.live_sdk_car_uring_now_iv.setVisibility(View.GONE);
			// 显示礼物图片
			ImageLoaderUtils.displayImageWithOptions(packageItem.getItemIconUrl(), holder.live_sdk_iv_gift_icon, DisplayOptions.loadingBarOptions());
			Log.d("TEST", "icon:" + packageItem.getItemIconUrl() + "---- icon2:" + ImageUtil.toAbsoluteUrl(packageItem.getItemIconUrl()));

			holder.live_sdk_txt_gift_name.setText(packageItem.getItemName());
			// The expire time is treated as seconds: it is multiplied by 1000 and formatted
			// against the current millisecond clock. For example, an expiry 3600 seconds ahead
			// becomes 3,600,000 ms past now. A null expiry shows the never-expire text instead.
			if (packageItem.getExpireTime() != null) {

				// 显示礼物的有效时间
				holder.live_sdk_des_content_tv.setText(TimeUtil2.formatElapsedShort(packageItem.getExpireTime() * 1000, System.currentTimeMillis()) + context.getString(R.string.expire_time));
			} else {
				holder.live_sdk_des_content_tv.setText(context.getString(R.string.never_expire));

			}

			holder.tv_gift_count.setVisibility(View.VISIBLE);
			holder.tv_gift_count.setText("" + packageItems.get(position).getItemQuantity());
			// Usable 0 shows the unusable marker and any other value hides it; both branches are
			// needed because cells are recycled.
			if (packageItem.getUsable() == 0) {
				holder.gift_usable.setVisibility(View.VISIBLE);
			} else {
				holder.gift_usable.setVisibility(View.GONE);
			}
			// Highlighted only when the selected package id is non-null and equals this item's id.
			if (GiftMainMenuDialog.selectPackageInfo != null && GiftMainMenuDialog.selectPackageInfo.getPackageId() != null && GiftMainMenuDialog.selectPackageInfo.getPackageId().equals(packageItem.getPackageId())) {
				holder.live_sdk_layout_gift_item.setSelected(true);
			} else {
				holder.live_sdk_layout_gift_item.setSelected(false);
			}

		} catch (ConcurrentModificationException e) {
		}

		return convertView;
	}

	class HolderView {
		TextView live_sdk_txt_gift_name;
		ImageView live_sdk_iv_gift_icon;
		TextView live_sdk_des_content_tv;
		ImageView live_sdk_car_uring_now_iv;
		TextView tv_gift_count;
		TextView gift_usable;
		LinearLayout live_sdk_layout_gift_item;
	}
}
