/*
 * Closes the headline popup when run; HeadlinePopup.showBelow posts it five seconds after showing.
 */
package com.fenberix.yaya.ui.room.popup;

/**
 * 自动消失的线程
 * 
 */
class DismissRunnable implements Runnable {
    final HeadlinePopup headlinePopup;

    DismissRunnable(HeadlinePopup headlinePopup) {
        this.headlinePopup = headlinePopup;
    }

    @Override
    public void run() {
        headlinePopup.dismiss();
    }

}
