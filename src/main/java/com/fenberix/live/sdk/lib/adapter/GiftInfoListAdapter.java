/*
 * Adapts GiftInfo entries for a list that mixes two row layouts: entries with id -1 use a
 * free-gift layout and all others a priced layout. Priced rows take their icon from a cached file
 * under the storage dir; when the file is missing, getView starts a FileDownloadThread, capped at
 * three at once by threadNum, and marks the entry as downloading. onDownloadFinished frees a slot
 * and, on success, posts to mHandler, whose notifyDataSetChanged makes getView run again and pick
 * up the new file. Selection highlighting reads the static GiftMainMenuDialog.selectGiftInfo.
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
 * 房间礼物 adapter
 *
 */
public class GiftInfoListAdapter extends BaseAdapter implements OnDownloadListener {

    /**
     * Tag used for the download log messages.
     */
    private static final String TAG  = "GiftInfoAdapter";

    /** 上下文 */
    private Context mContext;

    /**
     * Row type values returned by getItemViewType; they must stay below getViewTypeCount so
     * recycled views match their layout.
     */
    private static final int GIFT_TYPE = 0;
    private static final int FREE_TYPE = 1;

    /** 扩充inflated ( 填充)，用于将一个布局xml实例化为一个view */
    private LayoutInflater myInflater = null;

    private List<GiftInfo> mList = new ArrayList<GiftInfo>(); // 礼物列表

    /**
     * Created with no looper argument, so it is bound to the constructing thread's looper;
     * download completions post here so the refresh runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };

    private int yellow;
    private int giftNameColor;
    private int giftPriceColor;

    /**
     * Number of icon downloads in flight: raised in getView before a thread starts, lowered in
     * onDownloadFinished.
     */
    private int threadNum;

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (FREE_TYPE and
        // GIFT_TYPE).
        return 2;//这里有2个Item的layout清单文件，所以设置为2
    }

    @Override
    public int getItemViewType(int position) {
        // An id of -1 marks the free-gift row; any other id is a priced gift.
        return mList.get(position).getId() == -1 ? FREE_TYPE : GIFT_TYPE;//这里的position是指collection集合的下标
    }

