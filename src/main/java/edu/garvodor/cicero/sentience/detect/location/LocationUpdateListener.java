/*
 * Contract for receiving a location label with its Location object.
 */
package edu.garvodor.cicero.sentience.detect.location;

import android.location.Location;

public interface LocationUpdateListener {
	
	public void onLocationUpdate(String location, Location locationObj);
	
}
