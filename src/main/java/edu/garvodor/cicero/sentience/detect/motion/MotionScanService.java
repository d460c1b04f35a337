/*
 * Receives activity recognition results as intents on an IntentService worker thread. It
 * rebroadcasts the most probable activity as a short label on motion.FILTER, limited to this app's
 * package.
 */
package edu.garvodor.cicero.sentience.detect.motion;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

public class MotionScanService extends IntentService 
{
	public MotionScanService(){
		super("MotionScanService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		// Intents without a recognition result are ignored.
		if (ActivityRecognitionResult.hasResult(intent)) {
			ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
			System.out.println("Received: "+getFriendlyName(result.getMostProbableActivity().getType()));
			// The label is the only extra sent.
			Intent i = new Intent ("motion.FILTER");
			i.putExtra("motion", getFriendlyName(result.getMostProbableActivity().getType()));
			i.setPackage(this.getPackageName());
			this.sendBroadcast(i);
		}		
	}
	/**
	 * Maps DetectedActivity type constants to labels; any type not listed, such as UNKNOWN, falls
	 * through to "unknown".
	 */
	private static String getFriendlyName(int detected_activity_type)
	{
		switch(detected_activity_type)
		{
			case DetectedActivity.IN_VEHICLE:
			{
				return "in_vehicle";
			}
			case DetectedActivity.ON_BICYCLE:
			{
				return "on_bike";
			}
			case DetectedActivity.ON_FOOT:
			{
				return "on_foot";
			}
			case DetectedActivity.STILL:
			{
				return "still";
			}
			case DetectedActivity.TILTING:
			{
				return "tilting";
			}
			case DetectedActivity.WALKING:
			{
				return "walking";
			}
			case DetectedActivity.RUNNING:
			{
				return "running";
			}
		}
		return "unknown";
	}
}
