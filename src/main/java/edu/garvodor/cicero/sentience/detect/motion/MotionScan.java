/*
 * Runs activity recognition through Google Play services alongside a ClockService that receives
 * the scan's time or duration bound. Each start method connects the client if needed and starts
 * ClockService. onConnected then chooses a detection interval from the battery level and registers
 * a PendingIntent to MotionScanService, which turns results into motion broadcasts. The client and
 * that PendingIntent are static and shared between instances, so a later constructor replaces the
 * client used by earlier ones. stopMotionScan removes updates for whichever intent the last
 * connection stored.
 */
package edu.garvodor.cicero.sentience.detect.motion;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognition;

import edu.garvodor.cicero.sentience.context.clock.ClockService;

import java.util.Calendar;

public class MotionScan implements GoogleApiClient.ConnectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status>
{
	
    private Context context;
    
    /**
     * Reassigned by each constructor call, so all instances act on the newest client.
     */
    private static GoogleApiClient mActivityRecognitionClient;
    
    private static PendingIntent callbackIntent;
	
	public MotionScan (Context context)
	{
		this.context = context;
		mActivityRecognitionClient = new GoogleApiClient.Builder(context).addApi(ActivityRecognition.API)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.build();
	}
	
	public void startTimeMotionScan(String act, Calendar time)
	{
		// Updates are only requested in onConnected, so calling a start method while already
		// connected only starts ClockService and leaves the current detection interval unchanged.
		if(!mActivityRecognitionClient.isConnected())
		{
			mActivityRecognitionClient.connect();
		}
		Intent i = new Intent (this.context, ClockService.class);
		// Unlike the location scan, only the label, the kind and the time are sent, with no
		// location or delta extras.
		i.putExtra("motion", act);
		i.putExtra("type", "time");
		i.putExtra("time", time.getTimeInMillis());
		this.context.startService(i);
		System.out.println("****START TIME MOTION SCAN****");
	}
	
	public void startDurationMotionScan(String act, long duration)
	{
		if(!mActivityRecognitionClient.isConnected())
		{
			mActivityRecognitionClient.connect();
		}
		Intent i = new Intent (this.context, ClockService.class);
		i.putExtra("motion", act);
		i.putExtra("type", "duration");
		i.putExtra("duration", duration);
		this.context.startService(i);
		System.out.println("****START DURATION MOTION SCAN****");
	}
	
	public void stopMotionScan()
	{
		try {
			System.out.println("****STOP SCAN****");
			ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(
					mActivityRecognitionClient, callbackIntent);
		} catch (IllegalStateException e)
		{
			// Not connected yet: no updates to remove, but the connect and the service still stop
		}
		mActivityRecognitionClient.disconnect();
		this.context.stopService(new Intent(this.context, ClockService.class));
	}
	
	// Inherited from OnConnectionFailedListener
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {	
		System.out.println("MotionScan: onConnectionFailed");
	}
	
	public float getBatteryLevel() {
	       // The null receiver returns the sticky battery intent; for example, level 30 of scale
	       // 100 gives 30.0.
	       Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

	       int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
	       int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

	       // Fall back to a mid level when the extras are missing
	       if(level == -1 || scale == -1) {
	           return 50.0f;
	       } 

	       return ((float)level / (float)scale) * 100.0f; 
	}
	
	public void onConnected(Bundle connectionHint)
	{
		long freqUpdate = 0;
		// Get the battery level and decide about the update frequency
		float level = getBatteryLevel();
		// This first if is separate from the chain below, so a level of 95 keeps 0 ms. A level
		// from 60 to under 90 gives 4000 ms, 20 to under 60 gives 10000 ms, and below 20 gives
		// 20000 ms.
		if(level >= 90.0f) { 
			freqUpdate = 0; 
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
		System.out.println("MotionScan: BatteryLevel="+level+"; freqUpdate="+freqUpdate);
		
		// Keep the intent so stopMotionScan can remove the same updates
		callbackIntent = getActivityDetectionPendingIntent();
		// Send the request to get the activity information
		ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(
	            mActivityRecognitionClient, 
	            freqUpdate,
	            callbackIntent)
			.setResultCallback(this);
	}
	
    /**
     * Request code 0 with FLAG_UPDATE_CURRENT returns a matching PendingIntent for this service on
     * every call, so the one removed at stop matches the one registered.
     */
    private PendingIntent getActivityDetectionPendingIntent() {
        Intent intent = new Intent (context, MotionScanService.class);
        return PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
	
	// Inherited from ConnectionCallbacks
	public void onConnectionSuspended(int cause)
	{	
		System.out.println("MotionScan: onConnectionSuspended");
	}

	@Override
	public void onResult(Status status) {
		if (status.isSuccess()) {
			System.out.println("MotionScan: onResult ok ");
	    } else {
	        Log.e("MotionScan", "Error adding or removing activity detection: " + status.getStatusMessage());
	    }
		
	}	
}
