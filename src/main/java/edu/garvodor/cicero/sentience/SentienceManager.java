/*
 * Lazily created single instance that owns one motion scanner and one location scanner, both built
 * from the Android context. startSense picks a duration scan from a behavior's context and
 * activity and passes along the behavior's reference value.
 */
package edu.garvodor.cicero.sentience;

import android.content.Context;
import android.location.Location;

import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.Behavior;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.sentience.detect.location.LocationScan;
import edu.garvodor.cicero.sentience.detect.motion.MotionScan;

public class SentienceManager {
    private MotionScan motionScan;
    private LocationScan locationScan;


    private static SentienceManager ourInstance = null;

    /**
     * The context from the first call builds the scanners; later calls return that same instance
     * and ignore their argument.
     */
    public static SentienceManager getInstance(Context androidContext) {
        if(ourInstance == null)
            ourInstance = new SentienceManager(androidContext);

        return ourInstance;
    }

    private SentienceManager(Context androidContext) {
        motionScan = new MotionScan(androidContext);
        locationScan = new LocationScan(androidContext);
    }

    public void startSense(Behavior behavior, Object[] refObjects) {

        // Only the Duration context starts a scan; any other context, or an activity other than
        // the three below, returns without doing anything.
        if(behavior.context.name == ContextName.Duration) {
            if(behavior.activity.name == ActivityName.OnFoot)
                motionScan.startDurationMotionScan("on_foot", (long) behavior.bmt.type.refVal);
            else if(behavior.activity.name == ActivityName.Still)
                motionScan.startDurationMotionScan("still", (long) behavior.bmt.type.refVal);
            else if(behavior.activity.name == ActivityName.BeingAt) {
                // refObjects holds the target location and the allowed distance delta
                Location location = (Location) refObjects[0];
                // Parsing the text form accepts a Long, an Integer or a numeric String, so 25 or
                // "25" both give 25. Non-integer text throws NumberFormatException.
                long delta = Long.valueOf(refObjects[1].toString());

                locationScan.startDurationLocationScan("being_at", (long) behavior.bmt.type.refVal, location, delta);
            }
        }

    }

}
