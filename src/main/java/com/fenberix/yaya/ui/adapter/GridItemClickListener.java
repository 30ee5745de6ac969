/*
 * Routes taps on the cells of a subject's picture grid. Placeholder cells report the subject and
 * its list row to the adapter's add-image listener, and real pictures open the preview at the
 * tapped index.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;

import java.util.List;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    SubjectListAdapter adapter;
    List pics;
    int position;
    QuerySubject subject;
    public GridItemClickListener(SubjectListAdapter adapter, List pics,int position,QuerySubject subject) {
        this.adapter = adapter;
        this.pics = pics;
        this.position=position;
        this.subject = subject;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position parameter is the grid cell, while this.position is the subject's row; "add"
        // cells are the padding that SubjectListAdapter appends to short grids.
        if (((String)pics.get(position)).equals("add")) {
            if (adapter.itemListener != null) {
                adapter.itemListener.onAddImage(adapter.subjects.get(this.position), this.position);
            }
        } else {
            // Padding follows the real pictures, so a real cell's index is also its index in the
            // unpadded list.
            adapter.openImagePreview(subject.getPics(), position);
        }
    }
}
