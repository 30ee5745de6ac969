/*
 * Keeps one selected RadioButton per ImageSelectAdapter. A click toggles off the previously stored
 * button, stores and toggles the clicked one, then passes its selected value to the adapter's
 * listener.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.util.RadioButton;

class ChoiceClickListener implements View.OnClickListener {

    final ImageSelectAdapter group;
    final RadioButton button;

    ChoiceClickListener(ImageSelectAdapter group, RadioButton button) {
        this.group = group;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (group.selectedButton != null) {
            group.selectedButton.toggle();
        }
        group.selectedButton = button;
        button.toggle();
        group.listener.onClick(button.getSelectedValue());
    }
}
