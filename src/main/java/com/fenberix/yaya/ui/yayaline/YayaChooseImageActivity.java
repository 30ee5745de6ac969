/*
 * Lets the user pick images from the device or take a photo, and returns the chosen paths to the
 * caller. loadImages shows a progress dialog and runs ImageScanTask on a new thread; showImages
 * fills the grid from allImages and onDirSelected switches it to one folder, each list starting
 * with the "add" placeholder for the camera tile. Picks live in the static
 * ImagePickerAdapter.selectedPaths, which onCreate empties. confirmSelection or a finished camera
 * shot puts the paths into the "files" extra of the launching intent and finishes with RESULT_OK.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.StorageConfig;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.ImageFloder;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.ImagePickerAdapter;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Description: 
 * 上传图片页面
 */
public class YayaChooseImageActivity extends BaseActivity implements ImageDirPopup.OnImageDirSelectedListener 
{
	// 屏幕高度
	private int screenHeight;
	// 最多可选择的图片数
	private int maxCount;
	// 单个目录中最多的图片数
	int maxFolderImageCount;
	// 当前图片目录中的文件
	File currentDir;
	// 当前目录下的图片名
	private List<String> currentImages;
	private GridView imageGridView;
	private ImagePickerAdapter imageAdapter;
	// 扫描拿到所有的图片文件夹
	HashSet<String> dirSet = new HashSet<String>();
	private TextView  totalCountText;	    			//展示图片总数
	private TextView  chooseDirText;					//展示图片所在文件目录
	RelativeLayout bottomLayout;
	// 图片列表的目录
	List<ImageFloder> folders = new ArrayList<ImageFloder>();
	// 图片列表dialog弹层
	ImageDirPopup dirPopup;
	// 所有目录的图片总数
	int totalImageCount = 0;
	// 调用camera时生成的图片路径
	private String cameraPhotoPath;
	// 列表首项的占位标记
	private String addPlaceholder = "add";
	// 已选择图片地址数组
	private ArrayList<String> selectedPaths = new ArrayList<String>();
	// camera的路径
	private Uri cameraUri = null;
	// 所有图片集合
	List<String> allImages = new ArrayList<String>();

	Handler scanHandler = new ChooseImageHandler( YayaChooseImageActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yaya_choose_image_activity);

		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenHeight = outMetrics.heightPixels;
		// Registered under the onEventMsg method name, so onEventMsgMainThread receives events on
		// the main thread.
		EventBus.getDefault().register(this,"onEventMsg");
		// At most "num" images may be picked, 1 when the caller gives none.
		maxCount = getIntent().getIntExtra("num", 1);
		// The selection list is static, so picks from an earlier visit are cleared here.
		ImagePickerAdapter.selectedPaths.clear();
		initViews();
		loadImages();
		bindBottomClick();
		// The camera path is restored because the page may be recreated while the camera app is in
		// front; without it the capture result could not be located.
		if(null != savedInstanceState){
			 if(savedInstanceState.containsKey("photoPathByCamera")){
	                this.cameraPhotoPath = savedInstanceState.getString("photoPathByCamera");
	         }
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPathByCamera", this.cameraPhotoPath);
	}
	/** * 显示相册里的图片 */
	final void showImages()
	{
		// With no images the bottom folder bar is hidden and the grid shows only the placeholder.
		if (allImages.size() == 0) 
		{
			Toast.makeText(getContext(), getString(R.string.have_no_picture_in_your_album), Toast.LENGTH_SHORT).show();
			bottomLayout.setVisibility(View.GONE);
			currentImages = new ArrayList<String>();
			// 存一个标记,然后在adapter中判断是否添加相机Item
			currentImages.add(0, addPlaceholder);
		}
		else 
		{
			currentImages= allImages;
			// The placeholder goes into allImages itself, not a copy, which is why onDirSelected
			// checks for an existing "add" before adding another when "all" is chosen.
			currentImages.add(0, addPlaceholder);
			bottomLayout.setVisibility(View.VISIBLE);
		}
		imageAdapter = new ImagePickerAdapter( getContext(),currentImages, R.layout.grid_item,null,maxCount);
		imageGridView.setAdapter(imageAdapter);
		// The placeholder is not counted: 12 images give a list of 13 and show 12.
		totalCountText.setText((currentImages.size() - 1) + getString(R.string.a_measure_word_for_picture)); //存一个标记,-1不显示标签
	}
	
