/*
 * Shows a paged, pull-to-refresh grid of photo albums that belong to a user (type "1") or a group
 * (type "4"), chosen by the "type" and "belongId" intent extras. onCreate registers EventBus
 * handlers, builds the grid and calls loadAlbums. The QueryAlbumsResp reply arrives in
 * onQueryAlbumsRespEventMainThread and is accepted only when its uuid matches the latest request.
 * When the viewer owns the album set, a placeholder entry marked "addPic" is kept at index 0 of
 * albumList, ahead of server data. Delete and album-change events edit that same list, and a
 * camera shot flows through takePhoto and onActivityResult into SpeechOrwriting.
 */
package com.fenberix.yaya.ui.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.AlbumData;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumsResp;
import com.fenberix.yaya.network.tlv2.protocol.album.SetAlbumCoverResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshGridView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.UploadPhotoGridAdapter;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用户/家族/掌文 图片列表页面
 */
public class PhotoMActivity extends BaseActivity implements View.OnClickListener {
    /**
     * belongId and albumType are read from the launching intent in onCreate and are static, so
     * code reading them sees the values of the most recently created instance.
     */
    public static long belongId ;
    public static String albumType = "";
    /**
     * Checked and cleared in onResume to force a pull-down refresh; onCreate also clears it, so a
     * flag raised before this page opened is dropped.
     */
    public static boolean needRefresh = false;
    private UploadPhotoGridAdapter albumAdapter;
    /**
     * Backing list shared with albumAdapter; code changes it and then calls notifyDataSetChanged,
     * and index 0 may hold placeholderAlbum.
     */
    List<QueryAlbumInfo> albumList = new ArrayList<QueryAlbumInfo>();
    /**
     * Marker entry whose first photo URL is the literal "addPic"; onAlbumDataChangeMainThread
     * finds it by that value.
     */
    private QueryAlbumInfo placeholderAlbum =  new QueryAlbumInfo();
    PullToRefreshGridView albumGridView;
    /**
     * Zero-based page number sent with each query; it advances only when a page comes back
     * non-empty, so an empty page is asked for again at the same index.
     */
    int pageIndex = 0;
    private int pageSize = 11;
    boolean isLoadingMore = false;
    private TextView emptyTextView;
    
