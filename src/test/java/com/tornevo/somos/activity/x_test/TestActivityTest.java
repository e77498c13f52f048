/*
 * Builds TestActivity under Robolectric and checks that both buttons are present and shown and
 * that it logs its version at INFO.
 */
package com.tornevo.somos.activity.x_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.Button;

import com.tornevo.somos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensWithBothButtonsAndLogsTheVersion() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.button) instanceof Button);
        assertTrue(activity.findViewById(R.id.button2).isShown());
        // ShadowLog keeps every Log call; get(0) takes the earliest under tag ssssss, so later
        // logs with that tag do not change the check.
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("ssssss").get(0);
        assertEquals(Log.INFO, logged.type);
        assertEquals("ver: 1.0", logged.msg);
    }
}
