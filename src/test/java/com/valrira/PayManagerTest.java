/*
 * Checks that PayManager.init and initInOnCreate each report code 1, in call order, for a freshly
 * set-up activity and its application. The assertion follows with no looper idling, so both codes
 * must already be in the list by then.
 */
package com.valrira;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    @Test
    public void bothInitCallsReportOne() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        PayManager.getInstance().init(game.getApplication(), results::add);
        PayManager.getInstance().initInOnCreate(game, results::add);
        assertEquals(Arrays.asList(1, 1), results);
    }
}