	final void initPopup()
	{
		// The folder popup spans the full width and 70% of the screen height, e.g. 1344 px on a
		// 1920 px screen.
		dirPopup = new ImageDirPopup(
		        ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7), folders, LayoutInflater
                .from(getContext()).inflate(R.layout.list_dir,
                        null));
		dirPopup.setOnDismissListener(new PopupDismissListener(YayaChooseImageActivity.this));
		dirPopup.setOnImageDirSelectedListener(this);
	}
	
	/**
     * 图片处理结果回调，receiver只要注册了EventBus，所有消息都会执行
     * 
     * @param msg
     */
    public void onEventMsgMainThread(final EventMsg msg) {
        if (msg != null && msg.getType() == EventMsg.MSG_TAKE_PHOTO) {
        	
        	String path = "";
            // path stays empty when external storage is not mounted, which ends the request with a
            // toast below.
            if ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { 	//判断SD卡是否挂载
        		path = StorageConfig.getInstance().getStorageDir()+ "/Camera/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            if(CharSequenceUtil.isEmpty(path)){
            		ToastUtil.showToast(getContext(),
                    this.getString(R.string.sdcard_no));
            		return;
            }
            DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String nowtime = formatter.format(new java.util.Date());
            // The file name carries the capture time down to the second between the "yaya_" prefix
            // and ".jpg".
            String photoname = "yaya_" + nowtime+".jpg";
            cameraUri = Uri.fromFile( new File(path, photoname));
            cameraPhotoPath=path+photoname;
            //指定的图片路径是全路径:
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera app write the full image to cameraUri; request code 1
            // brings the result back to onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 1);
        }
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera result under code 1 is handled; a cancelled capture leaves the
        // page open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: //拍照
                	try {
            			// Orientation is fixed on the original before compressing, and only the
            			// compressed path is returned as the single entry of "files".
            			ImageUtil.fixImageOrientation(cameraPhotoPath);
            			String taken = ImageUtil.compressImageForUpload(cameraPhotoPath);
            			
            			selectedPaths.clear();
            			selectedPaths.add(taken);
                    	Bundle bd = new Bundle();
                        bd.putStringArrayList("files",selectedPaths);
                        Intent it = this.getIntent();
            			it.putExtras(bd);
            			setResult(RESULT_OK,it);
            			finish();	
					} catch (Exception e) {
						// If any step throws, a toast is shown and the page stays open for another
						// try.
						showToast(TextUtil.getString2(R.string.compress_picture_fail));
					}
                    break;
        	}
    	}
    }
    

	/**
	 * 在子线程中扫描手机中的图片
	 */
	private void loadImages()
	{
		//显示Dialog小环
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.show();

		// The scan runs off the main thread while the dialog shown above covers the wait.
		new Thread(new ImageScanTask(this)).start();
	}

	/**
     * 初始化视图
     */
	private void initViews()
	{	
		//头部标题栏
		initTitleBar();
		imageGridView = (GridView) findViewById(R.id.id_gridView);
		chooseDirText = (TextView) findViewById(R.id.id_choose_dir);
        totalCountText = (TextView) findViewById(R.id.id_total_count);
        bottomLayout = (RelativeLayout) findViewById(R.id.id_bottom_ly);
	}
	
	/**
     * 初始化头部标题栏
     */
    private void initTitleBar() {
    	MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
    	titleBar.setTitleText(getString(R.string.picture));
    	titleBar.setLeftIcon(R.drawable.btn_back_n);
    	String send = getString(R.string.confirm);
    	titleBar.setRightText(send);
    	titleBar.setLeftClickListener(new ChooseImageBackListener(this));
    	titleBar.setRightClickListener(new ChooseImageDoneListener(this));
    }
    // 点击完成事件
    final void confirmSelection() {
		selectedPaths.clear();
		// An empty selection only shows a toast and keeps the page open.
		if(ImagePickerAdapter.selectedPaths.size() == 0){
			showToast(getString(R.string.have_not_select_picture));
			
		}else{
			selectedPaths.addAll(ImagePickerAdapter.selectedPaths);
			Bundle bd = new Bundle();
			bd.putStringArrayList("files", selectedPaths);
			Intent it = this.getIntent();
			it.putExtras(bd);
			setResult(RESULT_OK, it);
			finish();	
		}
	}
     /**
      * 底部按钮点击事件
      */
    private void bindBottomClick() {
    	bottomLayout.setOnClickListener(new ShowDirPopupListener(this));
    }
	/**
	 * 选择文件夹回调
	 */
	@Override
	public void onDirSelected(ImageFloder floder)
	{
		// 显示选中的图片
		if(floder.getDir().equals("all")){
			// "all" shows the full list, which showImages already started with the placeholder.
			currentImages = allImages;
		}else{
			try {
				currentDir = new File(floder.getDir());
				// File.list gives bare names filtered by ImageFileFilter; they are copied into an
				// ArrayList because the Arrays.asList view is fixed-size and could not take the
				// placeholder.
				List<String> fileName = Arrays.asList(currentDir.list(new ImageFileFilter( YayaChooseImageActivity.this)));
				currentImages = new ArrayList<String>(fileName);
			}catch (Exception e){
				//读取失败时显示空列表
				currentImages = new ArrayList<String>();
			}
			
		}
		// The size test runs first so get(0) is never called on an empty list.
		if ( currentImages.size() <= 0 || !currentImages.get(0).equals("add")) 
		{
			// 存一个标记,然后在adapter中判断是否添加相机Item
			currentImages.add(0, addPlaceholder);
		}
		// A folder's entries are bare names, so its absolute path goes to the adapter; for "all"
		// null is passed instead.
		imageAdapter = new ImagePickerAdapter( getContext(),currentImages, R.layout.grid_item,floder.getDir().equals("all")?null:currentDir.getAbsolutePath(),maxCount);
		imageGridView.setAdapter(imageAdapter);
		totalCountText.setText(floder.getCount() + getString(R.string.a_measure_word_for_picture));//格式化后为xx个图片
		chooseDirText.setText(floder.getName());
		dirPopup.dismiss();
		
	}
	
}
