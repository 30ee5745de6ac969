/*
 * Starts the system camera to take a new post picture. It first checks the six-picture limit and
 * prepares a Camera folder under the configured storage directory. The target file's Uri and path
 * are stored on GuildTextBarActivity, and the capture is launched with request code 1 so its
 * result can be matched to that file.
 */
package com.fenberix.yaya.ui.bar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照
 */
class GuildTextBarCameraClickListener implements View.OnClickListener {
    final GuildTextBarActivity activity;

    GuildTextBarCameraClickListener(final GuildTextBarActivity textBarActivity) {
        this.activity = textBarActivity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        Log.d("GuildTextBarActivity", "拍照");
        // The keyboard and the emoji panel are hidden first, so neither stays open behind the
        // camera.
        InputUtil.hideSoftInput(activity.contentEdit);
        activity.faceLayout.setVisibility(View.GONE);

        // With six or more pictures already in photoList, only a toast is shown.
        if (activity.photoList.size() >= 6) {
            ToastUtil.showToast(activity, activity.getString(R.string.the_selected_picture_count_is_limit_six));
            return;
        }

        // The path stays empty unless external storage is mounted, and that empty value is what
        // selects the error toast below.
        String cameraPath = "";
        // 判断SD卡是否存在，拍照需要
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
             cameraPath = ConfigManager.getInstance().getStorageDir() + "/Camera/";
            // 文件夹不存在，就创建它
            File file = new File(cameraPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        if (CharSequenceUtil.isEmpty(cameraPath)) {// 如果无法保存拍照到SD卡中
            ToastUtil.showToast(activity, activity.getString(R.string.can_not_save_picture_sd_card_error));
        } else {
            // The pattern yields 14 digits down to the second, so names are yaya_ followed by
            // those digits and .jpg.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String fileName = "yaya_" + timeStampFormat.format(new Date()) + ".jpg";
            File out = new File(cameraPath, fileName);
            Log.v("GuildTextBarActivity", "out:" + out);
            activity.cameraUri = Uri.fromFile(out);

            Log.v("GuildTextBarActivity", "cameraUri:" + activity.cameraUri);
            activity.cameraPhotoPath = cameraPath + fileName;
            Log.v("GuildTextBarActivity", "mCurrentPhotoFile:" + activity.cameraPhotoPath);

            // 这里我们启动一个隐式的Intent，作用是调用系统相机，返回拍摄照片
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT asks the camera to write the full image to cameraUri instead of
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
            activity.startActivityForResult(intent, 1);
        }

    }
}
