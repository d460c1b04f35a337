/*
 * Tests the motion and location scans, the activity recognition service and SentienceManager under
 * Robolectric. Starting a scan should start ClockService with extras giving the motion or place
 * name, the sentinel type, and its time or duration; connecting should print the battery level and
 * interval; stopping should stop ClockService. A table of battery levels checks which update
 * interval each band picks. The recognition service is checked to broadcast the name of the
 * detected activity to the app's own package.
 */
package edu.garvodor.cicero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import edu.garvodor.cicero.cyber.assess.behavior.Activity;
import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.BMT;
import edu.garvodor.cicero.cyber.assess.behavior.Behavior;
import edu.garvodor.cicero.cyber.assess.behavior.Context;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.sentience.SentienceManager;
import edu.garvodor.cicero.sentience.context.clock.ClockService;
import edu.garvodor.cicero.sentience.detect.location.LocationScan;
import edu.garvodor.cicero.sentience.detect.motion.MotionScan;
import edu.garvodor.cicero.sentience.detect.motion.MotionScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;

/**
 * The motion and location scans, the recognition service, and SentienceManager starting them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Field initialisers run once per test instance, so each test gets a fresh application and a
     * fresh copy of the output, starting when the test is built.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ByteArrayOutputStream printed = Phone.printed();

    @Test
    public void motionScanStartsClockServiceAndRequestsUpdates() {
        Phone.battery(50, 100);
        MotionScan scan = new MotionScan(app);
        Calendar time = Calendar.getInstance();
        // A time scan takes a Calendar. The assertions expect ClockService to receive its epoch
        // milliseconds in the "time" extra, with "type" set to "time".
        scan.startTimeMotionScan("on_foot", time);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ClockService.class.getName(), started.getComponent().getClassName());
        assertEquals("on_foot", started.getStringExtra("motion"));
        assertEquals("time", started.getStringExtra("type"));
        assertEquals(time.getTimeInMillis(), started.getLongExtra("time", 0));

        // Connection happens through callbacks on the main looper, so the onResult line only
        // appears after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(printed.toString().contains("MotionScan: BatteryLevel=50.0; freqUpdate=10000"));
        assertTrue(printed.toString().contains("MotionScan: onResult ok"));
        scan.stopMotionScan();
        // ClockService is expected to be stopped even though the scan object itself stays in use.
        assertEquals(ClockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void locationScanStartsClockServiceAndBroadcastsEachFix() {
        Phone.battery(50, 100);
        LocationScan scan = new LocationScan(app);
        Location place = new Location("test");
        // The arguments are the place name, the duration in ms, the reference Location and the
        // delta, checked in that order below.
        scan.startDurationLocationScan("being_at", 20000, place, 100);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("being_at", started.getStringExtra("location"));
        assertEquals("duration", started.getStringExtra("type"));
        assertEquals(20000, started.getLongExtra("duration", 0));
        assertSame(place, started.getParcelableExtra("locationObj"));
        assertEquals(100, started.getLongExtra("delta", 0));

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(printed.toString().contains("LocationScan: onResult ok"));
        Location fix = new Location("fix");
        // Calls the location callback directly, standing in for a new fix arriving. Its broadcast
        // should be the last one sent.
        scan.onLocationChanged(fix);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent broadcast = broadcasts.get(broadcasts.size() - 1);
        assertEquals("location.FILTER", broadcast.getAction());
        // The broadcast is limited to the app's own package, with action location.FILTER.
        assertEquals(app.getPackageName(), broadcast.getPackage());
        assertEquals("being_at", broadcast.getStringExtra("location"));
        assertSame(fix, broadcast.getParcelableExtra("locationObj"));
        // The location scan's stop method also stops ClockService.
        scan.stopActivityRecognitionScan();
        assertEquals(ClockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void batteryLevelPicksTheUpdateIntervalOfBothScans() {
        Phone.battery(50, 100);
        MotionScan motion = new MotionScan(app);
        LocationScan location = new LocationScan(app);
        // Both scans are started and connected once. Each band then calls onConnected by hand so
        // the scans read the new battery broadcast again.
        motion.startDurationMotionScan("still", 1);
        location.startDurationLocationScan("being_at", 1, new Location("test"), 1);
        shadowOf(Looper.getMainLooper()).idle();
        // level of a scale of 200, level printed, motion interval, location interval; -1 is a missing level
        String[][] bands = {{"180", "90.0", "0", "1000"}, {"179", "89.5", "4000", "4000"},
                {"120", "60.000004", "4000", "4000"}, {"40", "20.0", "10000", "10000"},
                {"39", "19.5", "20000", "20000"}, {"-1", "50.0", "10000", "10000"}};
        // Worked rows at scale 200: level 180 gives 90.0%, motion 0 and location 1000. Level 179
        // gives 89.5%, 4000 for both. Level 40 gives 20.0%, 10000. Level 39 gives 19.5%, 20000. A
        // level of -1 is printed as 50.0, so a missing level is treated as half charged.
        for (String[] band : bands) {
            // Each send replaces the sticky battery broadcast that the next connection reads.
            Phone.battery(Integer.parseInt(band[0]), 200);
            motion.onConnected(null);
            location.onConnected(null);
            // endsWith pins the last four printed lines exactly, including the space after each
            // "ok".
            assertTrue(band[0], printed.toString().endsWith("MotionScan: BatteryLevel=" + band[1] + "; freqUpdate=" + band[2]
                    + "\nMotionScan: onResult ok \nLocationScan: BatteryLevel=" + band[1] + "; freqUpdate=" + band[3]
                    + "\nLocationScan: onResult ok \n"));
        }
    }

    /**
     * Both scans are stopped before the looper has run their connection. After idling, no onResult
     * line may appear, so the pending connect is dropped too.
     */
    @Test
    public void stoppingAScanBeforeItConnectsStillStopsTheClockServiceAndTheConnect() {
        Phone.battery(50, 100);
        MotionScan motion = new MotionScan(app);
        motion.startDurationMotionScan("still", 20000);
        motion.stopMotionScan();
        assertEquals(ClockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        LocationScan location = new LocationScan(app);
        location.startDurationLocationScan("being_at", 20000, new Location("test"), 100);
        location.stopActivityRecognitionScan();
        assertEquals(ClockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(printed.toString().contains("onResult ok"));
    }

    @Test
    public void recognitionServiceBroadcastsTheMostProbableActivity() {
        // Exactly one name is expected: the detected activity, in lower-case text.
        assertEquals(List.of("still"), recognise(DetectedActivity.STILL));
    }

    @Test
    public void recognitionServiceNamesUnknownActivitiesAndIgnoresIntentsWithoutResult() {
        assertEquals(List.of("unknown"), recognise(DetectedActivity.UNKNOWN));
        // An intent with no recognition result produces no broadcast, so the count stays at the
        // one from UNKNOWN.
        Robolectric.buildIntentService(MotionScanService.class, new Intent(app, MotionScanService.class)).create().handleIntent();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }

    private List<String> recognise(int type) {
        Intent intent = new Intent(app, MotionScanService.class).putExtra(ActivityRecognitionResult.EXTRA_ACTIVITY_RESULT,
                new ActivityRecognitionResult(new DetectedActivity(type)));
        Robolectric.buildIntentService(MotionScanService.class, intent).create().handleIntent();
        // Counts only motion.FILTER broadcasts sent to this app's package, and reads the "motion"
        // extra from each.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> i.getAction().equals("motion.FILTER") && app.getPackageName().equals(i.getPackage()))
                .map(i -> i.getStringExtra("motion")).toList();
    }

    /**
     * Only behaviours whose context is Duration start a scan. The D type's reference value becomes
     * the duration in ms. For a location, the array supplies the reference place and the delta.
     */
    @Test
    public void startSenseStartsTheScanOfDurationBehavioursOnly() {
        Phone.battery(50, 100);
        SentienceManager sentience = SentienceManager.getInstance(app);
        sentience.startSense(behavior(ActivityName.OnFoot, ContextName.Time, 30000), null);
        // A null here means the Time behaviour started no service at all.
        assertNull(shadowOf(app).getNextStartedService());

        sentience.startSense(behavior(ActivityName.OnFoot, ContextName.Duration, 30000), null);
        Intent motion = shadowOf(app).getNextStartedService();
        assertEquals("on_foot", motion.getStringExtra("motion"));
        assertEquals(30000, motion.getLongExtra("duration", 0));

        Location place = new Location("test");
        sentience.startSense(behavior(ActivityName.BeingAt, ContextName.Duration, 40000), new Object[] {place, 50});
        Intent location = shadowOf(app).getNextStartedService();
        assertEquals("being_at", location.getStringExtra("location"));
        assertEquals(40000, location.getLongExtra("duration", 0));
        assertSame(place, location.getParcelableExtra("locationObj"));
        assertEquals(50, location.getLongExtra("delta", 0));
    }

    /**
     * The situation and the first other part are null, so only activity, context and BMT feed
     * startSense.
     */
    private static Behavior behavior(ActivityName activity, ContextName context, double refVal) {
        return new Behavior(null, null, new Activity(activity), new Context(context), new BMT(BMT.Type.D, refVal));
    }
}
