/*
 * Duration sensing for a named motion. Motion updates carry no extra data, so the name alone
 * decides whether the countdown resumes or pauses. When the countdown expires, the motion is
 * reported in the Duration context.
 */
package edu.garvodor.cicero.sentience.context.clock.pool;

import android.content.Context;

import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceActionName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceName;
import edu.garvodor.cicero.sentience.detect.motion.MotionUpdateListener;

public class ClockServiceMotionDurationSensing extends AbstractClockServiceDurationSensing implements MotionUpdateListener {

    public ClockServiceMotionDurationSensing(Context androidContext, String motionName, Long duration) {
        super(androidContext, motionName, duration);
    }

    @Override
    public void onMotionUpdate(String motionName) {
        onActivityReceived(motionName, null);
    }

    @Override
    protected void doOnFinishedActivity() {
        // Only "on_foot" (in any case) maps to OnFoot; every other motion name, for example
        // "in_vehicle", is reported as Still.
        detectedCompletedActivity(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion, name.equalsIgnoreCase("on_foot") ? ActivityName.OnFoot : ActivityName.Still, ContextName.Duration);
    }

    @Override
    protected boolean additionalFiltrationResult(Object additionalInfo) {
        return true;
    }

}
