/*
 * A selectable photo cell that inflates an item layout into itself, with a thumbnail in
 * checkImageView and a check mark in itemImage. Each toggle flips the check state by click parity,
 * and getSelectedValue returns the bound value only while the cell is checked. bindImage takes the
 * thumbnail from a shared Bitmap array when it can. Otherwise it loads it through AsyncImageLoader
 * with an IndexedImageCallback that stores the result back into that array, and it recycles
 * bitmaps outside the current range.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenberix.yaya.R;

public class RadioButton extends LinearLayout {
    private Context context;
    /**
     * Counts every toggle; its parity gives checkState.
     */
    private int clickCount = 0;// 点击累加器
    private int checkState = 0;// 0未选择 1选择
    private int[] checkImages = { R.drawable.image_check_bg_n, R.drawable.image_check_bg_p };
    private String selectedValue;
    ImageView itemImage;
    ImageView checkImageView;
    
    public RadioButton(Context context) {
        this(context, null);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.choose_photos_item, this, true);
        checkImageView=(ImageView) findViewById(R.id.iv_imgsel_item);
        itemImage = (ImageView) findViewById(R.id.iv_item);
    }
    public void toggle() {
        clickCount++;
        // After three toggles clickCount is 3 and checkState is 1, which selects the second
        // drawable in checkImages.
        checkState = clickCount % 2;
        itemImage.setImageResource(checkImages[checkState]);
    }
	public void bindImage(int position,String value,final Bitmap[] bitmaps,AsyncImageLoader imageLoader,final int page,RelativeLayout.LayoutParams layoutParams) {
		checkImageView.setImageResource(R.drawable.pic_default);
		checkImageView.setLayoutParams(layoutParams);
		checkImageView.setPadding(4,4,4,4);
		// Stored on every bind, so a reused cell reports its latest value.
		this.selectedValue=value;
		IndexedImageCallback mc = new IndexedImageCallback(position,bitmaps);
		// position must be inside bitmaps. A cached bitmap that has not been recycled is shown
		// without loading.
		if(bitmaps[position]!=null&&!bitmaps[position].isRecycled()){
			checkImageView.setImageBitmap(bitmaps[position]);
		}else{
			imageLoader.loadImage(checkImageView, mc, value);
			// With page 1 and position 15, indexes 0 to 4 and from 25 to the end are recycled,
			// freeing bitmaps far from this position.
			if(position>page*10){
				for(int j=0;j<position-page*10;j++){
					if(bitmaps[j]!=null&&!bitmaps[j].isRecycled()){
						bitmaps[j].recycle();
					}
				}
				for(int k=page*10+position;k<bitmaps.length;k++){
					if(bitmaps[k]!=null&&!bitmaps[k].isRecycled()){
						bitmaps[k].recycle();
					}
				}
			}
		}
	}
	
	public interface ImageLoadCallback{
		public void onImageLoaded(ImageView view,Bitmap bitmap);
	}
	public class IndexedImageCallback implements ImageLoadCallback {

		private int index;
		private Bitmap[] bitmaps;

		public IndexedImageCallback(int position,Bitmap[] bitmaps){
			super();
			this.index=position;
			this.bitmaps=bitmaps;
		}

		@Override
		public void onImageLoaded(ImageView imageView,Bitmap bitmap) {
			// Writing into the shared array lets a later bind of the same position reuse the
			// bitmap without reloading it.
			bitmaps[index] = bitmap;
			imageView.setImageBitmap(bitmap);
		}
	}

	public String getSelectedValue() {
		// An unchecked cell returns an empty string rather than null.
		return checkState==0? "":this.selectedValue;
	}

}
