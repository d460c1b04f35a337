/*
 * Fuses device, activity and context events into situations and republishes them as situation
 * events. One shared instance receives all three kinds of input and queues each kind in arrival
 * order. Whenever every queue holds an event, it takes the oldest of each and matches the triple
 * against a fixed set of patterns. A match builds a Situation and fires it to the registered
 * situation listeners; a triple that matches nothing is dropped. All entry points lock the same
 * instance, so queueing, matching and dispatch happen one event at a time.
 */
package edu.garvodor.cicero.cyber.assess.event.situation;

import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceActionName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceName;
import edu.garvodor.cicero.cyber.assess.behavior.Situation;
import edu.garvodor.cicero.cyber.assess.behavior.SituationName;
import edu.garvodor.cicero.cyber.assess.event.activity.ActivityEvent;
import edu.garvodor.cicero.cyber.assess.event.activity.ActivityEventListener;
import edu.garvodor.cicero.cyber.assess.event.context.ContextEvent;
import edu.garvodor.cicero.cyber.assess.event.context.ContextEventListener;
import edu.garvodor.cicero.cyber.assess.event.device.DeviceEvent;
import edu.garvodor.cicero.cyber.assess.event.device.DeviceEventListener;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SituationEventManager implements DeviceEventListener, ActivityEventListener, ContextEventListener{
    private Situation _situation;
    private static SituationEventManager instance;
    private List _listeners = new ArrayList();
    /**
     * Pending device events, oldest first; la and lc hold pending activity and context events the
     * same way.
     */
    LinkedList<DeviceEvent> ld = new LinkedList<>();
    LinkedList<ActivityEvent> la = new LinkedList<>();
    LinkedList<ContextEvent> lc = new LinkedList<>();

    // make the class instance unique (singleton)
    private SituationEventManager(){}
    /**
     * Creates the single instance on the first call; the class-level lock keeps two threads from
     * each creating one.
     */
    public static synchronized  SituationEventManager getInstance( ){
        if ( instance == null ) instance = new SituationEventManager();
        return instance;
    }


    // add/remove Situation event listener
    public synchronized void addSituationEventListener(SituationEventListener sl){
        _listeners.add(sl);
    }
    public synchronized void removeSituationEventListener(SituationEventListener sl){
        _listeners.remove(sl);
    }

    // actual code for firing a situation event
    private synchronized void _fireSituationEvent(Situation situation, Date date){
        System.out.println("_fireSituationEvent +" + situation.name + " received at " + date);
        SituationEvent ce = new SituationEvent(this, situation, date);
        Iterator listeners = _listeners.iterator();
        while(listeners.hasNext()){

            ( (SituationEventListener)listeners.next() ).handleSituationEvent(ce);
        }
    }




    /**
     * Each handler enqueues one event and then tries to form one triple, so after any handler
     * returns at least one queue is empty: adding to the only empty queue completes a triple, and
     * polling empties that queue again.
     */
    @Override
    public synchronized void handleDeviceEvent(DeviceEvent de){
        System.out.println(de._device.name + " " + de._device.action + " received at " + de._date );
        // The handlers are synchronized, so events arriving on several threads at once take turns
        // on these queues.
        ld.add(de);
        processSituation();
    }

    @Override
    public synchronized void handleActivityEvent(ActivityEvent ae){
        System.out.println(ae._activity.name + " received at " + ae._date );
        la.add(ae);
        processSituation();
    }

    @Override
    public synchronized void handleContextEvent(ContextEvent ce){
        System.out.println(ce._context.name + " " + "received at " + ce._date );
        lc.add(ce);
        processSituation();
    }


    private void processSituation(){
        // Pairs by arrival order, not by date: if device events D1 and D2 are queued before any
        // activity, the next activity and context events are matched with D1, and D2 waits for the
        // following pair.
        if (ld.peek() != null && la.peek() != null && lc.peek() != null) {
            DeviceEvent de = ld.poll();
            ActivityEvent ae = la.poll();
            ContextEvent ce = lc.poll();
            // The three events are removed before matching, so a triple that is not recognized is
            // consumed and lost.
            detectSituation(de, ae, ce);
        }
    }

    /**
     * Every branch requires a smartphone or smartwatch. Motion detection with activity OnFoot or
     * Still, or location detection with BeingAt, selects the kind of situation, and context Time
     * or Duration chooses the on-time or for-duration variant. For example, a SmartWatch reporting
     * DetectUserMotion with activity Still and context Duration yields StillForDuration. The fired
     * event takes the device event's date.
     */
    private void detectSituation(DeviceEvent de, ActivityEvent ae, ContextEvent ce) {
        if ((de._device.name == DeviceName.SmartPhone || de._device.name == DeviceName.SmartWatch) &&
             de._device.action == DeviceActionName.DetectUserMotion &&
             ae._activity.name == ActivityName.OnFoot &&
             ce._context.name == ContextName.Time) {
                // The situation keeps the device, activity and context that produced it.
                Situation s = new Situation(SituationName.OnFootOnTime, de._device, ae._activity, ce._context);
                _fireSituationEvent( s, de._date);
        } else if ((de._device.name == DeviceName.SmartPhone || de._device.name == DeviceName.SmartWatch) &&
                    de._device.action == DeviceActionName.DetectUserMotion &&
                    ae._activity.name == ActivityName.Still &&
                    ce._context.name == ContextName.Time ) {
            Situation s = new Situation(SituationName.StillOnTime, de._device, ae._activity, ce._context);
            _fireSituationEvent(s, de._date);
        } else if ((de._device.name == DeviceName.SmartPhone || de._device.name == DeviceName.SmartWatch) &&
                    de._device.action == DeviceActionName.DetectUserMotion &&
                    ae._activity.name == ActivityName.OnFoot &&
                    ce._context.name == ContextName.Duration ) {
            Situation s = new Situation(SituationName.OnFootForDuration, de._device, ae._activity, ce._context);
            _fireSituationEvent(s, de._date);
        } else if ((de._device.name == DeviceName.SmartPhone || de._device.name == DeviceName.SmartWatch) &&
                    de._device.action == DeviceActionName.DetectUserMotion &&
                    ae._activity.name == ActivityName.Still &&
                    ce._context.name == ContextName.Duration ) {
            Situation s = new Situation(SituationName.StillForDuration, de._device, ae._activity, ce._context);
            _fireSituationEvent(s, de._date);
        } else if ((de._device.name == DeviceName.SmartPhone || de._device.name == DeviceName.SmartWatch) &&
                    de._device.action == DeviceActionName.DetectUserLocation &&
                    ae._activity.name == ActivityName.BeingAt &&
                    ce._context.name == ContextName.Duration ) {
            Situation s = new Situation(SituationName.BeingAtForDuration, de._device, ae._activity, ce._context);
            _fireSituationEvent(s, de._date);
        } else if ((de._device.name == DeviceName.SmartPhone || de._device.name == DeviceName.SmartWatch) &&
                    de._device.action == DeviceActionName.DetectUserLocation &&
                    ae._activity.name == ActivityName.BeingAt &&
                    ce._context.name == ContextName.Time ) {
            Situation s = new Situation(SituationName.BeingAtOnTime, de._device, ae._activity, ce._context);
            _fireSituationEvent(s, de._date);
        } else {
            System.out.println("SituationEventManager: situation not recognized!!");
        }
    }
}
