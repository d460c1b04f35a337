/*
 * Drives fused location scanning through Google Play services and passes the scan's time or
 * duration bound to ClockService. Each start method connects the client if needed and starts
 * ClockService with the scan parameters as extras. Once connected, onConnected picks an update
 * interval from the battery level and requests high-accuracy updates, and every fix is rebroadcast
 * inside the package as a location.FILTER intent. stopActivityRecognitionScan removes the updates,
 * disconnects and stops ClockService. The client is static, so each new instance replaces the one
 * that earlier instances use.
 */
package edu.garvodor.cicero.sentience.detect.location;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import edu.garvodor.cicero.sentience.context.clock.ClockService;

import java.util.Calendar;

public class LocationScan implements GoogleApiClient.ConnectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback<Status>
{
	
    private Context context;
    
    private LocationRequest mLocationRequest;
    
    /**
     * Shared by all instances and reassigned by every constructor call.
     */
    private static GoogleApiClient mLocationClient;
	
	public LocationScan(Context context)
	{
		this.context = context;
		// Registering this object for callbacks means onConnected below runs each time a connect
		// completes.
		mLocationClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.build();
	}
	
	public void startTimeLocationScan(String act, Calendar time, Location location, long delta)
	{
		// connect() is asynchronous and updates are only requested in onConnected, so when the
		// client is already connected no new request is made and the existing updates continue.
		if(!mLocationClient.isConnected())
		{
			mLocationClient.connect();
		}
		Intent i = new Intent (this.context, ClockService.class);
		// The extras carry the scan label under "location", the kind "time", the target time in
		// epoch milliseconds, and the reference location and delta.
		i.putExtra("location", act);
		i.putExtra("type", "time");
		i.putExtra("time", time.getTimeInMillis());
		i.putExtra("locationObj", location);
		i.putExtra("delta", delta);
		this.context.startService(i);
		System.out.println("****START TIME LOCATION SCAN****");
	}
	
	public void startDurationLocationScan(String act, long duration, Location location, long delta)
	{
		if(!mLocationClient.isConnected())
		{
			mLocationClient.connect();
		}
		Intent i = new Intent (this.context, ClockService.class);
		// These are the same extras as the time scan, except that "duration" replaces "time".
		i.putExtra("location", act);
		i.putExtra("type", "duration");
		i.putExtra("duration", duration);
		i.putExtra("locationObj", location);
		i.putExtra("delta", delta);
		this.context.startService(i);
		System.out.println("****START DURATION LOCATION SCAN****"); 
	}
	
	public void stopActivityRecognitionScan()
	{
		// IllegalStateException, thrown when the client is not connected, is swallowed, since such
		// a client has no updates to remove; it is still disconnected and the service stopped.
		try {
			LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
		} catch (IllegalStateException e)
		{
			
		}
		mLocationClient.disconnect();
		this.context.stopService(new Intent(this.context, ClockService.class));
	}
	
	public float getBatteryLevel() {
	       // Passing a null receiver returns the sticky battery-changed intent without registering
	       // anything, which gives the latest level and scale.
	       Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

	       int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
	       int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

	       // Fall back to a mid level when the extras are missing
	       if(level == -1 || scale == -1) {
	           return 50.0f;
	       } 

	       // Scales the level to a percentage: level 45 with scale 100 gives 45.0.
	       return ((float)level / (float)scale) * 100.0f; 
	}
	
	// Inherited from ConnectionCallbacks 
	public void onConnected(Bundle bundle)
	{ 
		long freqUpdate = 0;
		
		// Get the battery level and decide about the update frequency
		float level = getBatteryLevel();
		// Intervals are in milliseconds. This first if stands alone, so a level of 95 sets 1000
		// and then fails every test of the chain below; 75 gives 4000, 30 gives 10000 and 10 gives
		// 20000.
		if(level >= 90.0f) { 
			freqUpdate = 1000; 
		}
		if(level < 90.0f && level >= 60.0f) { 
			freqUpdate = 4000; 
		}
		else if(level < 60.0f && level >= 20.0f) { 
			freqUpdate = 10000; 
		}
		else if(level < 20.0f) { 
			freqUpdate = 20000; 
		}
		System.out.println("LocationScan: BatteryLevel="+level+"; freqUpdate="+freqUpdate);
		
		// Create the request to get the location information
		mLocationRequest = LocationRequest.create();
		// The request combines high accuracy with the battery-based interval, and the returned
		// result is reported to onResult.
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.setInterval(freqUpdate);
		// Send the request to get the location information
		LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this)
			.setResultCallback(this);
	}
	
	// Inherited from ConnectionCallbacks
	public void onConnectionSuspended(int cause)
	{			
		System.out.println("LocationScan: onConnectionSuspended");
	}
	
	@Override
	public void onLocationChanged(Location location) {
		// Each fix is labelled "being_at", and setPackage keeps the broadcast inside this app.
		Intent i = new Intent ("location.FILTER");
		i.putExtra("location", "being_at");
		i.putExtra("locationObj", location);
		i.setPackage(context.getPackageName());
		context.sendBroadcast(i);
	}
	
	// Inherited from OnConnectionFailedListener
	public void onConnectionFailed(ConnectionResult connectionResult)
	{
	}
	
	@Override
	public void onResult(Status status) {
		if (status.isSuccess()) {
			System.out.println("LocationScan: onResult ok ");
	    } else {
	        Log.e("LocationScan", "Error adding or removing activity detection: " + status.getStatusMessage());
	    }
		
	}
	
}
