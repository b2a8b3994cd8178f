/*
 * Shared launch helpers for the tests. start builds and fully sets up the activity named by an
 * intent's component. waitFor polls a condition while draining the main looper. launch chains the
 * two to follow the splash screen to whatever it hands on to. The start test uses launch to print
 * the home screen's title and entries.
 */
package com.syvarix.electronicsproject_part1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The README's start command: starts the app in Robolectric as a launcher would and prints what the
 * home screen shows. It asserts nothing, and surefire's default includes leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches the manifest's MAIN/LAUNCHER activity and returns the activity it hands on to. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(intent);
        // The splash finishes only after LoadingTask calls back, so waiting for isFinishing also
        // waits for the loading work.
        waitFor(() -> splash.isFinishing());
        // Robolectric does not start the next activity by itself, so the recorded intent is
        // started by hand.
        return start(shadowOf(splash).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component; an implicit intent has a null component and
        // fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted during setup, such as laying out the grid, before the caller inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets background work and the main looper run until done holds, for 15 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 50 ms give the 15 s limit; on timeout it simply returns and leaves the
        // caller's assertion to fail.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity home = (MainActivity) launch();
        System.out.println("Screen: " + home.getTitle());
        for (DataModel entry : home.adapter.mValues) {
            System.out.println("  " + entry.getText());
        }
    }
}
