package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest: the priority and interval of the fixes
 * asked for.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority;
    private long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * A negative interval is kept here; the real request throws on it.
     */
    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }
}
