/*
 * Collects a new group's icon, name, game and description, then sends a create request and reacts
 * to the server's reply. The icon comes from the camera or from a picked image. It goes through
 * the system crop activity to an 85 by 85 square, and the cropped file is uploaded. Request codes
 * 1 (camera) and 2 (album) lead to cropping, and 0 (crop) leads to the upload. cameraFilePath and
 * cameraUri carry the file between these steps and are kept across recreation through the saved
 * instance state.
 */
package com.fenberix.yaya.ui.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertyNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.CreateGroupResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.GameSelectDialog;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageUtil;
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
 * 群组创建Activity.
 */
public class GroupCreateActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = GroupCreateActivity.class.getSimpleName();

    private File cameraFile;

    private Uri outputUri;

    /**
     * Set only by createCaptureUri; request 1 crops from this uri, so it must survive while the
     * camera app is in front.
     */
    private Uri cameraUri;

    /**
     * Holds the latest capture or crop target path; createCropUri overwrites it, so after cropping
     * it names the file that uploadPic sends.
     */
    String cameraFilePath;

    UserMenuDialog actionSheet;

    ImageView headImage;

    ImageView gameImage;

    TextView nameText;

    TextView descriptionText;

    private View nameView;

    private View gameView;

    private View descriptionView;

    Long groupId;

    /**
     * Width and height in pixels requested from the crop activity.
     */
    private final int iconSize = 85;

    protected boolean publicGroup = true;

    String description = "";

    String groupName = "";

    /**
     * Null until assigned elsewhere; submitGroup will not send while it is blank, and its value
     * goes into the request and the post-create notice.
     */
    String iconUrl = null;

    /**
     * Empty until a user-game reply with at least one entry arrives; once filled, later taps open
     * the game dialog without querying again.
     */
    private List<QueryGameInfo> gameList = new ArrayList<QueryGameInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_create_page);
        // Subscribes by method-name prefix; the replies reach onCreateGroupRespMainThread and
        // onQueryUserGameRespMainThread, whose MainThread suffix has the bus call them on the UI
        // thread.
        EventBus.getDefault().register(this, "onCreateGroupResp");
        EventBus.getDefault().register(this, "onQueryUserGameResp");
        initTitleBar();
        initViews();
        // onSaveInstanceState always writes the camara_file key, even when its value is null, so a
        // recreated instance restores both the path and the camera uri; the key spelling must
        // match the one used when saving.
        if (savedInstanceState != null && savedInstanceState.containsKey("camara_file")) {
            cameraFilePath = savedInstanceState.getString("camara_file");
            cameraUri = savedInstanceState.getParcelable("camera_uri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camara_file", cameraFilePath);
        outState.putParcelable("camera_uri", cameraUri);
    }

    private void initTitleBar() {
        MyTitlebarView titleBarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBarView.setTitleText(R.string.group_create);
        titleBarView.setLeftIcon(R.drawable.btn_back_n);
        titleBarView.setOnLeftClickListener(new GroupCreateTitleBarListener(this));
        titleBarView.setRightText(R.string.confirm);
        titleBarView.setOnRightClickListener(new GroupCreateRightClickListener(this));
    }

    private void initViews() {
        headImage = (ImageView) findViewById(R.id.iv_group_head);
        gameImage = (ImageView) findViewById(R.id.iv_game);
        nameText = (TextView) findViewById(R.id.tv_name);
        descriptionText = (TextView) findViewById(R.id.tv_decirption);
        gameView = findViewById(R.id.view_game);
        nameView = findViewById(R.id.view_name);
        descriptionView = findViewById(R.id.view_decription);
        headImage.setOnClickListener(this);
        descriptionView.setOnClickListener(this);
        gameView.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_group_head:
                showImageChooser();
                break;
            case R.id.view_name:
                GuildInputDialog dialog = new GuildInputDialog(getActivityContext(), getString(R.string.set_group_name), getString(R.string.group_name_rule), groupName, new GroupCreateNameListener(this),
                        12);
                dialog.show();
                break;
            case R.id.view_game:
                // With no cached games, the user's games are queried from the server behind a
                // progress dialog; the game dialog then opens from onQueryUserGameRespMainThread
                // instead of here.
                if (gameList.size() == 0) {
                    progressDialog.setMessage(getString(R.string.loading_data));
                    progressDialog.show();
                    UserLogic.getUserGameList(this, UuidUtil.generateUuid(), userPreferences.getFenberixId(), 0,16, "0");
                } else {
                    GameSelectDialog gameDialog = new GameSelectDialog(getActivityContext(), gameList, new GroupCreateGameSelectListener(this));
                    gameDialog.show();
                }
                break;
            case R.id.view_decription:
                GuildInputDialog dialog1 = new GuildInputDialog(getActivityContext(), getString(R.string.set_group_decirption), getString(R.string.group_decirption_rule), description,
                        new GroupCreateDescriptionListener(this), 200);
                dialog1.show();
                break;
            default:
                break;
        }
    }

    public void onCreateGroupRespMainThread(CreateGroupResp resp) {
        Log.d(TAG, "CreateGroupResp:" + resp);
        // When checkResult returns true, only the progress dialog is closed; otherwise the result
        // code decides between success and showing the server message.
        if (GuildUtils.checkResult(resp, true, this)) {
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                showToast(R.string.group_create_success);
                // On success, the change event and then a property notice carrying the new group
                // id, the name field and iconUrl are posted; after that the code logs in to the
                // group and closes the screen.
                EventBus.getDefault().post(new EventMsg(EventMsg.MSG_MY_GROUP_CHANGE));

                GroupPropertyNotify notify = new GroupPropertyNotify();
                notify.setgId(resp.getGroupId());
                notify.setName(groupName);
                notify.setIcon(iconUrl);
                EventBus.getDefault().post(notify);

                GroupLogic.groupLogin(userPreferences.getFenberixId(), resp.getGroupId());
                finish();
            } else {
                showToast("" + resp.getMsg());
            }
        }

    }

    public void onQueryUserGameRespMainThread(QueryUserGameResp resp) {
        Log.d(TAG, "" + resp);
        if (GuildUtils.checkResult(resp, true, this)) {
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                // A null or empty list leaves gameList empty, so the next tap on the game row
                // queries again.
                if (resp.getQueryGameInfos() != null && resp.getQueryGameInfos().size() > 0) {
                    gameList = resp.getQueryGameInfos();
                    GameSelectDialog gameDialog = new GameSelectDialog(getActivityContext(), gameList, new GroupCreateGamePickListener(this));
                    gameDialog.show();
                } else {
                    showToast(R.string.no_user_game);
                }
            } else {
                showToast("" + resp.getMsg());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
        switch (requestCode) {
        // 0 is the crop result: unless cancelled, the cropped file at cameraFilePath is uploaded.
        case 0:
            if (resultCode != RESULT_CANCELED) {
                uploadPic();
            }
            break;
        case 1:
            // 1 is the camera result; the photo was written to cameraUri, which createCaptureUri
            // set before the camera was launched.
            if (resultCode != RESULT_CANCELED) {
                cropImage(cameraUri);
            }
            break;
        case 2:
            // 2 is the album result; only a returned intent with data is cropped.
            if (data != null) {
                cropImage(data.getData());
            }
            break;
        default:
            break;
        }
    }

    private void uploadPic() {
        progressDialog.setMessage(getString(R.string.uploading_pic));
        progressDialog.show();

        // The path here is the crop output set by createCropUri, because cropImage always runs
        // before this.
        HttpReqUtil.uploadPic("1", cameraFilePath, new GroupCreateUploadListener(this));
    }

    final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 2);
    }

    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 文件路径
        File file = new File(ImageUtil.getRealPathFromUri(this, uri));
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        // createCropUri also moves cameraFilePath to the new crop file, which uploadPic later
        // reads; it returns null when external storage is not mounted.
        intent.putExtra("output", createCropUri(uri));
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", iconSize);
        intent.putExtra("outputY", iconSize);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    private void showImageChooser() {
        if (actionSheet == null) {
            actionSheet = new UserMenuDialog(this);
        }
        // Items are rebuilt on each call while the dialog object is reused; the last ActionItem
        // argument is 0 for camera, 1 for album and 2 for cancel.
        List<ActionItem> actionItems = new ArrayList<ActionItem>();
        ActionItem actionItem = new ActionItem(getString(R.string.open_camera), 0, 0);
        actionItems.add(actionItem);
        actionItem = new ActionItem(getString(R.string.open_album), 0, 1);
        actionItems.add(actionItem);
        actionItem = new ActionItem(getString(R.string.cancel), 0, 2);
        actionItems.add(actionItem);
        actionSheet.setItems(actionItems);
        actionSheet.setOnItemClickListener(new GroupCreateItemClickListener(this, actionItems));
        actionSheet.show();
    }

    @SuppressLint("UseValueOf")
    final void submitGroup() {
        // Checks run in the order name, description, icon; the first blank one shows its toast and
        // stops. Only the name is trimmed, both for the check and in the request.
        if (!TextUtil.isNotBlank(groupName.trim())) {
            showToast(getString(R.string.group_name_no_null));
        } else if (!TextUtil.isNotBlank(description)) {
            showToast(getString(R.string.description_no_null));
        } else if (!TextUtil.isNotBlank(iconUrl)) {
            showToast(R.string.group_icon_no_null);
        } else {
            GroupEsbLogic.createGroupReq(userPreferences.getFenberixId(), null, groupName.trim(), iconUrl, description);
            progressDialog.setMessage(getString(R.string.group_createing));
            progressDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    final void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCaptureUri());
        startActivityForResult(intent, 1);
    }

    private Uri createCaptureUri() {
        // Warns and returns null without creating a file when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(ConfigManager.getInstance().getStorageDir() + "/Camera/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The 14-digit timestamp has one-second resolution, so two captures in the same second
            // get the same name.
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String fileName = "osc_camera_" + timestamp + ".jpg";
            cameraFilePath = ConfigManager.getInstance().getStorageDir() + "/Camera/" + fileName;
            cameraFile = new File(cameraFilePath);
            outputUri = Uri.fromFile(cameraFile);
            // Copied so the camera result can still be cropped after createCropUri replaces
            // outputUri.
            cameraUri = outputUri;
        } else {
            ToastUtil.showToast(this, getString(R.string.save_upload_head_icon_error_sd_card));
            return null;
        }
        return outputUri;
    }

    private Uri createCropUri(Uri uri) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(ConfigManager.getInstance().getStorageDir() + "/Camera/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String file = ImageUtil.getPathFromFileUri(uri);
            // The extension comes from the uri's file path, or from the resolved real path when
            // that path is empty; when the extension found is empty, the name ends in .jpg, giving
            // yaya_crop_<timestamp>.jpg.
            String extension = FileUtils.getExtension(CharSequenceUtil.isEmpty(file) ? ImageUtil.getRealPathFromUri(this, uri) : file);
            String fileName = "yaya_crop_" + timestamp + "." + (CharSequenceUtil.isEmpty(extension) ? "jpg" : extension);
            cameraFilePath = ConfigManager.getInstance().getStorageDir() + "/Camera/" + fileName;
            cameraFile = new File(cameraFilePath);
            outputUri = Uri.fromFile(cameraFile);
        } else {
            ToastUtil.showToast(this, getString(R.string.save_upload_head_icon_error_sd_card));
            return null;
        }
        return outputUri;
    }
}
