/*
 * Reports an activity only when a matching update arrives inside a ten-minute window centred on
 * one fixed instant; non-matching updates are ignored.
 */
package edu.garvodor.cicero.sentience.context.clock.pool;

import android.content.Context;

import java.util.Calendar;

public abstract class AbstractClockServiceTimeSensing extends AbstractClockServiceSensing {

    private static final long WINDOWS_LENGHT_MILLIS = 10*60*1000; //10 min

    /**
     * Holds the target instant taken from the constructor's epoch-millisecond argument. The window
     * bounds are derived from it once and are not recomputed if this Calendar is later changed
     * through getTime.
     */
    protected Calendar time = Calendar.getInstance();
    private Calendar upperTime;
    private Calendar lowerTime;

    public AbstractClockServiceTimeSensing(Context androidContext, String name, long time) {
        super(androidContext, name);
        this.time.setTimeInMillis(time);
        lowerTime = Calendar.getInstance();
        upperTime = Calendar.getInstance();
        // Half the window falls on each side: for a target of 12:00:00, lowerTime is 11:55:00 and
        // upperTime is 12:05:00 on that same date.
        lowerTime.setTimeInMillis(this.time.getTimeInMillis() - (WINDOWS_LENGHT_MILLIS / 2));
        upperTime.setTimeInMillis(this.time.getTimeInMillis() + (WINDOWS_LENGHT_MILLIS / 2));
    }

    public Calendar getTime() {
        return time;
    }

    @Override
    protected void doOnWaitingThis(Object additionalInfo) {
        Calendar now = Calendar.getInstance();
        // Both bounds are inclusive, since compareTo returns 0 when the milliseconds are equal.
        if (now.compareTo(lowerTime) >= 0 && now.compareTo(upperTime) <= 0) {
            System.out.println("AbstractClockServiceTimeSensing: And also at the right time!");
            doOnWaitingThisOnRightTime(additionalInfo);
        } else {
            System.out.println("AbstractClockServiceTimeSensing: Sadly at the wrong time!");
            doOnWaitingThisOnWrongTime(additionalInfo);
        }
    }

    protected void doOnWaitingThisOnWrongTime(Object additionalInfo) { }

    protected abstract void doOnWaitingThisOnRightTime(Object additionalInfo);

    @Override
    protected void doOnNotWaitingThis(Object additionalInfo) { }

}
