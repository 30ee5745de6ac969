/*
 * Handles taps on an image picker cell. The "add" cell posts a take-photo EventMsg on the
 * EventBus. Any other cell toggles its full path in ImagePickerAdapter's static selectedPaths list
 * and updates the cell's mark and color filter to match. When maxCount is 1, a new choice replaces
 * the old one and un-marks the cell held in the adapter's selectedHolder. Otherwise, once the list
 * holds maxCount paths, further selections are refused with a toast.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.util.ViewHolder;

import de.greenrobot.event.EventBus;

class ImageItemClickListener implements View.OnClickListener {
    final ImagePickerAdapter adapter;
    final String path;
    final ImageView imageView;
    final ImageView selectedMark;
    final ViewHolder holder;

    ImageItemClickListener(ImagePickerAdapter adapter, String path,
            ImageView selectedMark, ImageView imageView, ViewHolder holder) {
        this.adapter = adapter;
        this.path = path;
        this.selectedMark = selectedMark;
        this.imageView = imageView;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (path.equals("add")) {
            EventBus.getDefault().post(new EventMsg(EventMsg.MSG_TAKE_PHOTO));
        } else {
            // The key is folderPath + "/" + path, or the bare path when folderPath is null, which
            // is the same form bindImage checks; for example, folder "/sdcard/DCIM" and "a.jpg"
            // give "/sdcard/DCIM/a.jpg".
            if (ImagePickerAdapter.selectedPaths.contains((adapter.folderPath == null ? "" : adapter.folderPath + "/") + path)) {
                ImagePickerAdapter.selectedPaths.remove((adapter.folderPath == null ? "" : adapter.folderPath + "/") + path);
                selectedMark.setImageResource(R.drawable.picture_unselected);
                imageView.setColorFilter(null);

            } else {
                // With maxCount 1 a tap always selects. With maxCount 9 and nine paths already
                // selected, the tap goes to the toast branch instead.
                if (adapter.maxCount == 1 || (adapter.maxCount != 1 && ImagePickerAdapter.selectedPaths.size() < adapter.maxCount)) {
                    selectedMark.setImageResource(R.drawable.pictures_selected);
                    imageView.setColorFilter(Color.parseColor("#77000000"));

                    if (adapter.maxCount == 1) {
                        if(adapter.selectedHolder == null){
                            adapter.selectedHolder = holder;                  
                        }else{
                            // Before this cell becomes selectedHolder, the previously chosen
                            // cell's image filter and mark are reset through its holder.
                            ImageView previousChoise = (ImageView) adapter.selectedHolder.findView(R.id.id_item_image);
                            ((ImageView) adapter.selectedHolder.findView(R.id.id_item_select)).setImageResource(R.drawable.picture_unselected);
                            previousChoise.setColorFilter(null);
                            adapter.selectedHolder = holder;
                        }
                        // Clearing before the add below leaves exactly one path in the list in
                        // single-select mode.
                        ImagePickerAdapter.selectedPaths.clear();
                    }
                    ImagePickerAdapter.selectedPaths.add((adapter.folderPath == null ? "" : adapter.folderPath + "/") + path);
                } else {
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.the_selected_picture_count_is_limit),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
