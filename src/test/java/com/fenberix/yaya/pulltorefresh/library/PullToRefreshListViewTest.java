/*
 * Drives a PullToRefreshListView in a Robolectric activity with synthetic touch events and counts
 * the listener's pull-down and pull-up callbacks in two fields. The view is never attached to the
 * activity's window, so it is measured and laid out at 480×800 by hand to give touch handling real
 * sizes.
 */
package com.fenberix.yaya.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshListViewTest {

    /**
     * Counters on the test instance, raised by the anonymous listener below.
     */
    private int pullDowns;
    private int pullUps;

    @Test
    public void pullFromTopPastHeaderRefreshesOnceAndCompleteResets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView view = new PullToRefreshListView(activity);
        // BOTH allows refresh from either end, so the later check that pullUps stays 0 shows a
        // downward drag picks the top end only.
        view.setMode(PullToRefreshBase.Mode.BOTH);
        view.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b", "c"}));
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullDowns++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullUps++;
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);

        // a short pull is released without refreshing
        drag(view, 100, 140);
        // A 40-pixel drag stays below the threshold; after release the view scrolls back to 0.
        assertEquals(0, pullDowns);
        assertEquals(0, view.getScrollY());

        // a pull past the header height (times the friction) refreshes once
        int past = LoadingLayout.heightPx(activity) * 3;
        drag(view, 100, 100 + past);
        assertEquals(1, pullDowns);
        assertEquals(0, pullUps);
        assertTrue(view.isRefreshing());
        // While refreshing, the view stays scrolled to a negative offset, keeping the header in
        // sight.
        assertTrue(view.getScrollY() < 0);

        // Completing resets the refreshing state and the scroll without calling the listener
        // again.
        view.onRefreshComplete();
        assertFalse(view.isRefreshing());
        assertEquals(0, view.getScrollY());
        assertEquals(1, pullDowns);
    }

    /**
     * Sends DOWN, eight evenly spaced MOVEs 10 ms apart, then UP at 100 ms, all at x = 100; from
     * 100 to 140 each step moves 5 pixels.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        int steps = 8;
        for (int i = 1; i <= steps; i++) {
            // (toY - fromY) * i is a float, so the division by steps keeps fractions; the last
            // step lands exactly on toY.
            float y = fromY + (toY - fromY) * i / steps;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
