/*
 * Full-screen pager over a list of image paths, delivered in a ShowImageItem under EXTRA_INFO,
 * which opens on that item's position. Each page resolves its path to an absolute URL and loads it
 * with Universal Image Loader, whose listeners control that page's loading views. Taps and long
 * presses on a photo go to their own listeners. When EXTRA_DELETE is true, the delete area is
 * shown, and back returns the current path list as the result. The adapter shares the activity's
 * path list, so both always see the same entries.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.IndexMapper;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.view.widget.MyViewPager;
import com.fenberix.yaya.view.widget.PagerTabListener;
import com.fenberix.yaya.view.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ShowImageActivity extends BaseActivity {

    /**
     * EXTRA_INFO carries the ShowImageItem in and, in delete mode, the remaining paths back out;
     * EXTRA_DELETE turns delete mode on.
     */
    public static String EXTRA_INFO = "infodd";
    public static String EXTRA_DELETE = "delete";

    private ShowImageItem imageItem;

    MyViewPager viewPager;
    PagerTabListener indicator;

    boolean canDelete;
    private TextView deleteButton;

    private DisplayImageOptions displayOptions;

    List<String> imagePaths;

    ImagePagerAdapter adapter;

    Animation animation;

    UserMenuDialog actionDialog;
    List<ActionItem> actionItems;

    public String TAG = "ShowImageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.show_image_view);

        imageItem = (ShowImageItem) this.getIntent().getSerializableExtra(EXTRA_INFO);
        canDelete = this.getIntent().getBooleanExtra(EXTRA_DELETE, false);

        // Pages show a transparent placeholder while loading and the default room icon for an
        // empty or failed URI. Results are cached in memory and on disk, decoded with a
        // whole-number sample size, rotated from EXIF data and kept as RGB_565, which uses 2 bytes
        // per pixel instead of 4.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.transparent).showImageForEmptyUri(R.drawable.default_room_icon).showImageOnFail(R.drawable.default_room_icon).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();

        animation = AnimationUtils.loadAnimation(this, R.anim.tip);
        // The linear interpolator gives the loaded animation a constant rate instead of the
        // default ease in and ease out.
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);

        if (imageItem == null) {
            finish();
        } else {
            // The adapter receives this same list object, so paths removed through imagePaths also
            // change the pager's page count.
            imagePaths = imageItem.getData();
            deleteButton = (TextView) findViewById(R.id.btn_delete);
            viewPager = (MyViewPager) findViewById(R.id.pager);
            indicator = (PagerTabListener) findViewById(R.id.indicator);
            adapter = new ImagePagerAdapter(this, imagePaths);
            viewPager.setAdapter(adapter);
            indicator.attachViewPager(viewPager);
            Log.v(TAG, "position:" + imageItem.getPosition() + "size:" + imageItem.getData().size());
            // This runs after attachViewPager, so the indicator already controls the pager when it
            // moves to the starting page.
            indicator.selectPage(imageItem.getPosition());

            // 图片个数等于1时去掉下端指示器
            if (imagePaths.size() == 1) {
                findViewById(R.id.indicator).setVisibility(View.GONE);
            }

            if (canDelete) {
                findViewById(R.id.delete_view).setVisibility(View.VISIBLE);
            }
            deleteButton.setOnClickListener(new ShowImageDeleteClickListener(this));
            findViewById(R.id.btn_back).setOnClickListener(new ShowImageDoneClickListener(this));

            // The menu holds a save entry (id 1) and a cancel entry (id 2); it is built here but
            // not shown.
            actionDialog = new UserMenuDialog(this);
            actionItems = new ArrayList<ActionItem>();
            actionItems.add(new ActionItem(getString(R.string.save_picture), 1));
            actionItems.add(new ActionItem(getString(R.string.cancel), 2));

            actionDialog.setItems(actionItems);
        }
    }

    @Override
    public void onBackPressed() {
        if (canDelete) {
            // In delete mode the launching intent is reused as the result, with the current,
            // possibly shortened, path list wrapped at position 0 under EXTRA_INFO.
            Intent in = this.getIntent();
            in.putExtra(ShowImageActivity.EXTRA_INFO, new ShowImageItem(0, imagePaths));
            this.setResult(Activity.RESULT_OK, in);
            this.finish();
        }
        super.onBackPressed();
    }

    /**
     * Builds pages on demand from the shared path list; each page's inflated view also serves as
     * its key object.
     */
    class ImagePagerAdapter extends PagerAdapter implements IndexMapper {
        private List<String> imagePaths;
        private Context context;
        // Lets the page listeners reach the owning activity
        final ShowImageActivity activity = ShowImageActivity.this;

        public ImagePagerAdapter(Context context, List<String> imagePaths) {
            super();
            this.imagePaths = imagePaths;
            this.context = context;
        }

        @Override
        public int map(int position) {
            // Maps a page index to itself.
            return position;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == (View) object;
        }

        @Override
        public Object instantiateItem(View container, final int position) {

            View v = LayoutInflater.from(context).inflate(R.layout.image_info, null);
            PhotoView image = (PhotoView) v.findViewById(R.id.zoom_image_view);
            ImageView loadingBg = (ImageView) v.findViewById(R.id.iv_loading_bg);
            ImageView rolateImageView = (ImageView) v.findViewById(R.id.iv_loading_round);
            TextView loadPro = (TextView) v.findViewById(R.id.tv_loading_pro);

            // Every loading indicator starts hidden; the loading listener below receives these
            // views and switches them while the image loads.
            loadingBg.setVisibility(View.GONE);
            rolateImageView.clearAnimation();
            rolateImageView.setVisibility(View.GONE);
            loadPro.setVisibility(View.GONE);

            // 加载图片
            String uri = GuildUtils.splitPair(imagePaths.get(position), "1");
            // The stored entry is first reduced with GuildUtils.splitPair and then made into an
            // absolute URL before loading.
            final String imageUrl = ImageUtil.toAbsoluteUrl(uri);
            Log.d("TEST", "image:" + imageUrl);
            // One listener gets the background, spinner, progress text and photo views to manage
            // the load state; the other updates loadPro as progress arrives.
            ImageLoader.getInstance().displayImage(imageUrl, image, displayOptions, new ShowImageLoadingListener(this, loadingBg, rolateImageView, loadPro, image), new ProgressTextUpdater(this,
                    loadPro));

            image.setOnViewTapListener(new PhotoTapExitListener(this));
            // The long-press listener receives the resolved URL and the photo view, so it acts on
            // the image as it was loaded.
            image.setOnLongClickListener(new PhotoLongClickListener(this, imageUrl, image));

            ((ViewPager) container).addView(v, 0);
            // The page is added to the container before it is returned as the key; destroyItem
            // later removes that same object.
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
