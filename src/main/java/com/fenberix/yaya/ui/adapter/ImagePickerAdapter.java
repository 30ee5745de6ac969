/*
 * Binds a grid of image file names for picking. Each cell is sized to a third of the screen width
 * and given an ImageItemClickListener that toggles its selection. Selection state lives in the
 * static selectedPaths list, which is shared by every instance and is not cleared here. Because of
 * that, each bind re-applies the selected look from that list.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ViewHolder;

import java.util.LinkedList;
import java.util.List;

public class ImagePickerAdapter extends CommonAdapter {
	Context context;
	String folderPath;
	int maxCount;
	/**
	 * The holder of the chosen cell in single-select mode; the click listener un-marks it when
	 * another cell is picked.
	 */
	ViewHolder selectedHolder = null;
	private RelativeLayout.LayoutParams itemLayoutParams;
	public static List<String> selectedPaths = new LinkedList<String>();

	public ImagePickerAdapter(Context context, List<String> m, int startFrom, String folderPath, int maxCount_) {
		super(context, m, startFrom);
		this.folderPath = folderPath;
		maxCount = maxCount_;
		this.context = context;
		// Square cells: on a 1080 px wide screen, each cell is 360 by 360 px.
		int itemWidth = DensityUtil.getScreenWidth(context) / 3;
		itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
	}

	@Override
	public void convert(ViewHolder helper, Object data) {
		bindImage(helper, (String) data);
	}

	public void bindImage(ViewHolder holder, final String path) {
		ImageView itemImage = (ImageView) holder.findView(R.id.id_item_image);
		final ImageView selectedMark = (ImageView) holder.findView(R.id.id_item_select);
		itemImage.setLayoutParams(itemLayoutParams);
		// Every bind first restores the placeholder image and the unselected mark, because a
		// recycled holder still shows its previous row.
		itemImage.setImageResource(R.drawable.pictures_no);
		holder.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);

		if (path.equals("add")) {
			itemImage.setImageResource(R.drawable.choose_image_icon);
			selectedMark.setVisibility(View.GONE);
		} else if (holder.getPosition() == 0) {
			itemImage.setImageResource(R.drawable.choose_image_icon);
			selectedMark.setVisibility(View.GONE);
		} else {
			holder.setImageUrl(R.id.id_item_image, (folderPath == null ? "" : folderPath + "/") + path);
			selectedMark.setVisibility(View.VISIBLE);
		}
		// Clears any tint left by a recycled cell; the tint is applied again below if this path is
		// selected.
		itemImage.setColorFilter(null);
		itemImage.setOnClickListener(new ImageItemClickListener(this, path, selectedMark, itemImage, holder));
		// Uses the same folder-prefixed key as the click listener, so a selection made in the
		// listener survives a rebind.
		if (selectedPaths.contains((folderPath == null ? "" : folderPath + "/") + path)) {
			selectedMark.setImageResource(R.drawable.pictures_selected);
			itemImage.setColorFilter(Color.parseColor("#77000000"));
		}
	}
}
