/*
 * Popup window that lists image folders in a ListView. initViews builds the list with an
 * ImageFolderAdapter over the base class's items, and initListeners attaches an
 * ImageFolderClickListener. initListeners uses listView, so initViews must have run first. The
 * selected-folder callback is only stored here, for the click handler to reach; loadData and
 * bindData do nothing.
 */
package com.fenberix.yaya.ui.yayaline;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ImageFloder;
import com.fenberix.yaya.util.BasePopupWindow;

import java.util.List;

/**
 * 目录列表Popup
 * 
 */
public class ImageDirPopup extends BasePopupWindow<ImageFloder> {

    List<ImageFloder> dirs;
    ListView listView;
    OnImageDirSelectedListener listener;

    public interface OnImageDirSelectedListener {
        void onDirSelected(ImageFloder dir);
    }

    public ImageDirPopup(int width, int height, List<ImageFloder> data, View view) {
        super(view, width, height, true, data);
        // dirs holds the same list reference that was handed to the base class as its data.
        this.dirs = data;
    }

    @Override
    public void initViews() {
        listView = (ListView) findView(R.id.id_list_dir);
        listView.setCacheColorHint(Color.TRANSPARENT);
        ImageFolderAdapter adapter = new ImageFolderAdapter(this, context, items, R.layout.list_dir_item);
        listView.setAdapter(adapter);
    }

    public void setOnImageDirSelectedListener(OnImageDirSelectedListener l) {
        this.listener = l;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void bindData(Object... objects) {

    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new ImageFolderClickListener(this));
    }

}
