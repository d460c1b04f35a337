package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult: the result of a failed connection. The
 * stand-in client never fails to connect, so none is made.
 */
public class ConnectionResult {
}
