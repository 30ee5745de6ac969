/*
 * Click handler whose onClick does nothing, so taps on a view using it cause no action.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final TopicSubjectDetail detail;

    EmptyClickListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onClick(View view) {
    }
}
