/*
 * Opens the detail screen when the adapter reports a subject tapped, and stores the position in
 * the fragment so that onActivityResult, with request code 22, can reload or remove the same row.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;

import java.io.Serializable;

class SubjectItemClickListener implements SubjectListAdapter.OnAddImageListener {

    final YayaLineTabFragment owner;

    SubjectItemClickListener(YayaLineTabFragment yayaline) {
        owner = yayaline;
    }

    @Override
    public void onAddImage(QuerySubject subject, int position) {
        owner.selectedPosition = position;
        Intent intent = new Intent(owner.getActivity(), YayaLineSubjectInfoActivity.class);
        // The position indexes subjects directly, with no header offset, unlike the fragment's own
        // onItemClick.
        intent.putExtra("info", (Serializable) owner.subjects.get(owner.selectedPosition));
        owner.startActivityForResult(intent, 22);
    }

}
