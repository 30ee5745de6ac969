/*
 * Handles a tap on a folder row of ImageDirPopup by reporting the folder to the popup's listener,
 * marking only that folder with "1", and rebuilding the list adapter so the new mark shows.
 * Nothing happens while the popup has no listener.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ImageFloder;

class ImageFolderClickListener implements AdapterView.OnItemClickListener {
    final ImageDirPopup owner;

    ImageFolderClickListener(ImageDirPopup popup) {
        owner = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.listener != null) {
            owner.listener.onDirSelected(owner.dirs.get(position));
            // Every flag is reset to "0" first, so at most one folder stays marked after the tap.
            for (ImageFloder dir : owner.dirs) {
                dir.setIsSelete("0");
            }
            ImageFloder dir = owner.dirs.get(position);
            dir.setIsSelete("1");
            owner.dirs.set(position, dir);
            owner.listView
                    .setAdapter(new ImageFolderAdapter2(this, owner.context, owner.dirs, R.layout.list_dir_item));
        }

    }
}
