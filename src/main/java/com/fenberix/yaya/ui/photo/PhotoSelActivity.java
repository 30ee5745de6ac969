/*
 * Lets the user pick images from a list passed in the "daat" extra and sends the first chosen path
 * to SpeechOrwriting. onCreate reads the extras, builds a grid through ImageSelectAdapter2 and
 * creates selectedPaths, which the item listener and the title-bar confirm button act on. The
 * static instance field lets other screens finish this page; it is set in onCreate and cleared in
 * onDestroy.
 */
package com.fenberix.yaya.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.model.serializable.ImageItem;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.ImageSelectAdapter2;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择界面,选择相册中的照片
 */
public class PhotoSelActivity extends BaseActivity {

    /**
     * SpeechOrwriting uses this to finish the page after a submit.
     */
    public static PhotoSelActivity instance = null;
    MyTitlebarView titleBar;
    List<ImageItem> imageItems;

    // 下面布局及adapter
    private GridView imageGridView;
    ImageSelectAdapter2 imageAdapter;
    private TextView emptyView;

    private String sourceType;
    private ArrayList<String> uploadedPaths;
    ArrayList<String> selectedPaths;// 选回去的
    int uploadedSize = 0;// 已经上传的数量

    ImageSelectAdapter2.ItemSelectListener selectListener = new PhotoSelItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guild_bar_imgsel);
        instance = this;

        Log.d("PhotoSelActivity", "hehehehe");
        
        sourceType = this.getIntent().getStringExtra("TYPE"); 
        uploadedPaths = getIntent().getStringArrayListExtra("LIST");
        uploadedSize = getIntent().getIntExtra("SIZE", 0);
        Log.d("PhotoSelActivity", "已上传数据："+uploadedPaths + "类型："+sourceType + "已传数据大小：" +uploadedSize);
        imageItems = (List)this.getIntent().getSerializableExtra("daat"); 

        // Without the image list there is nothing to show, so the page closes.
        if (imageItems == null) {
            finish();
        } else {
            initGrid();

            selectedPaths = new ArrayList<String>();
            // The already uploaded paths are pre-selected only when TYPE is the literal "type";
            // otherwise the selection starts empty.
            if ("type".equals(sourceType)) {
            	selectedPaths.addAll(uploadedPaths);
            	Log.d("PhotoSelActivity", "已传了照片路径：" + selectedPaths);
            }
        }
    }

    private void initGrid() {

        initTitleBar();

        imageGridView = (GridView) findViewById(R.id.gv_imgsel);
        emptyView = (TextView) findViewById(R.id.txt_no_data);
        imageAdapter = new ImageSelectAdapter2(this, imageItems, selectListener);

        imageAdapter.setHideCheckBox(false);
        imageGridView.setEmptyView(emptyView);
        imageGridView.setAdapter(imageAdapter);
    }

    private void initTitleBar() {

        titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitle(this.getString(R.string.pictures_choose));
        titleBar.setRightText(this.getString(R.string.confirm));
        titleBar.setOnRightClickListener(new PhotoSelRightClickListener(this));
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setOnLeftClickListener(new PhotoSelLeftClickListener(this));
    }
    
    /**
     * 发送
     */
    final void sendSelectedPhoto() {
        // Only the first selected path is sent, so selectedPaths must hold at least one entry; the
        // file-list page is finished too, so neither picker screen stays behind.
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        Intent photoFile = new Intent(PhotoSelActivity.this, SpeechOrwriting.class);
        Bundle budle = new Bundle();
        budle.putString("filePath", selectedPaths.get(0));
        photoFile.putExtras(budle);
        startActivity(photoFile);
        finish();
        if (PhotoFileListActivity.current != null) {
            PhotoFileListActivity.current.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the loading dialog on return, since sendSelectedPhoto shows it before leaving.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clearing instance keeps other screens from calling finish() on a destroyed page.
        YayaApplication.removeActivity(this);

        instance = null;
    }
}
