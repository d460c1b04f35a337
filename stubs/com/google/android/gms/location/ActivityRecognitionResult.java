/*
 * Holds only the most probable activity, unlike Play services, which keeps a whole list of
 * probable activities with confidences.
 */
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;

/**
 * Stand-in for Google Play services' ActivityRecognitionResult: the most probable activity,
 * carried as an Intent extra under EXTRA_ACTIVITY_RESULT.
 */
public class ActivityRecognitionResult implements Serializable {
    public static final String EXTRA_ACTIVITY_RESULT = "com.google.android.gms.location.EXTRA_ACTIVITY_RESULT";

    private final DetectedActivity mostProbableActivity;

    public ActivityRecognitionResult(DetectedActivity mostProbableActivity) {
        this.mostProbableActivity = mostProbableActivity;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_ACTIVITY_RESULT);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        return hasResult(intent) ? (ActivityRecognitionResult) intent.getSerializableExtra(EXTRA_ACTIVITY_RESULT) : null;
    }

    public DetectedActivity getMostProbableActivity() {
        return mostProbableActivity;
    }
}