    /**
     * Uuid of the latest query; replies carrying any other uuid are ignored, so a late answer to
     * an earlier request cannot overwrite newer data.
     */
    private String requestUuid;
    private int itemWidth;
    public static boolean isBusy = false;	
	/**
	 * Index into albumList of the album to remove when a delete succeeds; -1 means none.
	 */
	int selectedPosition = -1;
	private final int maxSize = 85;
	/** 图片拍照保存 */
	private String capturePath;
	/**
	 * captureUri is handed to the camera, while capturePath keeps the same file as a plain path
	 * for the processing in onActivityResult.
	 */
	private Uri captureUri = null;
	UserMenuDialog actionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pageview);
        // 重置刷新标记
        needRefresh = false;
        /** 设置事件监听  */
		EventBus.getDefault().register(this, "onQueryAlbumsRespEvent");
		// Each registered name is a method-name prefix; the handlers below carry these names plus
		// MainThread. onResume repeats these five calls when the activity is not registered.
		EventBus.getDefault().register(this, "onDeleteAlbumRespEvent");
		EventBus.getDefault().register(this, "onSetUserInfoResp");
		EventBus.getDefault().register(this, "onSetAlbumConverResp");
		EventBus.getDefault().register(this, "onAlbumDataChange");
        
		// Grid item width is 90% of the screen width less 20 px, e.g. (1080 - 20) * 0.9 = 954.
		itemWidth = (int) ((DensityUtil.getScreenWidth(this) - 20) * 0.9);
		
        albumType = getIntent().getStringExtra("type");
        belongId = getIntent().getLongExtra("belongId", -1L);
        // A missing type or a belongId of -1 closes the page; finish() does not return early, so
        // the toast after it is still shown.
        if(albumType == null || belongId == -1L){
        	finish();
            showToast(getString(R.string.argument_wrong));
        }else{
        	MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        	// Type "4" gets the group-picture title; every other type gets the album title.
        	if(albumType.equals("4")){
        		titleBar.setTitleRes(R.string.group_pic);
        	}else{
                titleBar.setTitleRes(R.string.album);
        	}
        	titleBar.setLeftIcon(R.drawable.btn_back_n);
            titleBar.setOnLeftClickListener(new PhotoMBackListener(this));
            
            // 设置要显示的加号
            placeholderAlbum.setFirstPhotoUrl("addPic"); 
            // 该条数据只用于用户相册,群只能由管理员创建
            if(isOwnAlbum(albumType, belongId)){
            	// Only an owning viewer gets the add entry, placed first so it renders as the
            	// first grid cell.
            	albumList.clear();
            	albumList.add(placeholderAlbum);
            }
            
            initViews();
            // Without a network the query is still sent; the empty view just shows the network
            // error instead of the loading text.
            if(!NetworkUtil2.isNetworkAvailable(this)){
            	ToastUtil.showToast(this, R.string.network_error_promt);
            	emptyTextView.setText(R.string.network_error_promt);
            }
            pageIndex = 0;
            loadAlbums();
        }
    }
    
    /**加载用户相册数据*/
    final void loadAlbums() {
    	// Uses the current pageIndex, so a full reload needs pageIndex set to 0 first; the reply
    	// is matched to this call through requestUuid.
    	requestUuid = UuidUtil.generateUuid();
    	AlbumLogic.queryAlbumsReq(userManager.getUserInfo().getFenberixId(),belongId,albumType,pageIndex,pageSize,requestUuid);
	}
    
    /**
     * 初始化布局
     */
    private void initViews() {
        albumGridView = (PullToRefreshGridView)findViewById(R.id.gv_picture);
        emptyTextView = (TextView)findViewById(R.id.emptyView); 
        emptyTextView.setText(R.string.loading_data);//空数据显示时显示加载信息
    	//设置相册适配器
    	albumAdapter = new UploadPhotoGridAdapter(this, albumList,itemWidth);
    	//相册数据样式列表
        albumGridView.setMode(PullToRefreshBase.Mode.BOTH);
        // The empty view appears only while the adapter has no items, so its text serves as the
        // status for loading, errors and empty results; with the placeholder present it is never
        // shown.
        albumGridView.setEmptyView(emptyTextView);
        albumGridView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent)); 
        albumGridView.setAdapter(albumAdapter);
	    albumGridView.getRefreshableView().setOnItemClickListener(new PhotoMItemClickListener(this));
	    albumGridView.getRefreshableView().setOnItemLongClickListener(new PhotoMItemLongClickListener(this));
	    // 设置下啦监听器
        albumGridView.setOnRefreshListener(new PhotoMRefreshListener(this));
    }
    
    /**
     * 是否是自己的相册
     * @param type 产品类型
     * @param id 用户id
     */
    private boolean isOwnAlbum(String type,long id){
    	// For type "1" the viewer owns the set when their id equals the given id; for type "4" any
    	// "roldId" extra other than -1 (missing) and 10 counts as ownership; every other type
    	// returns false.
    	if(type.equals("1")){
    		if(userManager.getFenberixId().equals(id)){
	    		return true;
	    	}else{
	    		return false;
	    	}
    	}
    	else if(type.equals("4")){
    		int roldId = getIntent().getIntExtra("roldId", -1);
    		if(roldId != -1 && roldId != 10){
    			return true;
    		}
    		return false;
    	}
    	else{
    		return false;
    	}
    }
    
    /**
     * 是否可以管理相册
     */
    final boolean canManageAlbum(String type,long fenberixId,QueryAlbumInfo data){
    	// Type "1" requires the viewer to be the owner; type "4" allows the album's creator or a
    	// "roldId" extra of 2 or 3, a narrower role rule than isOwnAlbum; other types never allow
    	// management.
    	if(type.equals("1")){
    		if(userManager.getFenberixId().equals(fenberixId)){
	    		return true;
	    	}else{
	    		return false;
	    	}
    	}
    	else if(type.equals("4")){
    		if(userManager.getFenberixId().equals(data.getCreator())){
    			return true;
    		}else{
    			int roldId = getIntent().getIntExtra("roldId", -1);
    			if(roldId == 3 || 
    			   roldId == 2)
    			{
    				return true;
    			}
    			else{
    				return false;
    			}
    		}
    	}
    	else{
    		return false;
    	}
    }
    
    /**
     * 查询相册事件
     */
    public void onQueryAlbumsRespEventMainThread(QueryAlbumsResp response){
    	Log.d("PhotoMActivity", "用户相册查询查询...."+response);
    	// Replies to other requests are dropped without stopping the refresh indicator.
    	if (response.getUuid().equals(requestUuid)) {
    		albumGridView.onRefreshComplete();
    		if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            // When GuildUtils.checkResult returns true, the reply's message goes into the empty
            // view and the list is left unchanged.
            if (GuildUtils.checkResult(response, true, this)) {
            	emptyTextView.setText(response.getResultMsg());
            } else { 
            	if (response.getResult() == AppConstants.CODE_SUCCESS) {
                    if (response.getQueryAlbumInfos() != null && response.getQueryAlbumInfos().size() > 0) {
                        // A first page replaces the whole list and re-adds the placeholder for an
                        // owner, while later pages append; e.g. with pageSize 11, two full pages
                        // give 22 albums plus the placeholder.
                        if (pageIndex==0) {//是否是第一页
                            albumList.clear(); 
                            // 该条数据只用于用户相册,群只能由管理员创建
            	            if(isOwnAlbum(albumType, belongId)){
            	            	albumList.add(placeholderAlbum);
            	            }
                        }
                        pageIndex++; 
                        albumList.addAll(response.getQueryAlbumInfos()); 
                        albumAdapter.notifyDataSetChanged(); 
                    }  
                    else { 
                    	// An empty page leaves the list and pageIndex as they are; the end-of-data
                    	// toast appears only after at least one page has loaded.
                    	emptyTextView.setText(getString(R.string.nobody_upload_album)); 
                    	if(pageIndex!=0){
                    		if(albumList.size() > 0){
                    			showToast(R.string.data_over);
                    		}
                    	}
                    }
                } 
            	else {
            		emptyTextView.setText(R.string.loading_error);
                } 
            }
    	}
    }
    
    /**
     * 删除相册事件
     */
    public void onDeleteAlbumRespEventMainThread(DeleteAlbumResp response){
    	Log.d("PhotoMActivity", "delete user photo album...."+response);
		if (progressDialog != null&&progressDialog.isShowing()) {
		   progressDialog.cancel();
		}
        if (!GuildUtils.checkResult(response, true, this)) { 
            if (response.getResult() == AppConstants.CODE_SUCCESS) {
                Log.d("PhotoMActivity", "delete success.....");
                // selectedPosition counts the placeholder at index 0 when it is present, and it is
                // not reset here, so it must be set again before the next delete.
                if(selectedPosition != -1){
                	Log.d("TEST", "delete position:"+selectedPosition);
                	albumList.remove(selectedPosition);
                	albumAdapter.notifyDataSetChanged();
                }
            } else {
            	showToast(TextUtil.getString2(R.string.delete_fail));
            }  
        }
    }
    
    /**
     * 设置相册封面事件
     */
    public void onSetAlbumConverRespMainThread(SetAlbumCoverResp response){
		if (progressDialog != null&&progressDialog.isShowing()) {
			progressDialog.cancel();
		}
        if (!GuildUtils.checkResult(response, true, this)) { 
            if (response.getResult() == AppConstants.CODE_SUCCESS) {
                showToast(TextUtil.getString2(R.string.setting_success));
            } else {
            	showToast(TextUtil.getFormattedString(R.string.setting_fail_tip, response.getMsg()));
            }  
        }
    }
    
    /**
     * 设置个人信息事件
     */
    public void onSetUserInfoRespMainThread(SetUserInfoGirlResp response) {
        progressDialog.dismiss();
        if (!GuildUtils.checkResult(response, true, this)) {
            if (GuildUtils.isSuccessCode(response.getResult())) { 
            	//更新资料 
            	Toast.makeText(this, TextUtil.getString2(R.string.update_info_success), Toast.LENGTH_SHORT).show();
                // 刷新用户昵称信息
            	ImChatUserLogic.queryUserInfoReq(userManager.getUserInfo().getFenberixId(), userManager.getUserInfo().getFenberixId());
            } else {
                showToast(TextUtil.getFormattedString(R.string.setting_fail_tip, response.getMsg()));
            }
        }
    }
    
     
    
    /**
     * 打开照片选择器界面
     */
    final void openPhotoFileList(){
    	Intent fileIntent = new Intent(PhotoMActivity.this,PhotoFileListActivity.class);
		// 传递参数: 用户/群/掌文
		int albumSize = getIntent().getIntExtra("SIZE", 0);
		ArrayList<String> photoList = new ArrayList<String>();
		photoList = getIntent().getStringArrayListExtra("LIST");
		fileIntent.putExtra("TYPE", albumType);
		fileIntent.putExtra("SIZE",albumSize);
		fileIntent.putStringArrayListExtra("LIST", photoList); 
		// 启动选择照片界面
		startActivity(fileIntent);
    }
    
    @Override
    public void onClick(View v) {
        v.getId();
    }
 
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("PhotoMActivity", "onResume");
        // Guards against registering twice; onDestroy is the only place that unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
        	EventBus.getDefault().register(this, "onQueryAlbumsRespEvent");
    		EventBus.getDefault().register(this, "onDeleteAlbumRespEvent");
    		EventBus.getDefault().register(this, "onSetUserInfoResp");
    		EventBus.getDefault().register(this, "onSetAlbumConverResp");
    		EventBus.getDefault().register(this, "onAlbumDataChange");
        }
		if (needRefresh) {
			Log.d("PhotoMActivity", "IS_CHANGE");
		    needRefresh = false;
		    // Switching to PULL_FROM_START before setRefreshing makes the programmatic refresh act
		    // as a pull-down, a reload from the top; BOTH is restored afterwards so both gestures
		    // work again.
		    albumGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		    albumGridView.setRefreshing();
		    albumGridView.setMode(PullToRefreshBase.Mode.BOTH);
		} 
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("PhotoMActivity", "onPause");
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("PhotoMActivity", "onDestroy");
        EventBus.getDefault().unregister(this);
        albumList.clear();
    }
    
    public void onAlbumDataChangeMainThread(AlbumData albumData){
    	Log.d("PhotoMActivity", "AlbumData");
    	// Ignored when the new data is empty or albumList is empty, so an event that arrives
    	// before the first page loads has no effect.
    	if(albumData != null && 
    		albumData.getData() != null && 
    		albumData.getData().size() > 0 &&
    		albumList != null && albumList.size() > 0){
    		
    		// The list is replaced wholesale with albumData, and the placeholder stays in front
    		// only if it was already there.
    		if(albumList.get(0).getFirstPhotoUrl().equals("addPic")){
    			albumList.clear();
    			albumList.add(placeholderAlbum);
    			albumList.addAll(albumData.getData());
    			albumAdapter.notifyDataSetChanged();
    		}else{
    			albumList.clear();
    			albumList.addAll(albumData.getData());
    			albumAdapter.notifyDataSetChanged();
    		}
    	}
    }
   
   
	// 选择图片（拍照上传或相册上传）
	final void showPickDialog() {
		// The dialog is created once and reused, but its items are rebuilt on each call in the
		// order camera, album, cancel.
		if (actionDialog == null) {
			actionDialog = new UserMenuDialog(this);
		} 
		List<ActionItem> items = new ArrayList<ActionItem>();
		items.add(new ActionItem(getString(R.string.open_camera), 0, 0));
		items.add(new ActionItem(getString(R.string.open_album), 0, 1));
		items.add(new ActionItem(getString(R.string.cancel), 0, 2));
		actionDialog.setItems(items);
		actionDialog.setOnItemClickListener(new PhotoMPickDialogListener(this,items));
		actionDialog.show();
	} 

	// 开始拍照
	final void takePhoto() {
		String dir = "";
		// dir stays empty unless external storage is mounted, and the empty check below turns that
		// into the no-SD-card toast.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 创建文件夹.
			dir = ConfigManager.getInstance().getStorageDir() + "/Camera/";
			File loc = new File(dir);
			if (!loc.exists()) {
				loc.mkdirs();
			}
		} 
		// 本地文件夹获取失败，提示.
		if (CharSequenceUtil.isEmpty(dir)) {
			ToastUtil.showToast(getContext(), getString(R.string.sdcard_no));
		} else {
			// 缓存文件
			String fileName = "yaya_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
			captureUri = Uri.fromFile(new File(dir, fileName));
			capturePath = dir + fileName;
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// "output" is the value of MediaStore.EXTRA_OUTPUT and asks the camera to write the
			// full image to captureUri; request code 1 is what onActivityResult checks.
			intent.putExtra("output", captureUri);
			startActivityForResult(intent, 1);
		}
	}
	
	//拍照上传处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		super.onActivityResult(requestCode, resultCode, data);  
		// Cancelled or failed results are ignored.
		if (resultCode == RESULT_OK) {
			// 拍照
			if (requestCode == 1) {
				try {
					// The orientation is fixed in place before compression, and an exception from
					// either step shows the compress-failure toast instead of opening
					// SpeechOrwriting.
					ImageUtil.fixImageOrientation(capturePath);
					String compressedPath = ImageUtil.compressImageForUpload(capturePath);
					Intent photoFile = new Intent(PhotoMActivity.this, SpeechOrwriting.class);
					Bundle budle = new Bundle();
					budle.putString("filePath", compressedPath);
					photoFile.putExtras(budle);
					startActivity(photoFile);
				} catch (Exception e) {
				    showToast(TextUtil.getString2(R.string.compress_picture_fail));
				}
			}
		}
	}  
}
