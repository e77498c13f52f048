/*
 * Robolectric test that inflates every layout in R.layout against the FrameLayout parent of a
 * started activity and measures it, so any inflation or measure error fails the test.
 */
package com.tornevo.somos;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            View view = LayoutInflater.from(activity).inflate(layout.getInt(null), parent, false);
            // Both specs are 0, meaning UNSPECIFIED with size 0, so each view measures at its own
            // preferred size.
            view.measure(0, 0);
            count++;
        }
        // The count check makes the test fail if reflection finds few layouts, instead of passing
        // with nothing inflated.
        assertTrue(count > 50);
    }
}
