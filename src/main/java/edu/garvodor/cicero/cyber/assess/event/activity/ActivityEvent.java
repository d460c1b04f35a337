/*
 * Event carrying an Activity and the Date it belongs to, with the firing manager as its source;
 * activity() returns the same object as the public field.
 */
package edu.garvodor.cicero.cyber.assess.event.activity;

import edu.garvodor.cicero.cyber.assess.behavior.Activity;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.EventObject;

public class ActivityEvent extends EventObject { 
	public Date _date;
	public Activity _activity;

	public ActivityEvent(Object source, Activity activity, Date date) {
		super(source);
		_activity = activity;
		_date = date;
	}

    public Activity activity() {
        return _activity;
    }
}
