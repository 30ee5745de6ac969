/*
 * Binds PlayGiftInfo entries to gift cells that show a type badge, a star level or price, a
 * selection highlight and an icon from a local cache. Missing icons are fetched by at most three
 * concurrent FileDownloadThreads. These report through onDownloadFinished, which on success posts
 * to mHandler to call notifyDataSetChanged, so the next bind decodes the cached file. The
 * highlight compares gift ids against the static GiftMainMenuDialog.selectPlayGiftInfo.
 */
package com.fenberix.live.sdk.lib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 娱乐互动礼物展示adapter
 *
 */
public class PwGiftAdapter extends BaseAdapter implements OnDownloadListener{
	private List<PlayGiftInfo> pwGiftInfos = new ArrayList<PlayGiftInfo>();
	private Context mContext;
	private String TAG = PwGiftAdapter.class.getSimpleName();
	/**
	 * Icon downloads in flight: raised in getView, lowered in onDownloadFinished, and capped at
	 * three.
	 */
	private int threadNum =0;
	
	public PwGiftAdapter(Context context,List<PlayGiftInfo> pwGiftInfos){
		this.mContext = context;
		this.pwGiftInfos = pwGiftInfos;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return pwGiftInfos == null?0:pwGiftInfos.size();
	}

	@Override
	public PlayGiftInfo getItem(int position) {
		// Out-of-range positions past the end return null rather than throwing.
		return  pwGiftInfos != null && position < pwGiftInfos.size()?pwGiftInfos.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.live_sdk_gift_list_item, null);
			
