/*
 * Contract for receiving a single motion label string.
 */
package edu.garvodor.cicero.sentience.detect.motion;

public interface MotionUpdateListener 
{
	public void onMotionUpdate(String motion);
}
