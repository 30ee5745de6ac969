/*
 * Fills one image-folder row for ImageDirPopup: a thumbnail of the folder's first image, its name,
 * its count followed by a suffix string, and a selection marker. convert casts each item to
 * ImageFloder and passes it to fillItem.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ImageFloder;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ViewHolder;

import java.util.List;

class ImageFolderAdapter extends CommonAdapter {

    final ImageDirPopup host;

    ImageFolderAdapter(ImageDirPopup host, Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.host = host;
    }

    @Override
    public void convert(ViewHolder helper, Object data) {
        fillItem(helper, (ImageFloder) data);
    }

    public void fillItem(ViewHolder helper, ImageFloder item) {
        ImageView isSelete = helper.findView(R.id.id_dir_item_isselete);
        // Hidden first because rows are reused; it is shown again only for a selected folder.
        isSelete.setVisibility(View.GONE);

        ImageView mImageView = helper.findView(R.id.id_dir_item_image);
        // The placeholder is set before the asynchronous load so that a reused row does not keep
        // showing the previous folder's image in the meantime.
        mImageView.setImageResource(R.drawable.pictures_no);
        ImageLoaderUtils.displayImage(item.getFirstImagePath(), mImageView, DisplayOptions.buildOptions(R.drawable.pictures_no, 0));

        helper.setText(R.id.id_dir_item_name, item.getName());
        helper.setText(R.id.id_dir_item_count, item.getCount()+TextUtil.getString2(R.string.a_total_of_some));
        // The selection flag is the string "1"; the scan leaves it unset on the folders it finds.
        if ("1".equals(item.getIsSelete())) {
            isSelete.setVisibility(View.VISIBLE);
        }
    }
}
