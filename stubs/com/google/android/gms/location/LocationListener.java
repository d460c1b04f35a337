package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Google Play services' LocationListener: receives each location fix.
 */
public interface LocationListener {
    public void onLocationChanged(Location location);
}
