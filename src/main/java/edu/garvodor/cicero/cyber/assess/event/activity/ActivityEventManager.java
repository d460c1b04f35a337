/*
 * Keeps a list of ActivityEventListener objects and delivers activity events to them. On
 * fireActivityEvent it wraps the activity and date in one ActivityEvent and hands that same event
 * to each listener in registration order. All three methods synchronize on the manager.
 */
package edu.garvodor.cicero.cyber.assess.event.activity;

import edu.garvodor.cicero.cyber.assess.behavior.Activity;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ActivityEventManager keeps the activity event listeners
 * and delivers each fired activity event to all of them.
 */
public class ActivityEventManager {
	/**
	 * The list accepts duplicates, so a listener added twice is called twice per event, and one
	 * remove call drops only its first occurrence.
	 */
	private List _listeners = new ArrayList();
	private Activity _activity;

	public synchronized void addActivityEventListener(ActivityEventListener al) {
		_listeners.add(al);
	}

	public synchronized void removeActivityEventListener(ActivityEventListener al) {
		_listeners.remove(al);
	}

	public synchronized void fireActivityEvent(Activity activity, Date date) {
		ActivityEvent ae = new ActivityEvent(this, activity, date);
		// Listeners run on the caller's thread while the manager's lock is held, and a listener
		// that throws stops delivery to the ones after it.
		Iterator listeners = _listeners.iterator();
		while( listeners.hasNext() ) {
			((ActivityEventListener) listeners.next()).handleActivityEvent(ae);
		}
	}
}
