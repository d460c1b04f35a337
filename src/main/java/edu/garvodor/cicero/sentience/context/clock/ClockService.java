/*
 * Accepts start requests that register motion or location sensors with the shared pool, and
 * registers a broadcast receiver that feeds live motion and location updates into that same pool.
 * Android calls onCreate before any onStartCommand, so the pool reference is set before extras are
 * dispatched to it. onDestroy unregisters the receiver that onCreate registered.
 */
package edu.garvodor.cicero.sentience.context.clock;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.location.Location;
import android.os.IBinder;
import android.support.annotation.Nullable;

import edu.garvodor.cicero.sentience.context.clock.pool.ClockServicePool;

public class ClockService extends Service {

    private ClockServiceReceiver receiver;
    private ClockServicePool clockServicePool;

    public ClockService() { }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The "motion" extra is checked first, so an intent carrying both "motion" and "location"
        // is treated as motion only; an intent with neither key registers nothing.
        if (intent.hasExtra("motion")) {
            String name = intent.getExtras().getString("motion");
            String type = intent.getExtras().getString("type");
            if (type.equalsIgnoreCase("duration")) {
                // Bundle.getLong yields 0 when the key is missing, so a "duration" type sent
                // without a "duration" extra registers a zero duration.
                Long duration = intent.getExtras().getLong("duration");
                clockServicePool.addMotionDuration(getApplicationContext(), name, duration);
            } else if (type.equalsIgnoreCase("time")) {
                Long time = intent.getExtras().getLong("time");
                clockServicePool.addMotionTime(getApplicationContext(), name, time);
            } else {
                System.out.println("ClockService: UNKNOWN TYPE FOR MOTION!!!");
            }
        } else if (intent.hasExtra("location")) {
            String name = intent.getExtras().getString("location");
            String type = intent.getExtras().getString("type");
            Location location = intent.getExtras().getParcelable("locationObj");
            // Read before the type is checked because the duration branch and the time branch both
            // pass the same target location and distance tolerance to the pool.
            Long delta = intent.getExtras().getLong("delta");
            if (type.equalsIgnoreCase("duration")) {
                Long duration = intent.getExtras().getLong("duration");
                clockServicePool.addLocationDuration(getApplicationContext(), name, duration, location, delta);
            } else if (type.equalsIgnoreCase("time")) {
                Long time = intent.getExtras().getLong("time");
                clockServicePool.addLocationTime(getApplicationContext(), name, time, location, delta);
            } else {
                System.out.println("ClockService: UNKNOWN TYPE FOR LOCATION!!!");
            }
        }
        return START_STICKY_COMPATIBILITY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        this.clockServicePool = ClockServicePool.getInstance();
        this.receiver = new ClockServiceReceiver();
        IntentFilter theFilter = new IntentFilter();
        theFilter.addAction("motion.FILTER");
        theFilter.addAction("location.FILTER");
        // On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so
        // broadcasts from other apps do not reach it; older releases use the two-argument call,
        // which has no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.receiver, theFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.receiver, theFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.receiver);
    }

}
