/*
 * Process-wide registry of clock sensors, created eagerly at class load and reached through
 * getInstance. The add methods build one sensor per request and file it by update kind. The
 * received methods fan each update out to every sensor of that kind, so each sensor also sees
 * updates meant for other names.
 */
package edu.garvodor.cicero.sentience.context.clock.pool;

import android.content.Context;
import android.location.Location;

import edu.garvodor.cicero.sentience.detect.location.LocationUpdateListener;
import edu.garvodor.cicero.sentience.detect.motion.MotionUpdateListener;

import java.util.HashSet;
import java.util.Set;

public class ClockServicePool {

    /**
     * The sensing classes do not override equals or hashCode, so these sets compare by identity:
     * each add returns true, and two requests with the same name and parameters produce two
     * independent sensors. Nothing here removes entries.
     */
    private Set<MotionUpdateListener> motionUpdateListeners;
    private Set<LocationUpdateListener> locationUpdateListeners;

    private static ClockServicePool ourInstance = new ClockServicePool();

    public static ClockServicePool getInstance() {
        return ourInstance;
    }

    private ClockServicePool() {
        motionUpdateListeners = new HashSet<>();
        locationUpdateListeners = new HashSet<>();
    }

    public boolean addMotionDuration(Context androidContext, String motionName, long duration) {
        ClockServiceMotionDurationSensing s = new ClockServiceMotionDurationSensing(androidContext, motionName, duration);
        return motionUpdateListeners.add(s);
    }

    public boolean addMotionTime(Context androidContext, String motionName, long timeMillis) {
        ClockServiceMotionTimeSensing s = new ClockServiceMotionTimeSensing(androidContext, motionName, timeMillis);
        return motionUpdateListeners.add(s);
    }

    public boolean addLocationDuration(Context androidContext, String locationName, long duration, Location location, long delta) {
        ClockServiceLocationDurationSensing s = new ClockServiceLocationDurationSensing(androidContext, locationName, duration, location, delta);
        return locationUpdateListeners.add(s);
    }

    public boolean addLocationTime(Context androidContext, String locationName, long timeMillis, Location location, long delta) {
        ClockServiceLocationTimeSensing s = new ClockServiceLocationTimeSensing(androidContext, locationName, timeMillis, location, delta);
        return locationUpdateListeners.add(s);
    }

    public void receivedMotionUpdate(String name) {
        for (MotionUpdateListener listener : motionUpdateListeners) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    listener.onMotionUpdate(name);
                }
            });
            // run() is called directly rather than start(), so each listener executes on the
            // caller's thread, one after another, and this method returns only after every
            // listener has handled the update; HashSet iteration order is unspecified.
            t.run();
        }
    }

    public void receivedLocationUpdate(String name, Location location) {
        for (LocationUpdateListener listener : locationUpdateListeners) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationUpdate(name, location);
                }
            });
            t.run();
        }
    }
}
