/*
 * Opens a report dialog for the album now shown in the PhotoAlbumView when the title bar's right
 * button is tapped. The album is handed to an AlbumReportDialogListener.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 举报按钮监听 
 */
class AlbumRightClickListener implements MyTitlebarView.TitlebarRightClickListener {

    final PhotoAlbumView owner;

    /**
     * 构造
     * @param name 代理
     */
    AlbumRightClickListener(PhotoAlbumView name) {
        this.owner = name;
    }

    @Override
    public void onRightClick(View v) {
        try {
            // currentIndex is kept up to date by AlbumPageChangeListener. If the lookup or the
            // dialog throws, the exception is caught and no dialog appears.
            QueryAlbumInfo info = (QueryAlbumInfo) this.owner.albumInfos.get(this.owner.currentIndex);
            GuildInputDialog dialog = new GuildInputDialog(this.owner, this.owner.getString(R.string.report_album), this.owner.getString(R.string.please_input_report_reason), "", new AlbumReportDialogListener(this, info));
            dialog.show();
        } catch (Exception e) {
        }
    }
}
