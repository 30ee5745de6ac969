/*
 * Shows a grid of images received in the launching intent and, on confirm, opens SpeechOrwriting
 * with the first selected path. onCreate reads the extras "TYPE", "LIST" and "SIZE" and the
 * serializable image list "daat". If that list is absent, the activity finishes at once. Selection
 * changes are handled by photoCallback, which is handed to the grid's adapter. The static current
 * points at the live instance from onCreate until onDestroy.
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
import com.fenberix.yaya.ui.adapter.ImageSelectAdapter;
import com.fenberix.yaya.ui.callback.OnStringClickListener;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ChoosePhotos
 * @说明:选择照片
 */
public class ChoosePhotos extends BaseActivity {

	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
	 */
	public static ChoosePhotos current = null;

	private TextView emptyView;
	private GridView gridView;
	private ImageSelectAdapter adapter;
	private List<ImageItem> imageItems;
	MyTitlebarView titleBar;
	private ArrayList<String> photoPaths;
	int size = 0;
	private String type;
	String clickedPath = "";
	String picKey = "pic";
	/**
	 * While false, the title shows the already-uploaded count and a confirm button is added on the
	 * right.
	 */
	private boolean hideCount;
	ArrayList<String> selectedPaths;

	private OnStringClickListener photoCallback = new ChoosePhotosSelectListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.guild_bar_imgsel);
		current = this;
		type = getIntent().getStringExtra("TYPE");
		photoPaths = getIntent().getStringArrayListExtra("LIST");
		size = getIntent().getIntExtra("SIZE", 0);
		Log.d("ChoosePhotos", "已上传数据：" + photoPaths + "类型：" + type + "已传数据大小：" + size);
		imageItems = (List<ImageItem>) getIntent().getSerializableExtra("daat");
		// With no image list there is nothing to show. selectedPaths then stays null, and
		// openSpeechWithPhoto treats null as an empty selection.
		if(imageItems == null){
			finish();
		}else{
			initViews();
			selectedPaths = new ArrayList<String>();
			// Paths already passed in are preselected only when TYPE equals the literal "type".
			// photoPaths must then be non-null, or addAll throws.
			if("type".equals(type)){
				selectedPaths.addAll(photoPaths);
				Log.d("ChoosePhotos", "已传了照片路径：" + selectedPaths);
			}
		}
	}
	
	private void initViews() {
		initTitleBar();
		gridView = (GridView) findViewById(R.id.gv_imgsel);
		emptyView = (TextView) findViewById(R.id.txt_no_data);
		adapter = new ImageSelectAdapter(this, imageItems, photoCallback);
		gridView.setEmptyView(emptyView);
		gridView.setAdapter(adapter);
	}

	private void initTitleBar(){
		titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		// For example, with size 3 the title is the choose text, then "(3)", then the total text.
		String str = (hideCount ? getString(R.string.pictures_choose) 
				: getString(R.string.pictures_choose) + "(" + size + ")" 
				+ getString(R.string.a_total_of_some));
		titleBar.setTitleText(str);
		if(!hideCount){
			titleBar.setRightText(getString(R.string.confirm));
			titleBar.setOnRightClickListener(new ChoosePhotosRightClickListener(this));
		}
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new ChoosePhotosLeftClickListener(this));
	}
	
	final void openSpeechWithPhoto(){
		// A null or empty selection shows a toast and starts nothing.
		if(selectedPaths == null || selectedPaths.size() == 0){
			showToast(getString(R.string.empty_selected_picture));
		}else{
			// The loading dialog stays up until this activity resumes, and onResume dismisses it.
			// Only the first selected path is forwarded, under "filePath".
			loadingDialog.setMessage(getString(R.string.loading));
			loadingDialog.show();
			Intent intent = new Intent(this, SpeechOrwriting.class);
			Bundle bundle = new Bundle();
			Log.d("ChoosePhotos", "上传照片地址：" + selectedPaths.get(0));
			bundle.putString("filePath", selectedPaths.get(0));
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Dismisses the dialog that openSpeechWithPhoto left showing when the user comes back to
		// this screen.
		if(loadingDialog.isShowing() ){
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(loadingDialog.isShowing() ){
			loadingDialog.dismiss();
		}
		// Removes this activity from the application's list and clears current, so it is no longer
		// reachable statically.
		YayaApplication.removeActivity(this);
		current = null;
	}
	
}
