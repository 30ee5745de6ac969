/*
 * Supplies the image cells of a post's grid from a list of picture URLs and "add" placeholders.
 * Each cell is a square one third of the given width, so 856 px gives 285 px cells. Real pictures
 * load through ImageLoaderUtils with a TopicImageLoadListener that picks the scale type, while
 * placeholders stay transparent.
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

public class TopicImageAdapter extends BaseAdapter {

	List<String> images;
	Context context;
	LinearLayout.LayoutParams layoutParams;
	int size;

	public TopicImageAdapter(Context context, List<String> images, int size) {
		this.images = images;
		this.context = context;
		this.size = size;
		if (layoutParams == null) {
			int n = size / 3;
			layoutParams = new LinearLayout.LayoutParams(n, n);
		}
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are built only when convertView is null; the image is bound to the position every
		// time, so a recycled view shows this position's image.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.topic_image, null);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
			imageView.setLayoutParams(layoutParams);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
		// The background is reset on every bind because the load listener may have set it to white
		// for a tall image on a recycled cell.
		imageView.setBackgroundResource(R.color.transparent);
		if (images.get(position).equals("add")) {
			imageView.setImageResource(R.color.transparent);
		} else {
			// The URL goes through splitPair with "0", unlike the "1" used for the single and
			// cover images.
			ImageLoaderUtils.displayImage(GuildUtils.splitPair(images.get(position), "0"), imageView,
					DisplayOptions.buildOptions(R.drawable.default_bg_squ, 0), new TopicImageLoadListener(this,imageView));
		}
		return convertView;
	}

}
