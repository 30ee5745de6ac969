/*
 * Binds image-folder rows for a folder picker. Each row gets a name, a first-image thumbnail, an
 * image count and a selection mark shown only for the selected folder.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ImageFloder;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ViewHolder;

import java.util.List;

class ImageFolderAdapter2 extends CommonAdapter {

	final ImageFolderClickListener owner;

	ImageFolderAdapter2(ImageFolderClickListener owner,
			Context context, List mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.owner = owner;
	}

	@Override
	public void convert(ViewHolder viewHolder, Object item) {
		// Items are cast to ImageFloder, so the data list must hold only that type.
		bindItem(viewHolder, (ImageFloder) item);
	}

	public void bindItem(ViewHolder viewHolder, ImageFloder imageFloder) {
		ImageView imageView = (ImageView) viewHolder.getView(R.id.id_dir_item_isselete);
		// The mark is hidden first, so a row view reused for another folder does not keep an
		// earlier mark; only the check below makes it visible.
		imageView.setVisibility(View.GONE);
		viewHolder.setText(R.id.id_dir_item_name, imageFloder.getName());
		viewHolder.setImageUrl(R.id.id_dir_item_image,imageFloder.getFirstImagePath());
		// The count is followed directly by the localized suffix; for example, 12 images gives
		// "12" plus that string.
		viewHolder.setText(R.id.id_dir_item_count, imageFloder.getCount() + TextUtil
				.getString(R.string.a_total_of_some));
		// Only the string "1" counts as selected; any other value leaves the mark hidden.
		if (imageFloder.getIsSelete().equals("1")) {
			imageView.setVisibility(View.VISIBLE);
		}
	}

}
