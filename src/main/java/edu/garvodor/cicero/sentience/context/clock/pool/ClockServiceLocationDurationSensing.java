/*
 * Duration sensing for a named location. A location update matches when its name matches and the
 * reported position lies within delta metres of the stored target. After the configured duration
 * of matching updates, a BeingAt activity in the Duration context is reported.
 */
package edu.garvodor.cicero.sentience.context.clock.pool;

import android.content.Context;
import android.location.Location;

import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceActionName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceName;
import edu.garvodor.cicero.sentience.detect.location.LocationUpdateListener;

public class ClockServiceLocationDurationSensing extends AbstractClockServiceDurationSensing implements LocationUpdateListener {

    private final Location location;
    private final long delta;

    public ClockServiceLocationDurationSensing(Context androidContext, String name, Long duration, Location location, long delta) {
        super(androidContext, name, duration);
        this.location = location;
        this.delta = delta;
    }

    @Override
    protected void doOnFinishedActivity() {
        detectedCompletedActivity(DeviceName.SmartPhone, DeviceActionName.DetectUserLocation, ActivityName.BeingAt, ContextName.Duration);
    }

    @Override
    protected boolean additionalFiltrationResult(Object additionalInfo) {
        Location curLocation = (Location) additionalInfo;
        // Location.distanceTo returns metres as a float, and the long delta is widened for the
        // comparison. With a delta of 50, a distance of 49.7 matches and a distance of 50.2 does
        // not.
        float distanceTo = curLocation.distanceTo(location);
        return distanceTo <= delta;
    }

    @Override
    public void onLocationUpdate(String locationName, Location location) {
        onActivityReceived(locationName, location);
    }
}
