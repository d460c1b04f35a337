/*
 * Callback contract for receiving each fired device event.
 */
package edu.garvodor.cicero.cyber.assess.event.device;

public interface DeviceEventListener {
    public void handleDeviceEvent(DeviceEvent de);
}
