/*
 * Lets a user write a text post for a room, attach pictures, and send it. The room id and name
 * come from the launching intent. Picked or captured images are compressed into photoList and
 * shown in a grid. That list and the camera photo path survive recreation through the
 * saved-instance bundle. publishTopic builds a PublishSubjectReq from the user manager and the
 * fields content, anonymous and uploadedPics, then posts it on the default EventBus.
 * onPublishSubjectReqAsync either starts an image upload thread when photoList has entries or
 * sends the request at once through uploadSubject. The listener, runnable, thread and handler
 * objects are each built with this activity and read or set its package-visible fields.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.UploadImageGridAdapter;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.ui.dialog.LoadingDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyGridView;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GuildTextBarActivity extends BaseActivity {
    private final String tag = "GuildTextBarActivity";

    private MyGridView pictureGrid;
    private Button faceButton;
    private Button picButton;
    private Button cameraButton;
    FaceRelativeLayout faceLayout;
    EditText contentEdit;
    private LinearLayout pictureLayout;
    /**
     * Passed as the third argument to HttpReqUtil.uploadPic for every picture upload.
     */
    private int maxPicSize = 600;// 上传到服务器的图片大小

    /**
     * While true, onKeyDown consumes the back key and only shows the posting toast.
     */
    boolean posting = false;
    /**
     * Sent by publishTopic as the string "1" when true and "0" when false.
     */
    boolean anonymous = false;
    TextView anonymityView;
    TextView contentCountView;
    /**
     * publishTopic sends this field, not the EditText's current text, so it must already hold the
     * post text when publishTopic runs.
     */
    String content = "";

    private String tempPath;// 经过压缩存储后的图片路径
    /**
     * Local paths of compressed images, in the order the grid shows them. It is replaced as a
     * whole on restore and after the image viewer removes pictures.
     */
    ArrayList<String> photoList = new ArrayList<String>();//缓存图片地址
    /**
     * Cleared at the start of each image upload pass in onPublishSubjectReqAsync and sent as the
     * pics list by publishTopic.
     */
    ArrayList<String> uploadedPics = new ArrayList<String>();//已上传图片地址
    /**
     * Stays 0 when there is no intent. It becomes -1 when the intent lacks "roomID", which
     * onCreate treats as a transfer error.
     */
    Long roomId = 0L;
    String roomName = null;
    /**
     * Set in onCreate and passed to every UploadImageGridAdapter built here.
     */
    private int gridWidth;// 显示发帖图片的gridview宽度

    /**
     * Set to true by uploadPicture just before each picture is handed to HttpReqUtil.
     */
    boolean uploading;

    LoadingDialog waitingDialog = null;
    Uri cameraUri = null;
    String cameraPhotoPath;
    long lastTime = 0;

    /**
     * onDestroy clears this handler's pending messages and nulls it.
     */
    Handler handler = new GuildTextBarHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate ");
        setContentView(R.layout.guild_text_page2);
        // greenrobot EventBus 2 matches subscriber methods by this prefix plus a thread-mode
        // suffix. So onPublishSubjectReqAsync receives PublishSubjectReq events on a background
        // thread.
        EventBus.getDefault().register(this, "onPublishSubjectReq");

        Intent intent = getIntent();
        if (intent != null) {
            // A default of -1 marks a missing room id for the check below.
            roomId = intent.getLongExtra("roomID", -1);
            roomName = intent.getStringExtra("roomName");
        }

        if (roomId == -1) {
            //没传房间号过来
            showToast(getString(R.string.data_transfer_error));
            this.finish();
        }

        // Not cancelable, so the user cannot dismiss the waiting dialog with back.
        waitingDialog = new LoadingDialog(this);
        waitingDialog.setCancelable(false);

        initViews();
        initListeners();
        // Must run before the restore block below, which builds an adapter with gridWidth.
        // Example: a 1080 px wide screen gives (1080 - 20) * 0.9 = 954 px.
        gridWidth = (int) ((DensityUtil.getScreenWidth(this) - 20) * 0.9); // 显示将要发送图片的grid宽度为屏幕宽度-未知因素的20px

        Log.d(tag, "initViewOnClick end ");

        // Restores the capture path so a camera result that arrives after the activity was
        // recreated still knows which file to compress.
        if (savedInstanceState != null && savedInstanceState.containsKey("photoPathByCamera")) {
            cameraPhotoPath = savedInstanceState.getString("photoPathByCamera");
        }

        //便于相机等界面销毁再进入后保存和显示图片列表
        if (savedInstanceState != null && savedInstanceState.containsKey("photoListKey")) {
            Log.d(tag, "list key ");
            // Takes a fresh copy of the restored list so later adds and removes only change this
            // activity's list.
            photoList = new ArrayList<String>(savedInstanceState.getStringArrayList("photoListKey"));
            if (photoList.size() > 0) {
                pictureLayout.setVisibility(View.VISIBLE);
                pictureGrid.setAdapter(new UploadImageGridAdapter(GuildTextBarActivity.this, photoList, gridWidth));
            } else {
                pictureLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a copy of the current list and the pending camera path so onCreate can restore
        // both.
        outState.putStringArrayList("photoListKey", new ArrayList<String>(photoList));
        outState.putString("photoPathByCamera", cameraPhotoPath);
    }

    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebarView.setTitleRes(R.string.post_topic);
        titlebarView.setLeftIcon(R.drawable.btn_back_n);
        titlebarView.setRightTextRes(R.string.post);

        // Both title bar listeners receive this activity so they can call its methods.
        titlebarView.setOnLeftClickListener(new GuildTextBackClickListener(GuildTextBarActivity.this));
        titlebarView.setOnRightClickListener(new GuildTextBarPostClickListener(GuildTextBarActivity.this));
    }

    //初始化视图
    private void initViews() {
        initTitleBar();
        contentEdit = (EditText) findViewById(R.id.et_content);
        pictureLayout = (LinearLayout) findViewById(R.id.layout_picture);
        pictureGrid = (MyGridView) findViewById(R.id.gridView_picture);
        // A transparent selector removes the grid's default press highlight.
        pictureGrid.setSelector(getResources().getDrawable(R.color.transparent));
        anonymityView = (TextView) findViewById(R.id.tv_anonymity);
        contentCountView = (TextView) findViewById(R.id.tv_content_count);

        faceButton = (Button) findViewById(R.id.btn_face);
        picButton = (Button) findViewById(R.id.btn_pic);
        cameraButton = (Button) findViewById(R.id.btn_camera);
        faceLayout = (FaceRelativeLayout) findViewById(R.id.faceRelativeLayout);
    }

    @Override
    public void onBackPressed() {
        //隐藏键盘
        InputUtil.hideSoftInput(contentEdit);
        // Leaves directly only when the trimmed text is empty and no picture is attached. For
        // example, text of three spaces with zero photos exits at once, while a single photo shows
        // the cancel confirmation.
        if (contentEdit != null) {
            //文字内容为空，图片为空
            if (contentEdit.getText().toString().trim().equals("")
                    && (photoList == null || photoList.size() <= 0)) {
                super.onBackPressed();
                return;
            }

            ConfirmationDialog confirmDialog = new ConfirmationDialog(getActivityContext());
            confirmDialog.setTitle(getString(R.string.cancel_send));
            confirmDialog.setContent(getString(R.string.post_cancel_tip));
            // The confirm listener gets both the activity and the dialog so it can act on both.
            confirmDialog.setOnConfirmListener(new GuildTextBarCancelListener(GuildTextBarActivity.this, confirmDialog));
            confirmDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    private void initListeners() {
        // Every listener is built with this activity so it can read and change its fields.
        pictureGrid.setOnItemClickListener(new GuildTextBarGridItemClickListener(GuildTextBarActivity.this));

        Log.d(tag, "tv_anonymity ");
        anonymityView.setOnClickListener(new GuildTextBarAnonymityClickListener(GuildTextBarActivity.this));

        Log.d(tag, "et_content changed ");
        contentEdit.addTextChangedListener(new GuildTextBarTextWatcher(GuildTextBarActivity.this));

        Log.d(tag, "et_content ");
        contentEdit.setOnClickListener(new GuildTextBarContentClickListener(GuildTextBarActivity.this));

        Log.d(tag, "iv_picture0 ");
        faceButton.setOnClickListener(new GuildTextBarFaceButtonListener(GuildTextBarActivity.this));

        Log.d(tag, "btn_pic ");
        picButton.setOnClickListener(new GuildTextBarPicButtonListener(GuildTextBarActivity.this));

        Log.d(tag, "btn_camera ");
        cameraButton.setOnClickListener(new GuildTextBarCameraClickListener(GuildTextBarActivity.this));

        Log.d(tag, "btn_delete_face ");

        Log.d(tag, "faceRelativeLayout ");
        faceLayout.setOnCorpusSelectedListener(new GuildTextBarFaceListener(GuildTextBarActivity.this));
    }

    //选择图片
    final void openImagePicker() {
        Intent intent = new Intent(GuildTextBarActivity.this, ImgFileListActivity.class);
        // Passes the current picture count and the limit of 6. For example, with 4 pictures
        // attached the picker gets 4 and 6. The result returns under request code 106.
        intent.putExtra("imagenum", photoList.size());
        intent.putExtra("imagemax", 6);
        startActivityForResult(intent, 106);
    }

    //发布话题
    final void publishTopic() {
        // Sender and profile data come from userManager. content, anonymous and uploadedPics must
        // be set before the call.
        PublishSubjectReq reqBean = new PublishSubjectReq();
        reqBean.setAppId(DeviceInfo.getAppId());
        reqBean.setFenberixId(userManager.getFenberixId());
        reqBean.setToken("pc");

        reqBean.setRoomId(roomId);
        reqBean.setRoomName(roomName);

        reqBean.setNickName(userManager.getNickName());
        reqBean.setIcon(userManager.getUserInfo().getIconUrl());
        // Concatenation turns the numeric sex value into a string.
        reqBean.setSex(userManager.getUserInfo().getSex() + "");
        reqBean.setStar(userManager.getUserInfo().getStar());
        reqBean.setContent(content);
        reqBean.setAnonymous(anonymous ? "1" : "0");

        reqBean.setPics(uploadedPics);

        Log.e(tag, "publishTopic :" + reqBean);
        //发送
        EventBus mBus = EventBus.getDefault();
        // Because onCreate registered this activity with the onPublishSubjectReq prefix, this post
        // reaches onPublishSubjectReqAsync, which EventBus runs off the main thread.
        mBus.post(reqBean);
    }

    /**
     * An empty url posts the upload-error runnable to the UI thread. A missing user info posts the
     * logout runnable and deletes the local file. Only otherwise does the upload start.
     */
    void uploadPicture(String url, final int i) {
        if (CharSequenceUtil.isEmpty(url)) {
            runOnUiThread(new GuildTextBarUploadErrorRunnable(GuildTextBarActivity.this));
            return;
        }
        if (userManager.getUserInfo() == null) {
            runOnUiThread(new GuildTextBarLogoutRunnable(GuildTextBarActivity.this));
            FileUtils.deleteFile(url);
            return;
        }

        String ext = null;
        int index = url.lastIndexOf(".");
        if (index != -1 && index + 1 < url.length()) {
            ext = url.substring(index + 1);
        }

        // uploading is set before the asynchronous call. The outcome is delivered to
        // GuildTextBarPublishCallback.
        uploading = true;
        HttpReqUtil.uploadPic("1", url, maxPicSize, new GuildTextBarPublishCallback(GuildTextBarActivity.this));
    }

    /**
     * Sends the finished request. The reply goes to GuildTextBarTextUploadCallback.
     */
    void uploadSubject(PublishSubjectReq reqBean) {
        //发送
        AsyncHttpClient.uploadPublishSubjectReq(this, reqBean, new GuildTextBarTextUploadCallback(GuildTextBarActivity.this));
    }

    /**
     * With one or more pictures the request is not sent here; an upload thread takes over. With
     * none, the request goes straight to uploadSubject.
     */
    public void onPublishSubjectReqAsync(PublishSubjectReq reqBean) {
        if (photoList.size() >= 1) {// 需要转成图片上传
            Log.d(tag, "onPublishSubjectReqAsync imgNum:" + photoList.size() + "," + photoList);
            publishing = true;
            // Emptied each time so URLs from an earlier pass are not sent again.
            uploadedPics.clear();
            GuildTextBarImageUploadThread thread = new GuildTextBarImageUploadThread(GuildTextBarActivity.this);
            thread.start();
        } else {
            Log.e(tag, "onPublishSubjectReqAsync :" + reqBean);
            uploadSubject(reqBean);
        }
    }

    /**
     * Set to true when an image upload pass starts in onPublishSubjectReqAsync.
     */
    boolean publishing;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v(tag, "requestCode = " + requestCode + "::: resultCode=" + resultCode
                + "::: data = " + data);

        // Code 106 is handled whatever the resultCode is, as long as data is present. Each picked
        // path is compressed and appended. For example, 2 attached plus 3 picked gives 5. The
        // return keeps it out of the RESULT_OK branches below.
        if (requestCode == 106) { //上传多张图片
            if (data != null) {
                ArrayList<String> paths = data.getExtras().getStringArrayList("files");
                Log.d(tag, "原始图片路径：" + paths);
                for (int i = 0; i < paths.size(); i++) {
                    tempPath = ImageUtil.compressImageForUpload(paths.get(i));
                    photoList.add(tempPath);
                }
                if (photoList.size() > 0) {
                    pictureLayout.setVisibility(View.VISIBLE);
                } else {
                    pictureLayout.setVisibility(View.GONE);
                }
                pictureGrid.setAdapter(new UploadImageGridAdapter(GuildTextBarActivity.this, photoList, gridWidth));
                return;
            }
        }

        if (resultCode == RESULT_OK) {
            // Code 0 only records a path in cameraPhotoPath. It tries the file-uri path first and
            // falls back to getDataPathFromActivity when that is empty.
            if (requestCode == 0) {
                if (data == null) {
                    return;
                }
                Uri tempUri = data.getData();
                String path = ImageUtil.getPathFromFileUri(tempUri);

                if (CharSequenceUtil.isEmpty(path)) {
                    cameraPhotoPath = ImageUtil.getDataPathFromActivity(this, tempUri);
                } else {
                    cameraPhotoPath = path;
                }
            }

            // Only the sizes are compared, so the grid is rebuilt just when the count changed. The
            // viewer's list then replaces photoList.
            if (requestCode == 1444) {// 查看帖子图片的返回
                ShowImageItem siItem = (ShowImageItem) data.getSerializableExtra(ShowImageActivity.EXTRA_INFO);
                if (siItem.getData().size() != photoList.size()) {// 说明在查看图片的时候做了删除操作，更新grid中显示图片
                    photoList = (ArrayList<String>) siItem.getData();
                    pictureGrid.setAdapter(new UploadImageGridAdapter(GuildTextBarActivity.this, photoList, gridWidth));
                }
            } else if (requestCode == 1) {// 拍摄返回
                Log.v(tag, "mCurrentPhotoFile->" + cameraPhotoPath);
                // Orientation is fixed on the original photo before compressing, so the upload
                // copy keeps the corrected rotation. If either step throws, nothing is appended.
                try {
                    ImageUtil.fixImageOrientation(cameraPhotoPath);
                    tempPath = ImageUtil.compressImageForUpload(cameraPhotoPath);
                } catch (Exception e) {
                    Log.e(tag, getString(R.string.compress_picture_fail));
                    showToast(getString(R.string.compress_picture_fail));//压缩图片失败
                    tempPath = "";
                    return;
                }
                Log.v(tag, "tempfile path:" + tempPath);
                photoList.add(tempPath);
                Log.d(tag, "原始图片路径：" + cameraPhotoPath + "   上传图片路径：" + tempPath);
                pictureLayout.setVisibility(View.VISIBLE);
                pictureGrid.setAdapter(new UploadImageGridAdapter(GuildTextBarActivity.this, photoList, gridWidth));
            }
        }
    }

    //显示表情
    final void showFaceLayout() {
        faceLayout.setVisibility(View.VISIBLE);
    }

    protected void showImages(List<String> paths, int position) {
        Intent intent = new Intent(GuildTextBarActivity.this, ShowImageActivity.class);
        // The clicked position goes with the paths so the viewer opens on that picture. The result
        // comes back as request 1444.
        intent.putExtra(ShowImageActivity.EXTRA_INFO, new ShowImageItem(position, paths)); // 点了哪张就显示哪张
        intent.putExtra(ShowImageActivity.EXTRA_DELETE, true); // 设置是否显示“删除按钮”
        startActivityForResult(intent, 1444);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open face panel, then is blocked while posting. Otherwise the
        // default handling runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (faceLayout.getVisibility() == View.VISIBLE) {
                    faceLayout.setVisibility(View.GONE);
                    return true;
                }

                if (posting) {
                    ToastUtil.showToast(this, getString(R.string.posting));
                    return true;
                }

                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery and drops pending handler messages so nothing reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
