/*
 * Tests ClockService, its broadcast receiver and its sentinel pool, covering duration and time
 * sentinels. Each test starts a scan, runs ClockService on the intent that scan produced, and
 * sends motion.FILTER or location.FILTER broadcasts to the app's package. It then moves the main
 * looper's clock forward and reads the situation names that reached SituationEventManager.
 */
package edu.garvodor.cicero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import edu.garvodor.cicero.cyber.assess.behavior.SituationName;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEvent;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEventManager;
import edu.garvodor.cicero.sentience.context.clock.ClockService;
import edu.garvodor.cicero.sentience.detect.location.LocationScan;
import edu.garvodor.cicero.sentience.detect.motion.MotionScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * ClockService, its receiver and pool, and the duration and time sentinels. The pool outlives each
 * test, so every test waits for motions and places of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SensingTest {
    /**
     * One minute in milliseconds, the unit the looper's idle calls take.
     */
    private static final long MINUTE = 60000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ByteArrayOutputStream printed = Phone.printed();
    private final List<SituationEvent> seen = new ArrayList<>();
    /**
     * The reference place, zero metres from the base coordinates, which sentinels measure distance
     * from.
     */
    private final Location place = at(0);
    private MotionScan motionScan;
    private LocationScan locationScan;
    /**
     * One controller is kept for the whole test, so every later intent reaches the same
     * ClockService instance.
     */
    private ServiceController<ClockService> clock;

    @Before
    public void setUp() {
        Phone.battery(50, 100);
        motionScan = new MotionScan(app);
        locationScan = new LocationScan(app);
        SituationEventManager.getInstance().addSituationEventListener(seen::add);
    }

    /** Runs ClockService with the intent the app last started it with. */
    private void runClockService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // The first call creates the service. Later calls hand the new intent to the same
        // instance. Every start uses start id 1.
        clock = clock == null ? Robolectric.buildService(ClockService.class, intent).create() : clock.withIntent(intent);
        clock.startCommand(0, 1);
    }

    private void motion(String name) {
        broadcast(new Intent("motion.FILTER").putExtra("motion", name));
    }

    private void location(String name, Location fix) {
        broadcast(new Intent("location.FILTER").putExtra("location", name).putExtra("locationObj", fix));
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        // Idling lets the receiver, which runs on the main looper, handle the broadcast before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A place the given metres north of the reference place. */
    private static Location at(double metres) {
        Location location = new Location("test");
        // About 111195 metres per degree of latitude, so at(99) sits about 0.00089 degrees north
        // of the reference place.
        location.setLatitude(29.638887 + metres / 111195);
        location.setLongitude(-82.342307);
        return location;
    }

    private List<SituationName> situations() {
        return seen.stream().map(se -> se._situation.name).toList();
    }

    private static Calendar inMinutes(double minutes) {
        Calendar time = Calendar.getInstance();
        // Minutes may be fractional or negative. For example, 4.9 minutes adds 294000 ms.
        time.setTimeInMillis(time.getTimeInMillis() + (long) (minutes * MINUTE));
        return time;
    }

    @Test
    public void startIntentsRegisterSentinelsThatEachBroadcastReaches() {
        motionScan.startDurationMotionScan("in_vehicle", 1000);
        runClockService();
        motionScan.startTimeMotionScan("in_vehicle", inMinutes(0));
        runClockService();
        // One broadcast serves both sentinels. The time sentinel reports at once, and the duration
        // sentinel reports once 1000 ms have passed.
        motion("in_vehicle");
        assertEquals(List.of(SituationName.StillOnTime), situations());
        idleFor(1000);
        assertEquals(List.of(SituationName.StillOnTime, SituationName.StillForDuration), situations());
    }

    @Test
    public void clockServiceRegistersLocationSentinelsAndNothingForAnUnknownType() {
        locationScan.startDurationLocationScan("home", 1000, place, 10);
        runClockService();
        locationScan.startTimeLocationScan("home", inMinutes(0), place, 10);
        runClockService();
        location("home", place);
        idleFor(1000);
        assertEquals(List.of(SituationName.BeingAtOnTime, SituationName.BeingAtForDuration), situations());

        // "often" is not a known type. ClockService should print an error and register nothing, so
        // no waiting message follows even after a minute.
        app.startService(new Intent(app, ClockService.class).putExtra("motion", "tilting").putExtra("type", "often"));
        runClockService();
        app.startService(new Intent(app, ClockService.class).putExtra("location", "garden").putExtra("type", "often")
                .putExtra("locationObj", place));
        runClockService();
        assertTrue(printed.toString().contains("ClockService: UNKNOWN TYPE FOR MOTION!!!"));
        assertTrue(printed.toString().contains("ClockService: UNKNOWN TYPE FOR LOCATION!!!"));
        // Clears earlier output so the check below sees only what the last broadcasts caused.
        printed.reset();
        motion("tilting");
        location("garden", place);
        idleFor(MINUTE);
        assertFalse(printed.toString().contains("I'm waiting for this!!"));
    }

    @Test
    public void durationSentinelFiresAfterTheFullDuration() {
        motionScan.startDurationMotionScan("still", 20000);
        runClockService();
        motion("still");
        // At 19999 ms nothing has fired; the sentinel fires at exactly 20000.
        idleFor(19999);
        assertEquals(List.of(), situations());
        idleFor(1);
        assertEquals(List.of(SituationName.StillForDuration), situations());
    }

    @Test
    public void otherMotionPausesTheCountAndTheCountRepeatsAfterItFires() {
        motionScan.startDurationMotionScan("running", 20000);
        runClockService();
        motion("running");
        idleFor(10000);
        // A different motion pauses the count. 10000 ms are counted, the minute of walking adds
        // nothing, and the remaining 10000 run out after 9999 + 1.
        motion("walking");
        idleFor(MINUTE);
        motion("running");
        idleFor(9999);
        assertEquals(List.of(), situations());
        idleFor(1);
        assertEquals(List.of(SituationName.StillForDuration), situations());
        // Once it has fired, the count starts over, so another 20000 ms give a second situation.
        idleFor(20000);
        assertEquals(List.of(SituationName.StillForDuration, SituationName.StillForDuration), situations());
    }

    @Test
    public void locationSentinelCountsOnlyFixesWithinDeltaMetres() {
        locationScan.startDurationLocationScan("work", 1000, place, 100);
        runClockService();
        // 99 metres is within the delta of 100, while 101 is not. Two stretches of 500 ms inside
        // the delta add up to the 1000 ms duration, and the minute spent outside does not count.
        location("work", at(99));
        idleFor(500);
        location("work", at(101));
        idleFor(MINUTE);
        assertEquals(List.of(), situations());
        location("work", at(99));
        idleFor(500);
        assertEquals(List.of(SituationName.BeingAtForDuration), situations());
    }

    @Test
    public void timeSentinelFiresWithinFiveMinutesOfItsTime() {
        // 4.9 minutes ahead falls inside the five-minute window, so the update is expected to
        // report at once.
        motionScan.startTimeMotionScan("on_bike", inMinutes(4.9));
        runClockService();
        motion("on_bike");
        assertEquals(List.of(SituationName.StillOnTime), situations());
    }

    @Test
    public void timeSentinelIgnoresUpdatesOutsideItsWindow() {
        motionScan.startTimeMotionScan("unknown", inMinutes(5.1));
        runClockService();
        // 5.1 minutes ahead and 5.1 minutes behind both fall outside the window. Each sentinel
        // prints its wrong-time line once, giving a count of two.
        motionScan.startTimeMotionScan("unknown", inMinutes(-5.1));
        runClockService();
        motion("unknown");
        assertEquals(List.of(), situations());
        assertEquals(2, printed.toString().split("Sadly at the wrong time!").length - 1);
    }

    @Test
    public void onFootSentinelsReportOnFoot() {
        motionScan.startDurationMotionScan("on_foot", 1000);
        runClockService();
        motionScan.startTimeMotionScan("on_foot", inMinutes(0));
        runClockService();
        motion("on_foot");
        idleFor(1000);
        assertEquals(List.of(SituationName.OnFootOnTime, SituationName.OnFootForDuration), situations());
    }

    @Test
    public void eventsAreStampedWithTheHourOfTheDay() {
        // A zone where it is now 15:xx.
        long now = System.currentTimeMillis();
        // The offset is 15 hours minus the time since UTC midnight, which makes local time 15:xx
        // now. For example, at 10:20 UTC the offset is +4:40.
        TimeZone.setDefault(new SimpleTimeZone((int) (15 * 60 * MINUTE - now % (24 * 60 * MINUTE)), "test"));
        locationScan.startTimeLocationScan("office", inMinutes(0), place, 10);
        runClockService();
        location("office", place);
        // The hour on the first event follows the default time zone.
        assertEquals(15, seen.get(0)._date.hour);
    }
}
