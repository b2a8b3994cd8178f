/*
 * Checks that launching the app through the splash screen ends on MainActivity, which requires
 * LoadingTask to finish and call back.
 */
package com.syvarix.electronicsproject_part1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWaitsForLoadingTaskThenOpensHome() throws Exception {
        assertEquals(MainActivity.class, StartApp.launch().getClass());
    }
}
