/*
 * Time sensing for a named motion: a name match inside the ten-minute window around the set time
 * reports the motion in the Time context, once for each such update.
 */
package edu.garvodor.cicero.sentience.context.clock.pool;

import android.content.Context;

import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceActionName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceName;
import edu.garvodor.cicero.sentience.detect.motion.MotionUpdateListener;

public class ClockServiceMotionTimeSensing extends AbstractClockServiceTimeSensing implements MotionUpdateListener {

    public ClockServiceMotionTimeSensing(Context androidContext, String name, long time) {
        super(androidContext, name, time);
    }

    @Override
    protected void doOnWaitingThisOnRightTime(Object additionalInfo) {
        // As in the duration variant, only "on_foot" (ignoring case) becomes OnFoot; any other
        // name is reported as Still.
        detectedCompletedActivity(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion, name.equalsIgnoreCase("on_foot") ? ActivityName.OnFoot : ActivityName.Still, ContextName.Time);
    }

    @Override
    protected boolean additionalFiltrationResult(Object additionalInfo) {
        return true;
    }

    @Override
    public void onMotionUpdate(String motionName) {
        onActivityReceived(motionName, null);
    }
}
