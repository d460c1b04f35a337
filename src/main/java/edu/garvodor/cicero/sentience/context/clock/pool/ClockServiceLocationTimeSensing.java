/*
 * Time sensing for a named location: an update whose name matches, whose position lies within
 * delta metres of the target, and which arrives inside the ten-minute window around the set time
 * reports a BeingAt activity in the Time context.
 */
package edu.garvodor.cicero.sentience.context.clock.pool;

import android.content.Context;
import android.location.Location;

import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceActionName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceName;
import edu.garvodor.cicero.sentience.detect.location.LocationUpdateListener;

public class ClockServiceLocationTimeSensing extends AbstractClockServiceTimeSensing implements LocationUpdateListener {

    private final Location location;
    private final long delta;

    public ClockServiceLocationTimeSensing(Context androidContext, String name, long time, Location location, long delta) {
        super(androidContext, name, time);
        this.location = location;
        this.delta = delta;
    }

    @Override
    protected void doOnWaitingThisOnRightTime(Object additionalInfo) {
        // Runs on every matching update inside the window, so several such updates within the ten
        // minutes each fire a full set of events.
        detectedCompletedActivity(DeviceName.SmartPhone, DeviceActionName.DetectUserLocation, ActivityName.BeingAt, ContextName.Time);
    }

    @Override
    protected boolean additionalFiltrationResult(Object additionalInfo) {
        Location curLocation = (Location) additionalInfo;
        // Uses the same distance rule as the duration variant: distanceTo yields metres, and a
        // distance exactly equal to delta still matches because the test is <=.
        float distanceTo = curLocation.distanceTo(location);
        return distanceTo <= delta;
    }

    @Override
    public void onLocationUpdate(String locationName, Location location) {
        super.onActivityReceived(locationName, location);
    }
}
