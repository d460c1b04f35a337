/*
 * Fires device, activity and context events through CyberManager's three event managers, and
 * checks which situation names come out of SituationEventManager. A situation is expected only
 * when a device action, an activity and a context together match a rule, in firing order. A triple
 * with no rule yields nothing. Events fired at the same moment from three threads are still
 * expected to give one situation per triple.
 */
package edu.garvodor.cicero;

import static org.junit.Assert.assertEquals;

import edu.garvodor.cicero.cyber.CyberManager;
import edu.garvodor.cicero.cyber.assess.behavior.Activity;
import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.Context;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.cyber.assess.behavior.Device;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceActionName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceName;
import edu.garvodor.cicero.cyber.assess.behavior.SituationName;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEventManager;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Device, activity and context events, fired through CyberManager's managers, becoming situations.
 */
@RunWith(RobolectricTestRunner.class)
public class SituationEventManagerTest {
    private final List<SituationName> seen = new ArrayList<>();

    @Before
    public void setUp() {
        // The battery broadcast is sent before CyberManager is built, so any scans it starts can
        // read a level.
        Phone.battery(50, 100);
        // The listener records situation names only, in the order they arrive.
        SituationEventManager.getInstance().addSituationEventListener(se -> seen.add(se._situation.name));
    }

    /**
     * Fires one triple: device first, then activity, then context, all with the same stamp.
     */
    private static void fire(DeviceName device, DeviceActionName action, ActivityName activity, ContextName context) {
        CyberManager cyber = CyberManager.getInstance(RuntimeEnvironment.getApplication());
        Date date = new Date(2026, 11, 12, 15, 30);
        cyber.getDeviceEventManager().fireDeviceEvent(new Device(device, action), date);
        cyber.getActivityEventManager().fireActivityEvent(new Activity(activity), date);
        cyber.getContextEventManager().fireContextEvent(new Context(context), date);
    }

    @Test
    public void deviceActivityAndContextEventsMakeASituation() {
        fire(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion, ActivityName.Still, ContextName.Duration);
        assertEquals(List.of(SituationName.StillForDuration), seen);
    }

    @Test
    public void eachRuleMakesItsSituationAndAnUnrecognisedTripleIsDropped() {
        // A SmartWatch detecting OnFoot at a Time is also expected to give a situation, just as
        // the SmartPhone rules do.
        fire(DeviceName.SmartWatch, DeviceActionName.DetectUserMotion, ActivityName.OnFoot, ContextName.Time);
        fire(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion, ActivityName.Still, ContextName.Time);
        fire(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion, ActivityName.OnFoot, ContextName.Duration);
        fire(DeviceName.SmartPhone, DeviceActionName.DetectUserLocation, ActivityName.BeingAt, ContextName.Duration);
        fire(DeviceName.SmartPhone, DeviceActionName.DetectUserLocation, ActivityName.BeingAt, ContextName.Time);
        assertEquals(List.of(SituationName.OnFootOnTime, SituationName.StillOnTime, SituationName.OnFootForDuration,
                SituationName.BeingAtForDuration, SituationName.BeingAtOnTime), seen);

        seen.clear();
        // A call action, and location detection paired with Still, match no rule and are dropped.
        fire(DeviceName.SmartPhone, DeviceActionName.DetectUserCall, ActivityName.Still, ContextName.Duration);
        fire(DeviceName.SmartPhone, DeviceActionName.DetectUserLocation, ActivityName.Still, ContextName.Duration);
        assertEquals(List.of(), seen);
        // The dropped triples leave nothing behind to pair with later events, so a valid triple
        // gives exactly one situation.
        fire(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion, ActivityName.Still, ContextName.Duration);
        assertEquals(List.of(SituationName.StillForDuration), seen);
    }

    @Test
    public void eventsFromSeveralThreadsAtOnceStillMakeOneSituationPerTriple() throws InterruptedException {
        CyberManager cyber = CyberManager.getInstance(RuntimeEnvironment.getApplication());
        Date date = new Date(2026, 11, 12, 15, 30);
        // Each thread fires a single kind of event 2000 times. Exactly 2000 situations are
        // expected, meaning every triple pairs up with none lost or doubled.
        Thread[] threads = {
                new Thread(() -> { for (int i = 0; i < 2000; i++) cyber.getDeviceEventManager().fireDeviceEvent(
                        new Device(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion), date); }),
                new Thread(() -> { for (int i = 0; i < 2000; i++) cyber.getActivityEventManager().fireActivityEvent(
                        new Activity(ActivityName.Still), date); }),
                new Thread(() -> { for (int i = 0; i < 2000; i++) cyber.getContextEventManager().fireContextEvent(
                        new Context(ContextName.Duration), date); })};
        for (Thread thread : threads) thread.start();
        // Joining all threads before counting makes sure every event has been fired.
        for (Thread thread : threads) thread.join();
        assertEquals(2000, seen.size());
    }
}
