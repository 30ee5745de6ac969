/*
 * Displays a list of picture strings as square grid cells, each one a third of the width passed
 * in. Each cell's ImageView gets the same shared LayoutParams and is loaded through
 * ImageLoaderUtils after GuildUtils.splitPair has derived the image address from the stored
 * string.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class PicGridAdapter2 extends BaseAdapter{

	private List<String> pics;
	
	private Context context;
	
	/**
	 * One LayoutParams object is built in the constructor and shared by every cell.
	 */
	private LinearLayout.LayoutParams itemParams;
	
	private int width;
	
	
	public PicGridAdapter2(Context context,List<String> pics,int width){
		
		this.pics = pics;
		this.context = context;
		this.width = width;
		
		// The field is always null inside the constructor, so this branch always runs; width 900
		// gives 300x300 cells, and integer division makes width 100 give 33x33.
		if(itemParams == null){
			int w = this.width/3;
			itemParams = new LinearLayout.LayoutParams(w, w);
		}
		
		
	}
	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null ;
	
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.otherpic_grid_adapter, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_pic);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		String pic = pics.get(position);	
		
		holder.image.setLayoutParams(itemParams);
		
		// Each stored string goes through GuildUtils.splitPair with "0" before loading, and the
		// image uses the square plain-background display options.
		ImageLoaderUtils.displayImageWithOptions(GuildUtils.splitPair(pic, "0"), holder.image, DisplayOptions.squareBgPlainOptions());
		
		return convertView;
	}
	
	
	
	public class ViewHolder{
		public ImageView image;
	}

}
