/*
 * Keeps a list of device listeners and, on each fire, wraps the given device and date in one event
 * that every listener receives in registration order.
 */
package edu.garvodor.cicero.cyber.assess.event.device;

import edu.garvodor.cicero.cyber.assess.behavior.Device;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceEventManager {
    private Device _device;
    private List _listeners = new ArrayList();

    public DeviceEventManager(){}

    /**
     * Duplicates are kept, so a listener added twice is called twice per event.
     */
    public synchronized void addDeviceEventListener(DeviceEventListener dl){
        _listeners.add(dl);
    }

    public synchronized void removeDeviceEventListener(DeviceEventListener dl){
        _listeners.remove(dl);
    }

    /**
     * Listeners run on the caller's thread while this manager is locked; adding or removing
     * listeners during dispatch may make the iterator throw ConcurrentModificationException.
     */
    public synchronized void fireDeviceEvent(Device device, Date date ){

        DeviceEvent de = new DeviceEvent(this, device, date);
        Iterator listeners = _listeners.iterator();
        while(listeners.hasNext()){

            ( (DeviceEventListener)listeners.next() ).handleDeviceEvent(de);
        }
    }

}
