/*
 * Keeps a list of context listeners and, on each fire, wraps the given context and date in one
 * event that every listener receives in registration order.
 */
package edu.garvodor.cicero.cyber.assess.event.context;

import edu.garvodor.cicero.cyber.assess.behavior.Context;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContextEventManager {
    private Context _Context;
    private List _listeners = new ArrayList();

    public ContextEventManager(){}

    /**
     * Duplicates are kept, so a listener added twice is called twice per event.
     */
    public synchronized void addContextEventListener(ContextEventListener cl){
        _listeners.add(cl);
    }

    public synchronized void removeContextEventListener(ContextEventListener cl){
        _listeners.remove(cl);
    }

    /**
     * Listeners run on the caller's thread while this manager is locked; a listener that adds or
     * removes listeners during dispatch may make the list iterator throw
     * ConcurrentModificationException.
     */
    public synchronized void fireContextEvent(Context context, Date date){

        ContextEvent ce = new ContextEvent(this, context, date);
        Iterator listeners = _listeners.iterator();
        while(listeners.hasNext()){

            ( (ContextEventListener)listeners.next() ).handleContextEvent(ce);
        }
    }


}
