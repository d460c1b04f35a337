/*
 * Launching MainActivity should start ClockService twice: first for a still motion lasting 20000
 * ms, then for a being_at place with a delta of 1000. Once the main looper runs, both scans should
 * report a connection and the assessment tree should print with four behaviours.
 */
package edu.garvodor.cicero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchStartsSensingAndPrintsTheTree() throws InterruptedException {
        Phone.battery(50, 100);
        ByteArrayOutputStream printed = Phone.printed();
        Robolectric.buildActivity(MainActivity.class).setup();

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Started intents come back in the order the app started them, so motion comes before
        // location.
        Intent motion = app.getNextStartedService();
        assertEquals("still", motion.getStringExtra("motion"));
        assertEquals(20000L, motion.getLongExtra("duration", 0));
        Intent location = app.getNextStartedService();
        assertEquals("being_at", location.getStringExtra("location"));
        assertEquals(1000L, location.getLongExtra("delta", 0));

        // Runs everything posted to the main looper, which includes the scans' connection
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to about five seconds, 500 checks 10 ms apart, for the tree printout, which is
        // not expected to be ready when the looper first goes idle.
        for (int i = 0; i < 500 && !printed.toString().contains("AssessTree{"); i++) {
            Thread.sleep(10);
        }
        String out = printed.toString();
        // A battery at 50 of 100 gives an interval of 10000, the same band that ScanTest checks.
        assertTrue(out.contains("MotionScan: BatteryLevel=50.0; freqUpdate=10000"));
        assertTrue(out.contains("MotionScan: onResult ok"));
        assertTrue(out.contains("LocationScan: onResult ok"));
        // The tree holds the four behaviours: two under goalrelatedactivity, two under behaviorknowledge.
        assertEquals(4, out.split("\\|_behavior: ").length - 1);
    }
}
