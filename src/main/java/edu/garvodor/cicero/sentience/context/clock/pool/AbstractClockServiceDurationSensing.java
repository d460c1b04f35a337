/*
 * Measures how long a matching activity lasts. A matching update starts or resumes a countdown of
 * the configured duration, and any other update pauses it. When the countdown runs out, the
 * subclass reports a completed activity.
 */
package edu.garvodor.cicero.sentience.context.clock.pool;

import android.content.Context;

public abstract class AbstractClockServiceDurationSensing extends AbstractClockServiceSensing {

    private final Long duration;
    /**
     * Tick interval in milliseconds handed to the countdown; onTick does nothing, so this value
     * does not change when completion is reported.
     */
    private static final long UPDATE_FREQUENCY_MILLIS = 5*1000;
    private TimeToFinishTimer mTimer;


    public AbstractClockServiceDurationSensing(Context androidContext, String motionName, Long duration) {
        super(androidContext, motionName);
        this.duration = duration;
    }

    public Long getDuration() {
        return duration;
    }

    @Override
    protected void doOnWaitingThis(Object additionalInfo) {
        // Created lazily on the first matching update; later matches only resume it, and
        // non-matching updates before that point have nothing to pause.
        if (mTimer == null) {
            mTimer = new TimeToFinishTimer();
            mTimer.create();
        }
        mTimer.resume();
    }

    @Override
    protected void doOnNotWaitingThis(Object additionalInfo) {
        if (mTimer != null) {
            System.out.println("AbstractClockServiceDurationSensing: pause timer");
            mTimer.pause();
        }
    }

    private class TimeToFinishTimer extends CountDownTimerWithPause {

        public TimeToFinishTimer() {super(duration, UPDATE_FREQUENCY_MILLIS, false); }

        @Override
        public void onTick(long millisUntilFinished) {}

        @Override
        public void onFinish() {
            System.out.println("TimeToFinishTimer: finished! ");
            this.reset();
            this.resume();
            doOnFinishedActivity();
        }
    };

    protected abstract void doOnFinishedActivity();

}
