/*
 * Grid picker over one folder's images, which arrive under "daat"; the screen closes at once if
 * that extra is absent. A limit of exactly 1 switches to single-choice mode: no checkboxes, no
 * confirm button and no counter in the title. confirmSelection refuses an empty selection and
 * otherwise returns selectedFiles under "files" with RESULT_OK, which ImgFileListActivity forwards
 * to its own caller.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.ImageItem;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.ImageSelectAdapter2;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import java.util.ArrayList;
import java.util.List;

public class ImgSelActivity extends BaseActivity {
    private final String TAG = "ImgSelActivity";
    List<ImageItem> imageItems;
    ImageSelectAdapter2 adapter;
    private GridView gridView;
    int selectedCount = 0;
    MyTitlebarView titleBar;
    private TextView emptyView;
    private int maxImages = 0;
    int maxImageCount = 0;
    private int reserved = 0;

    int activitySel;
    ArrayList<String> selectedFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guild_bar_imgsel);
        // The fallback of 6 applies only when the extra is missing; ImgFileListActivity always
        // supplies one, with -1 as its own default.
        maxImages = getIntent().getIntExtra("imagemax", 6); // 默认最多选择6张图片
        // The title counter starts from the number of images already picked, not from zero.
        selectedCount = getIntent().getIntExtra("imagenum", 0); // 传递已选张数

        imageItems = (List<ImageItem>) getIntent().getSerializableExtra("daat");
        activitySel = getIntent().getIntExtra("activitysel", 0);

        Log.d(TAG, "我的数据：" + maxImages);
        maxImageCount = maxImages;
        Log.d(TAG, "上传的最大张数" + maxImageCount);
        if (imageItems == null) {
            // finish() does not end onCreate, so the else branch is what keeps initViews off null
            // data. gridView, adapter and selectedFiles then stay null.
            finish();
        } else {
            initViews();
        }
    }

    private void initViews() {
        initTitleBar();
        gridView = (GridView) findViewById(R.id.gv_imgsel);
        // selectListener is a field initialiser, so it is built when the activity is constructed
        // and is already set here, although it is declared further down.
        adapter = new ImageSelectAdapter2(ImgSelActivity.this, imageItems, selectListener);
        if (maxImageCount == 1) {
            adapter.setHideCheckBox(true);
        }
        emptyView = (TextView) findViewById(R.id.txt_no_data);
        gridView.setEmptyView(emptyView);
        gridView.setAdapter(adapter);
        selectedFiles = new ArrayList<String>();

    }

    private void initTitleBar() {
        titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        boolean isSingleChooseMode = (maxImageCount == 1);
        // For example, in multi-choice mode with selectedCount 2, the title is the choose text,
        // then "(2)", then the measure word.
        String title = isSingleChooseMode ? getString(R.string.pictures_choose) : getString(R.string.pictures_choose) + "(" + selectedCount + ")" + getString(R.string.a_measure_word_for_picture);
        titleBar.setTitle(title);
        if (!isSingleChooseMode) {
            titleBar.setRightText(getString(R.string.confirm));
            titleBar.setOnRightClickListener(new ImgSelRightClickListener(this));
        }
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setOnLeftClickListener(new ImgSelLeftClickListener(this));
    }

    ImageSelectAdapter2.ItemSelectListener selectListener = new ImgSelItemClickListener(this);

    final void confirmSelection() {
        // A selection that is empty, or was never created because initViews did not run, shows a
        // toast and keeps the screen open.
        if (selectedFiles == null || selectedFiles.size() == 0 || selectedFiles.size() == 0) {
            showToast(getString(R.string.empty_selected_picture));
        } else {
            loadingDialog.setMessage(getString(R.string.loading));
            loadingDialog.show();
            Intent intent = new Intent(this, ImgFileListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("files", selectedFiles);
            intent.putExtras(bundle);
            // This "files" bundle is what ImgFileListActivity.onActivityResult reads for request
            // 106.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog shown by confirmSelection from outliving the activity
        // as it finishes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
