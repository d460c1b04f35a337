/*
 * Takes motion and location broadcasts and forwards the name, plus the Location for location
 * updates, to the shared pool, which hands it to every registered sensor of that kind. When both
 * keys are present, the "motion" extra wins.
 */
package edu.garvodor.cicero.sentience.context.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import edu.garvodor.cicero.sentience.context.clock.pool.ClockServicePool;

public class ClockServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("motion")) {
            String name = intent.getStringExtra("motion");
            System.out.println("ClockServiceReceiver: MOTION RECEIVED: " + name);
            ClockServicePool.getInstance().receivedMotionUpdate(name);
        } else if (intent.hasExtra("location")) {
            String name = intent.getStringExtra("location");
            // Passed on unchanged; the location sensors measure its distance to their stored
            // target.
            Location location = intent.getParcelableExtra("locationObj");
            System.out.println("ClockServiceReceiver: LOCATION RECEIVED: " + name + "; obj: " + location);
            ClockServicePool.getInstance().receivedLocationUpdate(name, location);
        } else {
            System.out.println("ClockServiceReceiver: UNKNOWN TYPE RECEIVED!!!");
        }
    }
}
