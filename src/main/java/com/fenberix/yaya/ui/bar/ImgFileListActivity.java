/*
 * Shows the list of image folders and opens ImgSelActivity for the tapped folder, passing along
 * the count already chosen and the limit. When that picker returns RESULT_OK for request 106, the
 * "files" list it sends back becomes this screen's own result and the screen closes. The caller
 * therefore gets the picked paths in one step.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class ImgFileListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    List<ImageBucket> imageBuckets;
    ListView listView;
    Handler handler = new ImageListHandler(this);
    private int imageNum;
    private int imageMax;
    ImageBucketManager imageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guild_bar_filelist);
        initTitleBar();
        // imagenum is the number of images already chosen and imagemax is the limit. Both are only
        // forwarded to ImgSelActivity, and a missing imagemax reaches it as -1, not as that
        // screen's own default of 6.
        imageNum = getIntent().getIntExtra("imagenum", 0);
        imageMax = getIntent().getIntExtra("imagemax", -1);
        imageManager = ImageBucketManager.getInstance();
        imageManager.init(this);
        listView = (ListView) findViewById(R.id.lv_imgfile);
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.show();
        try {
            // Folders are loaded on a separate thread by ImageListLoader, which holds this
            // activity. imageBuckets must be filled before any row is clicked, because onItemClick
            // indexes it by position with no check.
            Thread thread = new Thread(new ImageListLoader(this));
            thread.start();
        } catch (Exception e1) {

        }
    }

    private void initTitleBar() {
        MyTitlebarView title = (MyTitlebarView) findViewById(R.id.tab_title_view);
        title.setTitle(getString(R.string.pictures_folder_list));
        title.setLeftIcon(R.drawable.btn_back_n);
        title.setOnLeftClickListener(new ImgFileListLeftClickListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ImgSelActivity.class);
        // The chosen folder's images travel under the key "daat", which ImgSelActivity reads back.
        // The cast throws at runtime if the list object is not Serializable.
        intent.putExtra("daat", (Serializable) imageBuckets.get(position).getImageList());
        intent.putExtra("activitysel", getIntent().getIntExtra("activitysel", 0));
        intent.putExtra("imagenum", imageNum);
        intent.putExtra("imagemax", imageMax);
        // 106 is the request code that onActivityResult matches.
        startActivityForResult(intent, 106);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 106) {
                // This is only reached with RESULT_OK, which ImgSelActivity.confirmSelection sets
                // together with a "files" bundle. The list is passed straight back as this
                // activity's result.
                ArrayList<String> files = data.getExtras().getStringArrayList("files");
                Intent in = new Intent(this, GuildTextBarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("files", files);
                in.putExtras(bundle);
                setResult(Activity.RESULT_OK, in);
                finish();
            }
        }
    }
}
