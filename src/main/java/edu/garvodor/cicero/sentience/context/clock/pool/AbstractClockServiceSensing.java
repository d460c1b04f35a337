/*
 * Base for the clock sensors. Each sensor holds one expected activity name and receives every
 * motion or location update, then routes it to a "waiting for this" or a "not waiting" path.
 * Subclasses supply the extra filter and both hooks, and call detectedCompletedActivity when their
 * condition is met. That call fires a device event, an activity event and a context event through
 * CyberManager with one shared timestamp.
 */
package edu.garvodor.cicero.sentience.context.clock.pool;

import android.content.Context;

import edu.garvodor.cicero.cyber.CyberManager;
import edu.garvodor.cicero.cyber.assess.behavior.Activity;
import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.cyber.assess.behavior.Device;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceActionName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceName;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.Calendar;

public abstract class AbstractClockServiceSensing {

    protected final Context androidContext;
    protected final String name;

    public AbstractClockServiceSensing(Context androidContext, String name) {
        this.androidContext = androidContext;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Context getAndroidContext() {
        return this.androidContext;
    }

    public void onActivityReceived(String name, Object additionalInfo) {
        // Names are compared ignoring case, and && short-circuits, so the subclass filter (a
        // distance check for location) runs only when the name matches. For example, a "HOME"
        // update against "home" passes the name test and then goes to the filter. Any failure,
        // including an update for another name, goes to doOnNotWaitingThis.
        if (name.equalsIgnoreCase(this.name) && additionalFiltrationResult(additionalInfo)) {
            System.out.println("AbstractClockServiceSensing: I'm waiting for this!!");
            doOnWaitingThis(additionalInfo);
        } else {
            System.out.println("AbstractClockServiceSensing: I'm not waiting for this...");
            doOnNotWaitingThis(additionalInfo);
        }
    }

    protected abstract void doOnWaitingThis(Object additionalInfo);
    protected abstract void doOnNotWaitingThis(Object additionalInfo);
    protected abstract boolean additionalFiltrationResult(Object additionalInfo);

    protected void detectedCompletedActivity(DeviceName dn, DeviceActionName dan, ActivityName an, ContextName cn) {
        sendEvent(dn, dan, an, cn);
    }

    private void sendEvent(DeviceName dn, DeviceActionName dan, ActivityName an, ContextName cn) {
        Device d1 = new Device(dn, dan);
        // Every field reads the same Calendar instance, so they all come from one instant; MONTH is
        // zero-based and HOUR_OF_DAY is the 24-hour field.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        // One Date built from a single Calendar reading is reused for all three events, so they
        // share a timestamp to the minute.
        Date date1 = new Date(year, month, day, hour, minute);
        CyberManager.getInstance(androidContext).getDeviceEventManager().fireDeviceEvent(d1, date1);

        Activity a1 = new Activity(an);
        CyberManager.getInstance(androidContext).getActivityEventManager().fireActivityEvent(a1, date1);

        edu.garvodor.cicero.cyber.assess.behavior.Context c1 = new edu.garvodor.cicero.cyber.assess.behavior.Context(cn);
        CyberManager.getInstance(androidContext).getContextEventManager().fireContextEvent(c1, date1);
    }

}
