/*
 * Carries a device and the date it applies to from the firing manager, which becomes the event
 * source, to device listeners.
 */
package edu.garvodor.cicero.cyber.assess.event.device;

import edu.garvodor.cicero.cyber.assess.behavior.Device;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.EventObject;

public class DeviceEvent extends EventObject {
    public Device _device;
    public Date _date;

    public DeviceEvent( Object source, Device device, Date date ){
        super(source);
        _device = device;
        _date = date;
    }
    public Device device() {return _device;};

}