			holder.live_sdk_layout_gift_item = (LinearLayout) convertView.findViewById(R.id.live_sdk_layout_gift_item);
			holder.giftIcon = (ImageView) convertView.findViewById(R.id.live_sdk_iv_gift_icon);
			holder.giftName =  (TextView)convertView.findViewById(R.id.live_sdk_txt_gift_name);
			holder.giftPrice = (TextView)convertView.findViewById(R.id.live_sdk_txt_gift_price);
			holder.parentView = (View) convertView.findViewById(R.id.live_sdk_iv_parent_icon);
			holder.pw_girl_type_icon_iv=(ImageView)convertView.findViewById(R.id.pw_girl_type_icon_iv);
			convertView.setTag(holder);
		}
		// The tag is read on both paths, since a fresh view had its holder attached just above.
		holder = (ViewHolder) convertView.getTag();
		// The parent icon is hidden on every bind, so it never appears in this grid.
		holder.parentView.setVisibility(View.GONE);
		PlayGiftInfo info = pwGiftInfos.get(position);
		
		// Null entries skip all binding, so their recycled cell keeps the previous entry's
		// content.
		if(info!=null){
			// 判断是否是武将或女神礼物
			if ("4".equals(info.getGiftType())) {//武将
				// Types "4" and "3" show a badge drawable and put the star level in the price
				// field, reading null as 0; star level 5 gives "5" plus the star-level label. The
				// price branches below never match these two types, so the star text stays.
				holder.pw_girl_type_icon_iv.setVisibility(View.VISIBLE);
				holder.pw_girl_type_icon_iv.setImageResource(R.drawable.pw_type_of_zj);
				Integer starLevel  = info.getStarLevel();
				if (starLevel == null) {
					starLevel = 0;
				}
				holder.giftPrice.setText(starLevel + mContext.getString(R.string.star_level));
			}else if("3".equals(info.getGiftType())){//女神
				holder.pw_girl_type_icon_iv.setVisibility(View.VISIBLE);
				holder.pw_girl_type_icon_iv.setImageResource(R.drawable.pw_type_of_girl);
				Integer starLevel  = info.getStarLevel();
				if (starLevel == null) {
					starLevel = 0;
				}
				holder.giftPrice.setText(starLevel + mContext.getString(R.string.star_level));
			}else{
				// Other types hide the badge and drop its bitmap, so a recycled cell does not
				// carry over an old badge.
				holder.pw_girl_type_icon_iv.setVisibility(View.GONE);
				holder.pw_girl_type_icon_iv.setImageBitmap(null);
			}

			// Highlighted only when the selected gift id is non-null and equals this entry's id.
			if(GiftMainMenuDialog.selectPlayGiftInfo!=null&&GiftMainMenuDialog.selectPlayGiftInfo.getGiftId()!=null&&GiftMainMenuDialog.selectPlayGiftInfo.getGiftId().equals(info.getGiftId())){
				holder.live_sdk_layout_gift_item.setSelected(true);
			}else{
				holder.live_sdk_layout_gift_item.setSelected(false);
			}
			// 判断是免费礼物还是收费礼物
			if(info!=null&&info.getGiftType().equals("1")){
				// Type "1" and type "5" show the price with the jifen label; a null or 0 price
				// prints "0.0" instead, while 20 prints "20" plus the label.
				Integer price = info.getPrice();
				if(price == null)
					price = 0;
				if(price!= null && price != 0){
					String jiagequ = price + mContext.getString(R.string.jifen);
					holder.giftPrice.setText("" + jiagequ);
				}else{
					String jiagequ = "0.0" + mContext.getString(R.string.jifen);
					holder.giftPrice.setText(jiagequ);
				}
			}else if(info!=null&&info.getGiftType().equals("5")){
				Integer price = info.getPrice();
				if(price!= null && price != 0){
					String jiagequ = price + mContext.getString(R.string.jifen);
					holder.giftPrice.setText("" + jiagequ);
				}else{
					String jiagequ = "0.0" + mContext.getString(R.string.jifen);
					holder.giftPrice.setText(jiagequ);
				}
			}else if(info!=null&&info.getGiftType().equals("110")){
				// Type "110" picks the label from the currency type: "1" douya, "27" gift card,
				// "31" jifen, and anything else, including null, coin. A null or 0 price prints
				// "0.0" with that label. Types outside 1, 3, 4, 5 and 110 leave whatever price
				// text the recycled cell held.
				Integer price = info.getPrice();
				if(price!= null && price != 0){
					String jiagequ = "";
					if(info.getCurrencyType()!=null&&info.getCurrencyType().equals("1")){
						jiagequ = price + mContext.getString(R.string.douya);
					}else if(info.getCurrencyType()!=null&&info.getCurrencyType().equals("27")){
						jiagequ = price + mContext.getString(R.string.gift_card);
					}else if(info.getCurrencyType()!=null&&info.getCurrencyType().equals("31")){
						jiagequ = price + mContext.getString(R.string.jifen);
					}else{
						jiagequ = price + mContext.getString(R.string.coin);
					}
					holder.giftPrice.setText("" + jiagequ);
				}else{
					String jiagequ = "";
					if(info.getCurrencyType()!=null&&info.getCurrencyType().equals("1")){
						jiagequ = "0.0" + mContext.getString(R.string.douya);
					}else if(info.getCurrencyType()!=null&&info.getCurrencyType().equals("27")){
						jiagequ = "0.0" + mContext.getString(R.string.gift_card);
					}else if(info.getCurrencyType()!=null&&info.getCurrencyType().equals("31")){
						jiagequ ="0.0" + mContext.getString(R.string.jifen);
					}else{
						jiagequ = "0.0" +  mContext.getString(R.string.coin);
					}
					holder.giftPrice.setText(jiagequ);
				}
			}
			String giftName = info.getGiftName();
			holder.giftName.setText("" + giftName);
			
			
			// 加载礼物icon
			String iconUrl = ImageUtil.toAbsoluteUrl(info.getGiftUrl());
			// The URL is made absolute before it both names the cache file and is downloaded, so
			// the file written matches the file decoded here.
			String iconPath = ConfigManager.getInstance().getStorageDir() + "/live/gift1" + File.separator + FileUtil.getNewFileNameByUrl(iconUrl);
			Bitmap iconBitmap = null;
			try{
				iconBitmap = BitmapFactory.decodeFile(iconPath);	
			}catch(Exception e){
				
			}
			// A download starts only when there is no cached bitmap, the state is 0, the URL is
			// non-empty and fewer than three downloads are running. Marking the state 2 first
			// prevents a duplicate download on later binds.
			if(iconBitmap==null && info.iconDownloadState==0 && (iconUrl!=null && iconUrl.length()>0) && threadNum<3){
				info.iconDownloadState = 2;
				try{
					threadNum++;
					FileDownloadThread iconDownloadThread = new FileDownloadThread("", iconUrl, iconPath, this, position);
					iconDownloadThread.start();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			// Without a cached bitmap the default icon is set, so recycled cells never show
			// another gift's image.
			if(iconBitmap!=null){
				holder.giftIcon.setImageBitmap(iconBitmap);
			}else{
				holder.clear();
			}
		}
		
		
		return convertView;
	}
	
	// 礼物详情视图控件
	private static class ViewHolder {
		LinearLayout live_sdk_layout_gift_item;
		ImageView giftIcon;
		ImageView pw_girl_type_icon_iv;
		View parentView;
		TextView giftName;
		TextView giftPrice;
		public void clear() {
			giftIcon.setImageResource(R.drawable.live_sdk_gift_default_icon);
		}
	}

	@Override
	public void onDownloadProgress(String url, int allFileLen, int curPos,
			int type) {
		
		
	}
	
	@Override
	public void onDownloadFinished(int state, String url, String downloadPath,
			int type) {
		// Frees a slot on every outcome. A failed download deletes its file and leaves
		// iconDownloadState at 2, so getView does not try that gift again.
		threadNum--;
		switch(state){
		case 1:
			Log.d(TAG, "礼物icon下载成功："+downloadPath);
			mHandler.sendEmptyMessage(0);
			break;
		default:
			Log.d(TAG, "礼物icon下载失败："+downloadPath);
			FileUtil.deleteDownloadFile(downloadPath);
			break;
		}
	
	}

	/**
	 * Built with the no-argument constructor, this handler is tied to the looper of the thread
	 * that creates the adapter; download callbacks post here so notifyDataSetChanged runs on that
	 * thread.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			notifyDataSetChanged();
		}
	};
}
