package edu.garvodor.cicero.sentience.context.clock.pool;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main looper that can be paused and resumed, keeping the time left while paused.
 * It ticks every countDownInterval while counting, finishes when no time is left, and then stands
 * still until it is reset and resumed.
 */
public abstract class CountDownTimerWithPause {

    private final long millisOnTimer;
    private final long countDownInterval;
    private final boolean runAtStart;
    /**
     * Ticks and onFinish run on the main thread, whichever thread calls resume.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long millisLeft;
    private long stopTimeInFuture;
    private boolean counting = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Measured against stopTimeInFuture rather than counted down, so a reset() while
            // counting takes effect at the next tick.
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                // Cleared before onFinish, so onFinish can reset and resume to start a fresh
                // count.
                counting = false;
                millisLeft = 0;
                onFinish();
            } else {
                onTick(left);
                // The min keeps the last wait from overshooting. With 2500 left and a 1000
                // interval, the waits are 1000, 1000, then 500.
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public CountDownTimerWithPause(long millisOnTimer, long countDownInterval, boolean runAtStart) {
        this.millisOnTimer = millisOnTimer;
        this.countDownInterval = countDownInterval;
        this.runAtStart = runAtStart;
    }

    /**
     * Arms the full time; the count only starts here when runAtStart is set.
     */
    public void create() {
        millisLeft = millisOnTimer;
        if (runAtStart) {
            resume();
        }
    }

    public void pause() {
        if (counting) {
            counting = false;
            handler.removeCallbacks(tick);
            // Only the time left survives a pause; resume builds a new stopTimeInFuture from it.
            millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
        }
    }

    /**
     * Counts on from the time left; does nothing while already counting.
     */
    public void resume() {
        if (!counting) {
            counting = true;
            stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
            // The first tick comes one interval after resuming, not at once.
            handler.postDelayed(tick, Math.min(millisLeft, countDownInterval));
        }
    }

    /**
     * Puts the full time back; while counting, it is counted from now.
     */
    public void reset() {
        millisLeft = millisOnTimer;
        // While paused this stamp is replaced on resume, so only millisLeft matters. A finished
        // timer stays still until resume().
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisOnTimer;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
