/*
 * Reacts to taps in ReportActivity's feedback picture grid, whose URL list uses the string
 * "addReportPic" as the add tile. Tapping that tile opens ImgFileListActivity with request code
 * 106, and tapping a picture opens the activity's preview. Deleting removes the entry and appends
 * the tile again when fewer than three entries remain.
 */
package com.fenberix.yaya.ui.sidebar;

import android.content.Intent;
import android.util.Log;

import com.fenberix.yaya.ui.adapter.FeedbackImageAdapter;
import com.fenberix.yaya.ui.bar.ImgFileListActivity;

import java.util.List;

class ReportPicListener implements FeedbackImageAdapter.OnFeedbackImageListener {
    
    ReportPicListener(ReportActivity activity) {
        this.activity = activity;
    }
    
    final ReportActivity activity;

    /**
     * 添加图片
     */
    @Override
    public void onAddImageClick(List<String> urls, int pos) {
        Log.d(ReportActivity.TAG, "上传：" + urls);
        if(urls != null){
            if(urls != null && urls.get(pos).equals("addReportPic")) {
                Intent intent = new Intent(activity, ImgFileListActivity.class);
                // One is subtracted from photoList's size before it is passed as the
                // chosen-picture count; with three entries, 2 is passed, against a maximum of 3.
                intent.putExtra("imagenum", activity.photoList.size() -1 );	                  // 已选择的照片数
                intent.putExtra("imagemax", 3); //指定最大加载的图片
                activity.startActivityForResult(intent, 106);
            }
        }
    }

    /**
     * 查看照片
     */
    @Override
    public void onImageClick(List<String> urls, int pos) {
        Log.d(ReportActivity.TAG, "查看：" + urls);
        if(urls != null) {
            activity.openPreview(urls, pos);
        }
    }

    /**
     * 删除照片
     */
    @Override
    public void onImageDelete(List<String> urls, int pos) {
        Log.d(ReportActivity.TAG, "删除：" + urls);
        if(urls != null) {
            urls.remove(pos);
            // The check on the last entry keeps a second add tile from being appended; with three
            // photos, deleting one leaves two and the tile is added back.
            if(urls.size() < 3) {
                if(!urls.get(urls.size() - 1).equals("addReportPic"))
                    urls.add("addReportPic");
            }
            activity.adapter.notifyDataSetChanged();
            Log.d(ReportActivity.TAG, "剩余照片：" + urls);
        }
    }
    
}
