/*
 * Shows the folders of local images and opens PhotoSelActivity with the chosen folder's image
 * list. onCreate reads "TYPE", "LIST" and "SIZE" and initializes the ImageBucketManager singleton.
 * It then shows the loading dialog and starts FileListLoadTask on a new thread. handler, a
 * FileListHandler bound to this activity, sits alongside that background load. A folder tap
 * forwards that folder's images under "daat" and passes the three extras on unchanged.
 */
package com.fenberix.yaya.ui.photo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ImageBucket;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.ImageBucketManager;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @说明: 图片文件夹列表
 */
public class PhotoFileListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	/**
	 * Set in onCreate and cleared in onDestroy.
	 */
	public static PhotoFileListActivity current;
	ListView folderList;
	List<ImageBucket> imageBuckets;
	private int size = 0;
	private String type = "";
	/**
	 * The empty list is replaced in onCreate by the "LIST" extra, which is null if the extra is
	 * absent.
	 */
	private ArrayList<String> photoPaths = new ArrayList<String>();
	ImageBucketManager bucketManager;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new FileListHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.guild_bar_filelist);
		current = this;
		Log.d("PhotoFileListActivity", "oncreate start");
		type = getIntent().getStringExtra("TYPE");
		photoPaths = getIntent().getStringArrayListExtra("LIST");
		size = getIntent().getIntExtra("SIZE", 0);
		Log.d("PhotoFileListActivity", "已上传照片数量：" + size + "type:" + type + "photolist:" + photoPaths);
		bucketManager = ImageBucketManager.getInstance();
		// The manager is initialized before the background task starts, and the task is given this
		// activity.
		bucketManager.init(this);
		initViews();
		loadingDialog.setMessage(getString(R.string.loading));
		loadingDialog.show();
		try {
			new Thread(new FileListLoadTask(this)).start();
		} catch (Exception e) {
		} finally{
		}
	}
	
	private void initViews(){
		initTitleBar();
		folderList = (ListView) this.findViewById(R.id.lv_imgfile);
		
	}
	
	private void initTitleBar(){
		MyTitlebarView titleBar = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
		titleBar.setTitleText(getString(R.string.pictures_folder_list));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new FileListBackListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d("PhotoFileListActivity", "上传数量：" + size + "type:" + type + "photolist:" + photoPaths);
		Intent intent = new Intent(this, PhotoSelActivity.class);
		// position indexes imageBuckets, which must be filled by then. The image list must really
		// be Serializable for the extra to be stored.
		intent.putExtra("daat", (Serializable) imageBuckets.get(position).getImageList());
		Log.d("PhotoFileListActivity", "1");
		intent.putStringArrayListExtra("LIST", photoPaths);
		intent.putExtra("TYPE", type);
		intent.putExtra("SIZE", size);
		Log.d("PhotoFileListActivity", "2");
		startActivity(intent);
		Log.d("PhotoFileListActivity", "3");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("PhotoFileListActivity", "onResume start");
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		current = null;
		// Dismissing on destroy keeps a still-showing loading dialog from outliving its window.
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

}
