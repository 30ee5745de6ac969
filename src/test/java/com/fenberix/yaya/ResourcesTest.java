package com.fenberix.yaya;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of R.layout; any failure (a view class the build lacks, bad tag, bad attribute,
 * bad nesting) is reported.
 */
// the app's own Application: views such as the live room's LiveView2 read its config when made
@RunWith(AppRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<String>();
        int inflated = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            try {
                inflater.inflate(id, new FrameLayout(activity), false);
                inflated++;
            } catch (Throwable t) {
                failures.add(f.getName() + ": " + describe(t));
            }
        }
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue("no layout inflated", inflated > 0);
    }

    private static String describe(Throwable t) {
        StringBuilder sb = new StringBuilder();
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (sb.length() > 0) {
                sb.append(" <- ");
            }
            sb.append(c.getClass().getSimpleName()).append(": ").append(c.getMessage());
            if (c.getCause() == c) {
                break;
            }
        }
        return sb.toString();
    }
}
