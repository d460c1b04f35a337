package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' ActivityRecognition. It makes no readings: requests on a
 * connected client are accepted, and a run plays the device by handing the service an Intent that
 * carries an ActivityRecognitionResult.
 */
public class ActivityRecognition {
    public static final Api API = new Api();
    public static final ActivityRecognitionApi ActivityRecognitionApi = new ActivityRecognitionApi();

    public static class ActivityRecognitionApi {
        public PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis,
                                                            PendingIntent callbackIntent) {
            // Interval and intent are ignored here; the real API sends each result to the intent.
            return client.acceptRequest();
        }

        public PendingResult<Status> removeActivityUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
            return client.acceptRequest();
        }
    }
}
