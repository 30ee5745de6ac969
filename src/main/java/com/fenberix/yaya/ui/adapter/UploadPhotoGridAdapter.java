/*
 * Shows an album grid three columns wide, one cell per QueryAlbumInfo, with each cell's reply and
 * praise counts over a thumbnail. An album whose first photo url is the literal "addPic" becomes
 * an add-photo cell with no counts. Cells reuse a holder stored in the view's tag. Every cell gets
 * the same square layout params, worked out once in the constructor.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

/**
 * 相册表格布局适配器，首张图片地址为"addPic"的项显示为添加图片
 */
public class UploadPhotoGridAdapter extends BaseAdapter {
	Context context;
	LinearLayout.LayoutParams layoutParams;
	int width;
	private LayoutInflater inflater;
	private Bitmap placeholderBitmap;
	List<QueryAlbumInfo>albums;

	public UploadPhotoGridAdapter(Context context, List<QueryAlbumInfo>albums, int width) {
		this.albums = albums;
		this.context = context;
		this.width = width;
		placeholderBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.add_photos);
		inflater = LayoutInflater.from(context); 
		
		if (layoutParams == null) {
			// 每行三列
			int lfsize=(context.getResources().getDisplayMetrics().widthPixels/3)-DensityUtil.dip2px(context, 4f);
			layoutParams = new LinearLayout.LayoutParams(lfsize, lfsize);
		}
		Log.d("UploadPhotoGridAdapter", "数据："+layoutParams);
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UploadPhotoViewHolder viewHolder = null;
		if(convertView == null) { 
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_view_page, null);
			viewHolder = new UploadPhotoViewHolder(); 
			viewHolder.allView = (View) convertView.findViewById(R.id.view_all);
			viewHolder.photoView = (ImageView) convertView.findViewById(R.id.iv_photopage);
			viewHolder.praiseText = (TextView) convertView.findViewById(R.id.tv_praise);
			viewHolder.messageText = (TextView) convertView.findViewById(R.id.tv_message);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UploadPhotoViewHolder) convertView.getTag();
		}
		
		viewHolder.reset();
		 
		QueryAlbumInfo data = albums.get(position);
		// The params are applied to the outer view on every bind, so a recycled cell always takes
		// the shared square size.
		viewHolder.allView.setLayoutParams(layoutParams);
		// The null check comes first, so an album with no first photo url falls to the normal
		// branch.
		if(data.getFirstPhotoUrl() != null && data.getFirstPhotoUrl().equals("addPic")){
				viewHolder.messageText.setVisibility(View.GONE);
				viewHolder.praiseText.setVisibility(View.GONE);
				// The counts are hidden here and shown again in the other branch, because a
				// recycled view may come from either kind of cell.
				viewHolder.photoView.setImageResource(R.drawable.add_photos);
		} else { 
			viewHolder.messageText.setVisibility(View.VISIBLE);
			viewHolder.praiseText.setVisibility(View.VISIBLE);
			// Null counts show as 0.
			viewHolder.messageText.setText(data.getReplyCount() == null ? "0" : "" + data.getReplyCount()); 
			viewHolder.praiseText.setText(data.getPraiseCount() == null ? "0" : "" + data.getPraiseCount());
			// The small photo url is preferred. When it is blank, the first photo url is loaded
			// instead, with default_bg_squ as the placeholder.
			if(TextUtil.isNotBlank(data.getSmallPhotoUrl())){
				ImageLoaderUtils.displayImageWithOptions(data.getSmallPhotoUrl(), viewHolder.photoView, DisplayOptions.buildOptions(R.drawable.default_bg_squ, 0));
			} else {
				ImageLoaderUtils.displayImageWithOptions(data.getFirstPhotoUrl(), viewHolder.photoView, DisplayOptions.buildOptions(R.drawable.default_bg_squ, 0));
			}
		}
		return convertView;
	}
	
	private class UploadPhotoViewHolder {
		private ImageView photoView;
		private TextView praiseText;
		private TextView messageText;
		private View allView;
		 
		public void reset(){	
			
		}
	}
}
