/*
 * Carries a context and the date it applies to from the firing manager, which becomes the event
 * source, to context listeners.
 */
package edu.garvodor.cicero.cyber.assess.event.context;

import edu.garvodor.cicero.cyber.assess.behavior.Context;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.EventObject;

public class ContextEvent extends EventObject {
    public Context _context;
    public Date _date;

    public ContextEvent( Object source, Context context, Date date ){
     super(source);
     _context = context;
     _date = date;
    }
    public Context context() {return _context;};

}