    public GiftInfoListAdapter(Context context, List<GiftInfo> list) {
        super();
        mContext = context;
        myInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference; getItemViewType and getView index it without a
        // null check.
        mList = list;
        yellow = mContext.getResources().getColor(R.color.yellow);
        giftNameColor = mContext.getResources().getColor(R.color.black);
        giftPriceColor = mContext.getResources().getColor(R.color.gift_price);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if(null == mList){
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the list size return null instead of throwing.
        if(null != mList && position < mList.size()){
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftInfo gift = this.mList.get(position);
        // Because getItemViewType separates the layouts, a recycled convertView here always
        // carries a FreeHolder, not a ViewHolder.
        if (getItemViewType(position) == FREE_TYPE) {
            FreeHolder holder = null;
            if(convertView == null){
                convertView = myInflater.inflate(R.layout.live_sdk_gift_list__free_item2, null);
                holder = new FreeHolder();
                holder.live_sdk_layout_gift_item = (LinearLayout) convertView.findViewById(R.id.live_sdk_layout_gift_item);

                holder.iv_gift_icon = (ImageView) convertView.findViewById(R.id.live_sdk_iv_gift_icon);
                holder.txt_gift_name = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_name);
                holder.txt_gift_price = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_price);

                // The countdown view and progress bar are cached in the holder but not bound in
                // this method.
                holder.tv_free_count = (TimeView) convertView.findViewById(R.id.tv_free_count);
                holder.progressBar = (TimeProgressBar) convertView.findViewById(R.id.progressBar);
                convertView.setTag(holder);
            }else {
                holder = (FreeHolder) convertView.getTag();
            }
            // Free rows always show the lottery_free_txt label as price; a null name becomes the
            // text "null" through string concatenation.
            holder.txt_gift_price.setText(mContext.getString(R.string.lottery_free_txt));
            ImageLoaderUtils.displayImage(gift.getIconUrl(), holder.iv_gift_icon, DisplayOptions.buildOptions(R.drawable.live_sdk_gift_default_icon, 0));
            holder.txt_gift_name.setText(gift.getName()+"");
            return  convertView;
        } else {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = myInflater.inflate(R.layout.live_sdk_gift_list_item2, null);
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

            // Resets the icon to the default before rebinding, so a recycled row shows the
            // placeholder until a local file is found.
            holder.clear();

            // 特殊类型设置为 黄色
            if (gift.getType().equals("138")){
                holder.txt_gift_name.setTextColor(yellow);
                holder.txt_gift_price.setTextColor(yellow);
            }
            else {
                holder.txt_gift_name.setTextColor(giftNameColor);       // 默认颜色
                holder.txt_gift_price.setTextColor(giftPriceColor);
            }
            holder.txt_gift_name.setText(gift.getName());

            // 是否为一级标题
            if ("1" .equals( gift.getNode())){
                // Parent rows (node "1") show the marker and the select_type prompt; the selection
                // state is not updated for them.
                holder.iv_parent_icon.setVisibility(View.VISIBLE);
                holder.txt_gift_price.setText(mContext.getString(R.string.select_type));
            }
            else{
                holder.iv_parent_icon.setVisibility(View.GONE);

                // 是否为豆芽币
                if ( "1".equals(gift.getCurrencyType()) ){
                    // A null price shows as 0; both currency branches use the douya suffix.
                    Integer price = 0;
                    if(gift.getPrice() != null){
                        price = gift.getPrice();
                    }
                    int douya_price = price / 1;
                    holder.txt_gift_price.setText( douya_price + mContext.getString(R.string.douya));
                }
                else {
                    Integer price = 0;
                    if(gift.getPrice() != null){
                        price = gift.getPrice();
                    }
                    holder.txt_gift_price.setText( price + mContext.getString(R.string.douya));
                }

                // 当前选择的礼物item
                if (GiftMainMenuDialog.selectGiftInfo != null
                        && GiftMainMenuDialog.selectGiftInfo.getId() != null
                        && GiftMainMenuDialog.selectGiftInfo.getId().equals(gift.getId())) {
                    // 礼物样式变化
                    holder.live_sdk_layout_gift_item.setSelected(true);
                } else {
                    holder.live_sdk_layout_gift_item.setSelected(false);
                }
            }



            // The cache path is the storage dir plus /live/gift1 plus a file name FileUtil derives
            // from the icon URL, so the same URL always maps to the same file.
            String iconPath = ConfigManager.getInstance().getStorageDir() + "/live/gift1"
                    + File.separator + FileUtil.getNewFileNameByUrl(gift.getIconUrl());

            Bitmap bitmap = null;
            // 判断本地icon是否存在
            try {
                // decodeFile returns null when the file is missing or cannot be decoded; any
                // exception is also swallowed, leaving bitmap null.
                bitmap = BitmapFactory.decodeFile(iconPath);
            } catch (Exception e) {
            }

            // 礼物--icon下载
            if (bitmap == null && gift.iconDownloadState == 0 && gift.getIconUrl() != null
                    && gift.getIconUrl().length() > 0 && threadNum<3) {
                // Marking the entry before the thread starts keeps later getView calls from
                // starting a second download for the same gift.
                gift.iconDownloadState = 2;// 下载中...
                try {
                    threadNum++;
                    Log.d(TAG, "开始下载礼物icon : " + gift.getIconUrl());
                    // The adapter is passed as the listener, so onDownloadFinished reports back
                    // with the same position.
                    new FileDownloadThread("", gift.getIconUrl(), iconPath, this, position).start();
                } catch ( Exception e) {
                    e.printStackTrace();
                }
            }

            // 设置图片
            if (bitmap != null) {
                holder.iv_gift_icon.setImageBitmap(bitmap);
            }

        }

        return convertView;
    }

    /**
     * Progress updates are ignored; only completion matters here.
     */
    @Override
    public void onDownloadProgress(String tag, int totalSize, int tSize, int progress) {
    }

    @Override
    public void onDownloadFinished(int what, String tag, String fileName, int position) {
        // Frees a download slot whatever the outcome, letting a later getView start another icon.
        threadNum--;
        switch (what) {
            // A what value of 1 means success: the handler triggers notifyDataSetChanged so rows
            // reload the icon from disk.
            case 1: // 下载成功
                Log.d(TAG, "礼物icon下载成功：" + fileName);
                mHandler.sendEmptyMessage(0);
                break;
            default:
                // On any other result the file at fileName is deleted so a partial download is not
                // decoded later.
                Log.d(TAG, "礼物icon下载失败：" + fileName);
                FileUtil.deleteDownloadFile(fileName);
                break;
        }
    }

    /**
     * Caches the child views of a priced row so findViewById runs only on inflation.
     */
    private static class ViewHolder {

        ImageView iv_gift_icon;

        ImageView iv_parent_icon;

        TextView txt_gift_name;

        TextView txt_gift_price;

        LinearLayout live_sdk_layout_gift_item;

        /**
         * Sets the default icon; getView calls this before every priced-row bind.
         */
        public void clear() {
            iv_gift_icon.setImageResource(R.drawable.live_sdk_gift_default_icon);
        }
    }


    /**
     * Caches the child views of the free-gift row layout.
     */
    private static class FreeHolder {
        LinearLayout live_sdk_layout_gift_item;
        ImageView iv_gift_icon;
        TextView txt_gift_name;
        TextView txt_gift_price;
        TimeView tv_free_count;
        TimeProgressBar progressBar;
    }


}
