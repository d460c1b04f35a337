package edu.garvodor.cicero.cyber.assess.event.activity;

/**
 * ActivityEventListener is a event-listener inside the whole event mechanism
 * handleActivityEvent is an event-result upon the event of getting an Activity
 * And the event includes the activity as well as the date (and time)
 */
public interface ActivityEventListener { 

	/**
	 * Called once for each fired event, on the thread that fires it, while the manager's lock is
	 * held.
	 */
	public void handleActivityEvent(ActivityEvent sensorEvent);
	
}
