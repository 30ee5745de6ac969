/*
 * Feeds a grid of GiftInfo entries: entries whose id is -1 use a free-item layout, and all others
 * use a priced gift layout with a price, a currency label and a selection highlight. Priced cells
 * first look for their icon in a local cache directory. When the icon is missing and fewer than
 * three downloads are running, a FileDownloadThread fetches it and reports back through
 * onDownloadFinished. On success that callback posts to mHandler, which calls
 * notifyDataSetChanged, so getView runs again and now decodes the cached file. The highlight
 * reflects whatever the static GiftMainMenuDialog selection fields hold when a cell is bound.
 */
package com.fenberix.live.sdk.lib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.ui.room.view.TimeProgressBar;
import com.fenberix.yaya.ui.room.view.TimeView;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼物展示适配类
 */
public class LuckyInfoAdapter extends BaseAdapter implements OnDownloadListener {
	private LayoutInflater myInflater = null;
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();
	private Context mContext;
	private static final String TAG = "GiftInfoAdapter";
	private static final int GIFT_TYPE = 0;
	private static final int FREE_TYPE = 1;
	/**
	 * Count of icon downloads started and not yet finished: raised in getView, lowered in
	 * onDownloadFinished, and checked against three before a new download starts.
	 */
	private int threadNum ;
	private int yellow;
	private int giftNameColor;
	private int giftPriceColor;
	public LuckyInfoAdapter(Context context,List<GiftInfo> list){
		mContext = context;
		myInflater = LayoutInflater.from(context);
		this.mList = list;
		// Colors are resolved once here so getView can switch text colors per cell without
		// resource lookups; yellow is used for type "138" gifts.
		yellow = mContext.getResources().getColor(R.color.yellow);
		giftNameColor = mContext.getResources().getColor(R.color.black);
		giftPriceColor =  mContext.getResources().getColor(R.color.gift_price);
	}
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells.
		return mList == null?0:mList.size();
	}

	public Object getItem(int position) {
		// Positions at or past the end return null; negative positions are not checked.
		return mList != null && position < mList.size()?mList.get(position):null;
	}
	@Override
	public int getViewTypeCount() {
		// Two view types keep free rows and gift rows in separate recycle pools, so a convertView
		// handed to getView always carries the holder class that the casts below expect.
		return 2;
	}
	@Override
	public int getItemViewType(int position) {
		 // Id -1 marks the free entry; for example, a list whose first GiftInfo has id -1 renders
		 // position 0 with the free layout and every other position with the gift layout.
		 return mList.get(position).getId()==-1 ? FREE_TYPE : GIFT_TYPE; 
	}
	
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GiftInfo mInfo = mList.get(position);
		if (getItemViewType(position) == FREE_TYPE) {
			FreeHolder holder;
			if (convertView == null) {
				convertView = myInflater.inflate(R.layout.live_sdk_gift_list__free_item, null);
				holder = new FreeHolder();
    			holder.live_sdk_layout_gift_item = (LinearLayout) convertView.findViewById(R.id.live_sdk_layout_gift_item);
    			holder.iv_gift_icon = (ImageView) convertView.findViewById(R.id.live_sdk_iv_gift_icon);
    			holder.txt_gift_name = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_name);
    			holder.txt_gift_price = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_price);
    			holder.tv_free_count= (TimeView) convertView.findViewById(R.id.tv_free_count);
    			holder.progressBar= (TimeProgressBar) convertView.findViewById(R.id.progressBar);
    			convertView.setTag(holder);
			} else {
				holder = (FreeHolder) convertView.getTag();
			}
			holder.txt_gift_price.setText(mContext.getString(R.string.lottery_free_txt));
			ImageLoaderUtils.displayImage(mInfo.getIconUrl(), holder.iv_gift_icon,
					DisplayOptions.buildOptions(R.drawable.live_sdk_gift_default_icon, 0));
		    // Concatenating with an empty string shows a null name as the text "null" rather than
		    // throwing.
		    holder.txt_gift_name.setText(""+mInfo.getName());
		} else {
			ViewHolder holder;
			if (convertView == null) {
				convertView = myInflater.inflate(R.layout.live_sdk_gift_list_item, null);
				holder = new ViewHolder();
				holder.live_sdk_layout_gift_item = (LinearLayout) convertView.findViewById(R.id.live_sdk_layout_gift_item);
				holder.iv_gift_icon = (ImageView) convertView.findViewById(R.id.live_sdk_iv_gift_icon);
				holder.iv_parent_icon = (ImageView) convertView.findViewById(R.id.live_sdk_iv_parent_icon);
				holder.txt_gift_name = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_name);
				holder.txt_gift_price = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_price);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Resets the icon to the default drawable first, because a recycled cell still holds
			// the previous gift's bitmap and this gift's cached icon may not exist yet.
			holder.clear();
			// Both branches set colors because recycled cells keep the colors of their earlier
			// binding.
			if (mInfo.getType().equals("138")) {
				holder.txt_gift_name.setTextColor(yellow);
				holder.txt_gift_price.setTextColor(yellow);
			} else {
				holder.txt_gift_name.setTextColor(giftNameColor);
				holder.txt_gift_price.setTextColor(giftPriceColor);
			}
			holder.txt_gift_name.setText(mInfo.getName());
			// Node "1" entries show the parent icon and a selection prompt in place of a price,
			// and they skip the selection highlight below.
			if ("1".equals(mInfo.getNode())) {
				holder.iv_parent_icon.setVisibility(View.VISIBLE);
				holder.txt_gift_price.setText(mContext.getString(R.string.select_type));
			} else {
				holder.iv_parent_icon.setVisibility(View.GONE);
				// Currency "1" shows the price with the douya label, or the free text when the
				// price is null or 0; for example, price 50 gives "50" plus the douya string. Any
				// other currency always prints a number with the jifen label, using 0 for null.
				if("1".equals(mInfo.getCurrencyType())){
					Integer priceInt = 0;
					if (mInfo.getPrice() != null) {
						priceInt = mInfo.getPrice();
					}
					if (priceInt == 0) {
		    	    	holder.txt_gift_price.setText(mContext.getString(R.string.lottery_free_txt));
					}else {
		    	    	holder.txt_gift_price.setText((priceInt/1)+mContext.getString(R.string.douya));
					}
				}else {
					Integer priceInt = 0;
					if (mInfo.getPrice() != null) {
						priceInt = mInfo.getPrice();
					}
					holder.txt_gift_price.setText(priceInt + mContext.getString(R.string.jifen));						
				}
				// A cell is highlighted when its id equals the id of selectLuckyInfo or, failing
				// that, of specialGiftInfo; null selections or null ids fall through to
				// unselected.
				if(GiftMainMenuDialog.selectLuckyInfo!=null&&GiftMainMenuDialog.selectLuckyInfo.getId()!=null&&GiftMainMenuDialog.selectLuckyInfo.getId().equals(mInfo.getId())){
					holder.live_sdk_layout_gift_item.setSelected(true);
				}else if(GiftMainMenuDialog.specialGiftInfo!=null&&GiftMainMenuDialog.specialGiftInfo.getId()!=null&&GiftMainMenuDialog.specialGiftInfo.getId().equals(mInfo.getId())){
					holder.live_sdk_layout_gift_item.setSelected(true);
				} else {
					holder.live_sdk_layout_gift_item.setSelected(false);
				}
			}
			// 加载礼物icon
			String iconPath = ConfigManager.getInstance().getStorageDir() + "/live/gift1" + File.separator + FileUtil.getNewFileNameByUrl(mInfo.getIconUrl());
			// The cache path joins the storage dir, /live/gift1 and a name derived from the icon
			// URL, so the downloader below writes the same file that this decode reads. A missing
			// file decodes to null, which is what triggers a download.
			Bitmap iconBitmap = null;
			try{
				iconBitmap = BitmapFactory.decodeFile(iconPath);	
			}catch(Exception e){
				
			}
			// Setting iconDownloadState to 2 before starting stops later binds of the same gift
			// from starting a second download. Cells turned away by the three-download cap get
			// another chance on a later getView.
			if(iconBitmap==null && mInfo.iconDownloadState==0 && (mInfo.getIconUrl()!=null && mInfo.getIconUrl().length()>0) && threadNum<3){
				mInfo.iconDownloadState = 2;
				try{
					threadNum++;
					Log.d(TAG, "开始下载礼物icon : "+mInfo.getIconUrl());
					// This adapter is passed as the listener, so completion arrives in
					// onDownloadFinished.
					FileDownloadThread iconDownloadThread = new FileDownloadThread("", mInfo.getIconUrl(), iconPath, this, position);
					iconDownloadThread.start();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			if(iconBitmap!=null){
				holder.iv_gift_icon.setImageBitmap(iconBitmap);
			}
		}
		return convertView;
	}

	// 礼物详情视图控件
	private static class ViewHolder {
		LinearLayout live_sdk_layout_gift_item;
		ImageView iv_gift_icon;
		ImageView iv_parent_icon;
		TextView txt_gift_name;
		TextView txt_gift_price;
		public void clear() {
			iv_gift_icon.setImageResource(R.drawable.live_sdk_gift_default_icon);
		}
	}
	
	// 礼物详情视图控件
	private static class FreeHolder {
		LinearLayout live_sdk_layout_gift_item;
		ImageView iv_gift_icon;
		ImageView iv_parent_icon;
		TextView txt_gift_name;
		TextView txt_gift_price;
		TimeView tv_free_count;
		TimeProgressBar progressBar;
	}
	
	@Override
	public void onDownloadProgress(String url, int allFileLen, int curPos, int type) {
	}
	@Override
	public void onDownloadFinished(int state, String url, String downloadPath, int type) {
		// Frees a download slot whatever the outcome. On failure the file at downloadPath is
		// deleted, and the gift's iconDownloadState stays 2, so getView does not retry it.
		threadNum--;
		switch(state){
		case 1:
			Log.d(TAG, "礼物icon下载成功："+downloadPath);
			// The refresh goes through mHandler so that notifyDataSetChanged runs on that
			// handler's looper rather than on the calling thread.
			mHandler.sendEmptyMessage(0);
			break;
		default:
			Log.d(TAG, "礼物icon下载失败："+downloadPath);
			FileUtil.deleteDownloadFile(downloadPath);
			break;
		}
	}
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
		
	};
	
	/**
	 * Rebinds only the visible cell whose GiftInfo id equals id. Children are indexed from the
	 * first visible position: with start 8 and a match at position 10, the view used is child 2.
	 * The loop stops at the first match; a null id or no match changes nothing.
	 */
	public void updateSingleRow(GridView listView, Long id) {
	    if (listView != null) {
	        int start = listView.getFirstVisiblePosition();
	        for (int i = start, j = listView.getLastVisiblePosition(); i <= j; i++)
	            if (id != null && listView.getItemAtPosition(i) instanceof GiftInfo
	                    && id.equals(((GiftInfo) listView.getItemAtPosition(i)).getId())) {
	                View view = listView.getChildAt(i - start);
	                // The existing child is passed as convertView, so getView updates it in place
	                // and the returned view can be ignored.
	                getView(i, view, listView);
	                break;
	            }
	    }
	}
	
	
	/**
	 * 事件ID 0,礼物下载成功更新数据源
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any message triggers a full refresh; the message code is not read.
			notifyDataSetChanged();
		}
	};



}
